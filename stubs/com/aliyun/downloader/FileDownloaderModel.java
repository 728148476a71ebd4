// Stand-in for the Aliyun downloader: one download task.
package com.aliyun.downloader;

public class FileDownloaderModel {
    private final int taskId;
    private final String url, path;

    FileDownloaderModel(int taskId, String url, String path) {
        this.taskId = taskId; this.url = url; this.path = path;
    }

    public int getTaskId() { return taskId; }
    public String getUrl() { return url; }
    public String getPath() { return path; }
}
