// Stand-in for the Aliyun short-video SDK: uploads images and videos to VOD.
package com.aliyun.qupai.editor;

import android.content.Context;

public interface AliyunIVodCompose {
    enum AliyunComposeState { STATE_IDLE, STATE_IMAGE_UPLOADING, STATE_VIDEO_UPLOADING, STATE_COMPLETE, STATE_FAILED }

    interface AliyunIVodUploadCallBack {
        void onUploadSucceed();
        void onUploadFailed(String code, String message);
        void onUploadProgress(long uploadedSize, long totalSize);
        void onUploadTokenExpired();
        void onUploadRetry(String code, String message);
        void onUploadRetryResume();
    }

    int init(Context context);
    int uploadImageWithVod(String imagePath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback);
    int uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback);
    AliyunComposeState getState();
    void release();
}
