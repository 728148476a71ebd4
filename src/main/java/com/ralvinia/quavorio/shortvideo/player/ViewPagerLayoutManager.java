package com.ralvinia.quavorio.shortvideo.player;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that pages one full item at a time. It reports the first page attached
 * (onInitComplete), the page settled on after a swipe (onPageSelected, isBottom for the last item)
 * and each page leaving the screen (onPageRelease, isNext when paging forward).
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /** The last scroll step; its sign gives the paging direction. */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    if (listener != null && getChildCount() == 1) listener.onInitComplete(view);
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (listener != null) listener.onPageRelease(drift >= 0, getPosition(view));
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View snap = snapHelper.findSnapView(this);
        if (snap != null) {
            int position = getPosition(snap);
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
