// Stand-in for FlowLayoutManager (com.library.flowlayout, not served by Maven Central): a RecyclerView
// LayoutManager that places items left to right and wraps to a new line when a row is full.
package com.library.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every item is measured, attached and placed on each layout pass, and none is recycled when off
 * screen. The scroll offset mScroll is applied to each placement, then clamped if the content has
 * become shorter.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int mScroll, mTotalHeight;

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - mScroll, x + w, y + h - mScroll);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mTotalHeight = y + lineHeight + getPaddingBottom();
        int max = Math.max(0, mTotalHeight - getHeight());
        if (mScroll > max) {
            offsetChildrenVertical(mScroll - max);
            mScroll = max;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mScroll + dy, mTotalHeight - getHeight()));
        int moved = target - mScroll;
        mScroll += moved;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
