/*
 * Starts a file download on its own thread after checking storage, returning the running
 * Downloader or null.
 */
package com.ralvinia.quavorio.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

public final class DownloadUtils {

    //在新线程中启动下载。
    public static Downloader start(final Context context,
                                         File savePath,
                                         String url,
                                         final DownloadListener downloadListener) {
        // When storage is not mounted the user sees a toast and the caller gets null, so callers
        // must check the result before using it.
        if (!FileUtils.isSDMounted()) {
            Toast.makeText(context, "SD卡未挂载", Toast.LENGTH_SHORT).show();
            return null;
        }
        Downloader downloader = new Downloader(savePath, url, downloadListener);
        new Thread(downloader).start();
        return downloader;
    }

    //回调接口，用于更新pb。
    public interface DownloadListener {
        void onProgress(int contentLength, float progress);
        void onStart(int contentLength);
        void onFinish();
        void onCancel();
    }

}
