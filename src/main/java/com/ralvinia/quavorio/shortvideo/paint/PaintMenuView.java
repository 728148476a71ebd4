package com.ralvinia.quavorio.shortvideo.paint;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.qupai.editor.AliyunICanvasController;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaint;
import com.ralvinia.quavorio.R;

import java.io.File;

/**
 * The doodle menu shown over the editor while painting: clear the strokes, cancel, or finish
 * (which applies the strokes when there are any). The doodle applied last time is shown small.
 */
public class PaintMenuView {

    public interface OnPaintOpera {
        /** The menu is done: remove it (and the canvas) from the screen. */
        void removeView(View menuView);

        /** Apply the strokes drawn to the edit. */
        void completeView();
    }

    private final AliyunICanvasController canvasController;
    private final EffectPaint lastApply;
    private OnPaintOpera onPaintOpera;

    public PaintMenuView(AliyunICanvasController canvasController, EffectPaint lastApply) {
        this.canvasController = canvasController;
        this.lastApply = lastApply;
    }

    public void setOnPaintOpera(OnPaintOpera onPaintOpera) {
        this.onPaintOpera = onPaintOpera;
    }

    public View getPaintMenu(Context context) {
        final View menu = LayoutInflater.from(context).inflate(R.layout.layout_paint_menu, null);
        ImageView last = menu.findViewById(R.id.paint_last);
        if (lastApply != null && lastApply.getPath() != null && new File(lastApply.getPath()).isFile()) {
            last.setImageURI(Uri.fromFile(new File(lastApply.getPath())));
        } else {
            last.setVisibility(View.GONE);
        }
        menu.findViewById(R.id.paint_clear).setOnClickListener(v -> canvasController.resetPaintCanvas());
        menu.findViewById(R.id.paint_cancel).setOnClickListener(v -> {
            if (onPaintOpera != null) onPaintOpera.removeView(menu);
        });
        menu.findViewById(R.id.paint_complete).setOnClickListener(v -> {
            if (onPaintOpera == null) return;
            if (canvasController.hasCanvasPath()) onPaintOpera.completeView();
            onPaintOpera.removeView(menu);
        });
        return menu;
    }
}
