/*
 * A Runnable for a worker thread that fetches one URL, requires a 2xx response and streams the
 * body into savePath. It routes each listener call through a main-looper Handler. Any IO or
 * runtime failure deletes the partial file and posts onCancel instead of onFinish.
 */
package com.ralvinia.quavorio.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file (the update APK) to savePath, reporting to the listener on the main thread:
 * onStart(length), onProgress(length, percent 0..100), then onFinish, or onCancel when it fails.
 */
public class Downloader implements Runnable {

    private final File savePath;
    private final String url;
    private final DownloadUtils.DownloadListener listener;
    /**
     * Bound to the main looper when the object is built, so callbacks reach the UI thread whatever
     * thread run executes on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public Downloader(File savePath, String url, DownloadUtils.DownloadListener listener) {
        this.savePath = savePath;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            // Integer division maps 200–299 to 2; any other code throws into the catch below.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // -1 when the server sends no length. In that case percent is always 0 and, since it
            // differs from the -1 sentinel, onProgress(-1, 0) is posted after every read.
            final int length = connection.getContentLength();
            main.post(() -> listener.onStart(length));
            File dir = savePath.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(savePath)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    // Progress is posted only when the whole percent changes. With 1,000,000
                    // bytes, the read that ends at 16384 moves from 0 to 1 and is posted, but the
                    // one ending at 8192 is not.
                    int percent = length > 0 ? (int) ((done + n) * 100 / length) : 0;
                    if (percent != (length > 0 ? (int) (done * 100 / length) : -1)) {
                        main.post(() -> listener.onProgress(length, percent));
                    }
                    // done is advanced only after both percents are computed, because the "before"
                    // percent needs the old value.
                    done += n;
                }
            }
            // Posted after try-with-resources has closed the file, so the listener sees the
            // complete file.
            main.post(listener::onFinish);
        } catch (IOException | RuntimeException e) {
            Log.w("Downloader", "download failed: " + url, e);
            savePath.delete();
            main.post(listener::onCancel);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
