/*
 * Adds empty space to the right of and below each RecyclerView item, with no left or top gap.
 */
package com.ralvinia.quavorio.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.util.DimenUtils;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private ColorInt color;
    private int width;
    private int height;

    public DefaultItemDecoration(int width, int height, ColorInt color) {
        this.width = width;
        this.height = height;
        this.color = color;
    }

    public DefaultItemDecoration(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public DefaultItemDecoration() {
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The right inset is width and the bottom inset is height, both passed through
        // DimenUtils.dp2px. The no-argument constructor leaves both at 0, so it adds no gap.
        outRect.set(DimenUtils.dp2px(0), DimenUtils.dp2px(0), DimenUtils.dp2px(width), DimenUtils.dp2px(height));

    }
}
