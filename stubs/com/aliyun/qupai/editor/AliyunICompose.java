// Stand-in for the Aliyun short-video SDK: turns an edit project into one video file.
package com.aliyun.qupai.editor;

import android.content.Context;

public interface AliyunICompose {
    /** The old SDK's upload callback (this stand-in's compose does not upload). */
    interface AliyunIUploadCallBack {
        void onUploadSucceed(String videoId, String imageUrl);
        void onUploadFailed(String code, String message);
        void onUploadProgress(long uploadedSize, long totalSize);
        void onSTSTokenExpired();
        void onUploadRetry(String code, String message);
        void onUploadRetryResume();
    }

    int init(Context context);
    /** Composes the project (or media file) at configPath into outputPath; 0 when started. */
    int compose(String configPath, String outputPath, AliyunIComposeCallBack callback);
    int pauseUpload();
    int resumeUpload();
    void release();
}
