// Stand-in for the Aliyun short-video SDK: stickers restored from a project.
package com.aliyun.qupai.editor;

import java.util.List;

public interface OnPasterRestored {
    void onPasterRestored(List<AliyunPasterController> controllers);
}
