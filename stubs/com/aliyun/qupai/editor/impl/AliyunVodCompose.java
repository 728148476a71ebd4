// Stand-in for the Aliyun VOD upload client: a real HTTP POST of the file's bytes, on its own
// thread (callbacks come from that thread, as in the SDK). The target comes from uploadAddress:
// when it is Base64 of the VOD JSON {"Endpoint","Bucket","FileName"} the URL is
// Endpoint/Bucket/FileName, when it is already an http(s) URL that URL is used. With the system
// property stub.backend set, the URL's host is replaced by it (CommonUtil.backendUrl). uploadAuth
// goes along in the X-Upload-Auth header and the file name in X-File-Name. A 2xx reply is success.
package com.aliyun.qupai.editor.impl;

import android.content.Context;

import com.aliyun.common.utils.CommonUtil;
import com.aliyun.qupai.editor.AliyunIVodCompose;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AliyunVodCompose implements AliyunIVodCompose {
    private volatile AliyunComposeState state = AliyunComposeState.STATE_IDLE;

    @Override public int init(Context context) { return 0; }

    @Override public int uploadImageWithVod(String imagePath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback) {
        return upload(imagePath, uploadAddress, uploadAuth, callback, AliyunComposeState.STATE_IMAGE_UPLOADING, "image/jpeg");
    }

    @Override public int uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback) {
        return upload(videoPath, uploadAddress, uploadAuth, callback, AliyunComposeState.STATE_VIDEO_UPLOADING, "video/mp4");
    }

    @Override public AliyunComposeState getState() { return state; }

    @Override public void release() { state = AliyunComposeState.STATE_IDLE; }

    private int upload(String path, String address, String auth, AliyunIVodUploadCallBack cb, AliyunComposeState s, String type) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) return -1;
        state = s;
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(CommonUtil.backendUrl(target(address))).openConnection();
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setFixedLengthStreamingMode(file.length());
                c.setRequestProperty("Content-Type", type);
                c.setRequestProperty("X-Upload-Auth", auth == null ? "" : auth);
                c.setRequestProperty("X-File-Name", file.getName());
                long done = 0, total = file.length();
                try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (cb != null) cb.onUploadProgress(done, total);
                    }
                }
                int code = c.getResponseCode();
                if (code / 100 == 2) {
                    if (cb != null) cb.onUploadSucceed();
                } else {
                    state = AliyunComposeState.STATE_FAILED;
                    if (cb != null) cb.onUploadFailed(String.valueOf(code), c.getResponseMessage());
                }
                c.disconnect();
            } catch (IOException | RuntimeException e) {
                state = AliyunComposeState.STATE_FAILED;
                if (cb != null) cb.onUploadFailed("-1", String.valueOf(e));
            }
        }, "vod-upload").start();
        return 0;
    }

    private static String target(String address) throws IOException {
        if (address == null || address.isEmpty()) throw new IOException("no upload address");
        if (address.startsWith("http://") || address.startsWith("https://")) return address;
        try {
            JSONObject o = new JSONObject(new String(Base64.getDecoder().decode(address.trim()), StandardCharsets.UTF_8));
            StringBuilder url = new StringBuilder(o.getString("Endpoint").replaceAll("/+$", ""));
            if (!o.optString("Bucket").isEmpty()) url.append('/').append(o.getString("Bucket"));
            if (!o.optString("FileName").isEmpty()) url.append('/').append(o.getString("FileName").replaceAll("^/+", ""));
            return url.toString();
        } catch (Exception e) {
            throw new IOException("bad upload address", e);
        }
    }
}
