// Stand-in for the Aliyun short-video SDK: places stickers on an edit.
package com.aliyun.qupai.editor;

public interface AliyunPasterManager {
    void setDisplaySize(int width, int height);
    void setOnPasterRestoreListener(OnPasterRestored listener);
}
