// Stand-in for the Aliyun short-video SDK: compose progress (0-100) and outcome.
package com.aliyun.qupai.editor;

public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);
    void onComposeProgress(int progress);
    void onComposeCompleted();
}
