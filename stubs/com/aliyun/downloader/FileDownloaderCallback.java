// Stand-in for the Aliyun downloader: download events (override what is needed).
package com.aliyun.downloader;

public abstract class FileDownloaderCallback {
    public void onWait(int downloadId) {}
    public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {}
    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {}
    public void onStop(int downloadId, long soFarBytes, long totalBytes, int progress) {}
    public void onFinish(int downloadId, String path) {}
    public void onError(int downloadId, Throwable error) {}
}
