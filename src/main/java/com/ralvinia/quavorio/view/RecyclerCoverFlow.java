/*
 * A horizontal RecyclerView whose LinearSnapHelper settles the nearest card at the centre. After
 * every layout and scroll, scaleChildren resizes and fades each visible child by its distance from
 * the centre.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal cover flow: cards snap to the centre, and cards away from the centre are shown
 * smaller and fainter.
 */
public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Scaling after layout as well as after scrolling makes cards look right before any scroll
        // happens.
        scaleChildren();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scaleChildren();
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance is a fraction of the whole width, capped at 1. max(1, width) avoids
            // dividing by zero before measuring. For example, with width 1000 and the child
            // centred at 750, distance is 0.25, scale is 0.9375 and alpha is 0.875.
            float distance = Math.min(1f, Math.abs(childCenter - center) / Math.max(1f, getWidth()));
            float scale = 1f - 0.25f * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - 0.5f * distance);
        }
    }
}
