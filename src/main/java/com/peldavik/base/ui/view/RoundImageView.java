/*
 * Clips an ImageView to a rounded rectangle through its outline, so the image and any background
 * are cut at the corners.
 */
package com.peldavik.base.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.peldavik.base.util.DimenUtils;

/**
 * An ImageView clipped to rounded (6dp) corners.
 */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int radius = DimenUtils.dp2px(context, 6);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current size on each outline query, so the rounding follows
                // size changes; the radius stays fixed in px from construction.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
