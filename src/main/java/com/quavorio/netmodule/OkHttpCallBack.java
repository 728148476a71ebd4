package com.quavorio.netmodule;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reply handler of an OkHttpRequest. The reply is read on the network thread; onResponse and
 * onFailure are then called on the main thread. A reply with an HTTP error status is a failure.
 */
public abstract class OkHttpCallBack<T> {

    /** Reads the reply body; runs on the network thread. */
    protected abstract T parse(ResponseBody body) throws IOException;

    public abstract void onResponse(T result);

    public void onFailure(Call call, Exception e) {
        Log.w("OkHttpCallBack", "request failed: " + (call == null ? "" : call.request().url()), e);
    }

    /** The body as text. */
    public abstract static class CallBackString extends OkHttpCallBack<String> {
        @Override
        protected String parse(ResponseBody body) throws IOException {
            return body.string();
        }
    }

    /** Saves the body to a file; onProgress (network thread) reports the share written, 0..1. */
    public abstract static class CallBackFile extends OkHttpCallBack<File> {
        private final File target;

        public CallBackFile(File target) {
            this.target = target;
        }

        public CallBackFile(String dir, String fileName) {
            this(new File(dir, fileName));
        }

        public void onProgress(float progress, long total) {
        }

        @Override
        protected File parse(ResponseBody body) throws IOException {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        onProgress(done / (float) total, total);
                    }
                }
            }
            return target;
        }
    }

    /** Decodes the body as an image. */
    public abstract static class CallBackBitmap extends OkHttpCallBack<Bitmap> {
        @Override
        protected Bitmap parse(ResponseBody body) throws IOException {
            Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
            if (bitmap == null) {
                throw new IOException("not an image");
            }
            return bitmap;
        }
    }

    final void deliver(Call call, Response response, android.os.Handler main) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            T result = parse(body);
            main.post(() -> onResponse(result));
        } catch (Exception e) {
            main.post(() -> onFailure(call, e));
        }
    }
}
