// Stand-in for the Aliyun downloader: copies a URL to a file on a worker thread (http(s) URLs go
// through CommonUtil.backendUrl, so stub.backend redirects them), reporting start, progress and
// finish (or error and stop) to the task's listener on the main Looper.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.common.utils.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloaderManager {
    private static final DownloaderManager INSTANCE = new DownloaderManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, FileDownloaderModel> tasks = new ConcurrentHashMap<>();
    private final Map<Integer, FileDownloaderCallback> listeners = new ConcurrentHashMap<>();

    public static DownloaderManager getInstance() { return INSTANCE; }

    public FileDownloaderModel addTask(String url, String path) {
        FileDownloaderModel m = new FileDownloaderModel(ids.incrementAndGet(), url, path);
        tasks.put(m.getTaskId(), m);
        return m;
    }

    public void addFileDownloadListener(int taskId, FileDownloaderCallback callback) {
        if (callback != null) listeners.put(taskId, callback);
    }

    public void startTask(int taskId) {
        FileDownloaderModel m = tasks.get(taskId);
        if (m == null) return;
        FileDownloaderCallback cb = listeners.get(taskId);
        new Thread(() -> {
            long done = 0, total = -1;
            int pct = 0;
            try {
                URLConnection c = new URL(CommonUtil.backendUrl(m.getUrl())).openConnection();
                total = c.getContentLengthLong();
                long t0 = System.currentTimeMillis(), size = total;
                post(() -> { if (cb != null) cb.onStart(taskId, 0, size, 0); });
                File out = new File(m.getPath());
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream o = new FileOutputStream(out)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        o.write(buf, 0, n);
                        done += n;
                        long d = done, speed = done * 1000 / Math.max(1, System.currentTimeMillis() - t0);
                        pct = size > 0 ? (int) (done * 100 / size) : 0;
                        int p = pct;
                        post(() -> { if (cb != null) cb.onProgress(taskId, d, size, speed, p); });
                    }
                }
                post(() -> { if (cb != null) cb.onFinish(taskId, m.getPath()); });
            } catch (Exception e) {
                long d = done, size = total;
                int p = pct;
                post(() -> {
                    if (cb == null) return;
                    cb.onError(taskId, e);
                    cb.onStop(taskId, d, size, p);
                });
            } finally {
                tasks.remove(taskId);
                listeners.remove(taskId);
            }
        }, "downloader-" + taskId).start();
    }

    private void post(Runnable r) { main.post(r); }
}
