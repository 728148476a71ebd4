// Stand-in for the Aliyun short-video editor. The renderer is a device this stand-in does not have:
// init checks that the project can be read and reports onDataReady (or onError), effects and music
// are kept but not rendered, and the doodle canvas is a plain view that records finger strokes and
// saves them as a PNG when applied. The preview player decodes nothing: it is prepared once the
// project can be read and only tracks whether it plays.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunICanvasController;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunIPlayer;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.OnPasterRestored;
import com.aliyun.qupai.editor.OnPlayCallback;
import com.aliyun.qupai.editor.OnPreparedListener;
import com.aliyun.qupai.import_core.AliyunProject;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunEditorFactory {
    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callback) {
        return new Editor(projectUri, callback);
    }

    static final class Editor implements AliyunIEditor {
        private final Uri project;
        private final EditorCallBack callback;
        private final Handler main = new Handler(Looper.getMainLooper());
        final List<Object> effects = new ArrayList<>();
        private final List<EffectFilter> animationFilters = new ArrayList<>();
        EffectPaint lastPaint;
        private boolean destroyed;
        private final Player player = new Player();

        Editor(Uri project, EditorCallBack callback) {
            this.project = project;
            this.callback = callback;
        }

        /**
         * The SurfaceView and context are ignored in this stub, so nothing is drawn into the view.
         */
        @Override public int init(SurfaceView view, Context context) {
            boolean ok;
            try {
                ok = project != null && !AliyunProject.sources(project.getPath()).isEmpty();
            } catch (IOException e) {
                ok = false;
            }
            boolean ready = ok;
            main.post(() -> {
                if (destroyed || callback == null) return;
                if (ready) callback.onDataReady(); else callback.onError(-1);
                if (ready && player.prepared != null) player.prepared.onPrepared();
            });
            return ok ? 0 : -1;
        }

        @Override public void onDestroy() { destroyed = true; }
        @Override public int applyFilter(EffectBean filter) { effects.add(filter); return 0; }
        @Override public int addAnimationFilter(EffectFilter filter) { animationFilters.add(filter); return 0; }
        @Override public int applyMusic(EffectBean music) { effects.add(music); return 0; }
        /**
         * The mix weight is ignored in this stub instead of changing the audio mix.
         */
        @Override public int applyMusicMixWeight(int id, int weight) { return 0; }

        @Override public void setAnimationRestoredListener(OnAnimationFilterRestored listener) {
            if (listener != null) main.post(() -> listener.animationFilterRestored(new ArrayList<>(animationFilters)));
        }

        @Override public AliyunICanvasController obtainCanvasController(Context context, int width, int height) {
            return new PaintCanvas(context, width, height, this);
        }

        @Override public EffectPaint getPaintLastApply() { return lastPaint; }
        @Override public AliyunIPlayer createAliyunPlayer() { return player; }

        @Override public AliyunPasterManager createPasterManager() {
            return new AliyunPasterManager() {
                @Override public void setDisplaySize(int width, int height) {}
                @Override public void setOnPasterRestoreListener(OnPasterRestored listener) {}
            };
        }
    }

    static final class Player implements AliyunIPlayer {
        OnPreparedListener prepared;
        private OnPlayCallback callback;
        private boolean playing;

        @Override public int getRotation() { return 0; }
        @Override public void setOnPreparedListener(OnPreparedListener listener) { prepared = listener; }
        @Override public void setOnPlayCallbackListener(OnPlayCallback callback) { this.callback = callback; }
        @Override public boolean isPlaying() { return playing; }

        @Override public void start() {
            playing = true;
            if (callback != null) callback.onPlayStarted();
        }

        @Override public void pause() { playing = false; }
        @Override public void resume() { playing = true; }
        @Override public void stop() { playing = false; }
        /**
         * Duration and position are always 0 in this stub, whereas the SDK player reports the
         * project's length and playback position in milliseconds.
         */
        @Override public long getDuration() { return 0; }
        @Override public long getCurrentPosition() { return 0; }
        /**
         * Display mode and fill colour are ignored in this stub; the SDK player applies them to
         * the preview.
         */
        @Override public void setDisplayMode(VideoDisplayMode mode) {}
        @Override public void setFillBackgroundColor(int color) {}
    }

    static final class PaintCanvas implements AliyunICanvasController {
        private final Editor editor;
        private final int width, height;
        private final List<Path> paths = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final View view;

        PaintCanvas(Context context, int width, int height, Editor editor) {
            this.editor = editor;
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f);
            view = new View(context) {
                @Override protected void onDraw(Canvas c) { for (Path p : paths) c.drawPath(p, paint); }

                @Override public boolean onTouchEvent(MotionEvent e) {
                    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        Path p = new Path();
                        p.moveTo(e.getX(), e.getY());
                        paths.add(p);
                    } else if (!paths.isEmpty()) {
                        paths.get(paths.size() - 1).lineTo(e.getX(), e.getY());
                    }
                    invalidate();
                    return true;
                }
            };
        }

        @Override public boolean hasCanvasPath() { return !paths.isEmpty(); }
        @Override public void removeCanvas() { paths.clear(); view.invalidate(); }
        @Override public void resetPaintCanvas() { paths.clear(); view.invalidate(); }
        @Override public View getCanvas() { return view; }

        @Override public int applyPaintCanvas() {
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            for (Path p : paths) c.drawPath(p, paint);
            File f = new File(view.getContext().getCacheDir(), "paint-" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return -1;
            }
            editor.lastPaint = new EffectPaint(f.getAbsolutePath());
            return 0;
        }
    }
}
