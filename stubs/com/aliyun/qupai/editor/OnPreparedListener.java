// Stand-in for the Aliyun short-video SDK: the editor player is ready.
package com.aliyun.qupai.editor;

public interface OnPreparedListener {
    void onPrepared();
}
