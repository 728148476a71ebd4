// Stand-in for the Aliyun short-video composer. Rendering is a device this stand-in does not have:
// compose joins the clip files named by the project (or copies the one media file given) into the
// output path, reporting progress per clip, then completion; on the main Looper.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.import_core.AliyunProject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

public class AliyunComposeFactory {
    public static AliyunICompose createAliyunCompose() { return new Compose(); }

    public static AliyunVodCompose createAliyunVodCompose() { return new AliyunVodCompose(); }

    static final class Compose implements AliyunICompose {
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean released;

        @Override public int init(Context context) { return 0; }

        @Override public int compose(String configPath, String outputPath, AliyunIComposeCallBack callback) {
            main.post(() -> {
                if (released) return;
                try {
                    List<String> sources = AliyunProject.sources(configPath);
                    File out = new File(outputPath);
                    if (out.getParentFile() != null) out.getParentFile().mkdirs();
                    try (OutputStream o = new FileOutputStream(out)) {
                        for (int i = 0; i < sources.size(); i++) {
                            o.write(Files.readAllBytes(new File(sources.get(i)).toPath()));
                            if (callback != null) callback.onComposeProgress(100 * (i + 1) / sources.size());
                        }
                    }
                } catch (IOException e) {
                    if (callback != null) callback.onComposeError(-1);
                    return;
                }
                if (callback != null) callback.onComposeCompleted();
            });
            return 0;
        }

        @Override public int pauseUpload() { return 0; }
        @Override public int resumeUpload() { return 0; }
        @Override public void release() { released = true; }
    }
}
