// Stand-in for the Aliyun short-video recorder. The camera is a device this stand-in does not have:
// it acts as a two-camera device whose preview is ready at once (onInitReady, onDrawReady) and
// delivers no frames. Recording measures time: while a clip records, onProgress reports its length
// every 100 ms; stopRecording writes a small placeholder clip file and reports onComplete; reaching
// the clip manager's maximum reports onMaxDuration and ends the clip. finishRecording joins the clip
// files into the output path and reports onFinish; finishRecordingForEdit writes an edit project.
// Callbacks arrive on the main Looper.
package com.aliyun.recorder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.aliyun.qupai.import_core.AliyunProject;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnAudioCallBack;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AliyunRecorderCreator {
    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new Recorder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    static final class Clips implements AliyunIClipManager {
        int min, max = 30000;
        final List<String> paths = new ArrayList<>();
        final List<Integer> durations = new ArrayList<>();

        @Override public void setMinDuration(int ms) { min = ms; }
        @Override public int getMinDuration() { return min; }
        @Override public void setMaxDuration(int ms) { max = ms; }
        @Override public int getMaxDuration() { return max; }
        @Override public int getDuration() { int d = 0; for (int x : durations) d += x; return d; }
        @Override public int getPartCount() { return paths.size(); }
        @Override public List<String> getVideoPathList() { return new ArrayList<>(paths); }

        @Override public void deletePart() {
            if (paths.isEmpty()) return;
            new File(paths.remove(paths.size() - 1)).delete();
            durations.remove(durations.size() - 1);
        }

        @Override public void deleteAllPart() { while (!paths.isEmpty()) deletePart(); }
    }

    static final class Recorder implements AliyunIRecorder {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Clips clips = new Clips();
        private RecordCallback callback;
        private String outputPath;
        private CameraType camera = CameraType.FRONT;
        private long clipStart = -1;
        private boolean destroyed;
        private final Runnable tick = new Runnable() {
            @Override public void run() {
                if (clipStart < 0) return;
                long d = SystemClock.uptimeMillis() - clipStart;
                if (callback != null) callback.onProgress(d);
                if (clips.getDuration() + d >= clips.max) {
                    if (callback != null) callback.onMaxDuration();
                    stopRecording();
                } else {
                    main.postDelayed(this, 100);
                }
            }
        };

        Recorder(Context context) { this.context = context; }

        private void post(Runnable r) { main.post(() -> { if (!destroyed) r.run(); }); }

        @Override public void setDisplayView(SurfaceView view) {}
        @Override public void setMediaInfo(MediaInfo info) {}
        @Override public void setCamera(CameraType type) { if (type != null) camera = type; }
        /**
         * The camera count is fixed at two in this stub, whatever the device has.
         */
        @Override public int getCameraCount() { return 2; }

        @Override public int switchCamera() {
            camera = camera == CameraType.FRONT ? CameraType.BACK : CameraType.FRONT;
            return camera.getType();
        }

        @Override public void setGop(int gop) {}
        @Override public void setVideoBitrate(int bitrate) {}
        @Override public void setVideoQuality(VideoQuality quality) {}
        @Override public void setOutputPath(String path) { outputPath = path; }
        @Override public void setRotation(int rotation) {}
        @Override public void setFocusMode(int mode) {}
        @Override public void setFocus(float xRatio, float yRatio) {}
        /**
         * Focus, zoom, exposure, flash, beauty and filter settings have empty bodies in this stub,
         * so none of them changes anything.
         */
        @Override public void setZoom(float rate) {}
        @Override public void setExposureCompensationRatio(float ratio) {}
        @Override public void setLight(FlashType type) {}
        @Override public void setBeautyStatus(boolean on) {}
        @Override public void setBeautyLevel(int level) {}
        @Override public void applyFilter(EffectFilter filter) {}
        @Override public void setRecordCallback(RecordCallback c) { callback = c; }
        @Override public void setRecordCallBack(RecordCallback c) { callback = c; }
        /**
         * The frame, texture and audio callbacks are dropped in this stub and are never called.
         */
        @Override public void setOnFrameCallback(OnFrameCallBack c) {}
        @Override public void setOnTextureIdCallback(OnTextureIdCallBack c) {}
        @Override public void setOnAudioCallback(OnAudioCallBack c) {}

        @Override public void startPreview() {
            post(() -> {
                if (callback != null) {
                    callback.onInitReady();
                    callback.onDrawReady();
                }
            });
        }

        @Override public void stopPreview() {}

        @Override public void startRecording() {
            if (destroyed || clipStart >= 0) return;
            if (clips.getDuration() >= clips.max) {
                post(() -> { if (callback != null) callback.onMaxDuration(); });
                return;
            }
            clipStart = SystemClock.uptimeMillis();
            main.postDelayed(tick, 100);
        }

        @Override public void stopRecording() {
            if (clipStart < 0) return;
            long d = SystemClock.uptimeMillis() - clipStart;
            clipStart = -1;
            main.removeCallbacks(tick);
            boolean valid = d > 0;
            if (valid) {
                File dir = new File(context.getCacheDir(), "aliyun_record");
                dir.mkdirs();
                File clip = new File(dir, System.currentTimeMillis() + "-" + clips.getPartCount() + ".mp4");
                try {
                    Files.write(clip.toPath(), ("recorded clip, " + d + " ms, " + camera + " camera\n").getBytes(StandardCharsets.UTF_8));
                    clips.paths.add(clip.getAbsolutePath());
                    clips.durations.add((int) d);
                } catch (IOException e) {
                    post(() -> { if (callback != null) callback.onError(-1); });
                    return;
                }
            }
            post(() -> { if (callback != null) callback.onComplete(valid, d); });
        }

        @Override public void cancelRecording() {
            clipStart = -1;
            main.removeCallbacks(tick);
        }

        @Override public void finishRecording() {
            stopRecording();
            post(() -> {
                String out = outputPath != null ? outputPath : new File(context.getCacheDir(), System.currentTimeMillis() + "-record.mp4").getAbsolutePath();
                File f = new File(out);
                if (f.getParentFile() != null) f.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(f)) {
                    for (String p : clips.paths) o.write(Files.readAllBytes(new File(p).toPath()));
                } catch (IOException e) {
                    if (callback != null) callback.onError(-1);
                    return;
                }
                if (callback != null) callback.onFinish(out);
            });
        }

        @Override public Uri finishRecordingForEdit() {
            stopRecording();
            List<long[]> times = new ArrayList<>();
            for (int d : clips.durations) times.add(new long[]{0, d});
            return Uri.fromFile(AliyunProject.write(context, null, clips.paths, times));
        }

        @Override public AliyunIClipManager getClipManager() { return clips; }

        @Override public void destroy() {
            cancelRecording();
            destroyed = true;
        }
    }
}
