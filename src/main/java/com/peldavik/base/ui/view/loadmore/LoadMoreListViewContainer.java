package com.peldavik.base.ui.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list (its first child, a RecyclerView or a ListView) and a footer below it. When the
 * list is scrolled to its end while more pages wait, it asks the LoadMoreHandler for the next
 * page once, until loadMoreFinish or loadMoreError reports back.
 */
public class LoadMoreListViewContainer extends LinearLayout {
    private View footer;
    private LoadMoreUIHandler uiHandler;
    private LoadMoreHandler loadMoreHandler;
    private boolean loading;
    private boolean hasMore = true;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View list = getChildAt(0);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) tryLoadMore();
                }
            });
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (total > 0 && first + visible >= total) tryLoadMore();
                }
            });
        }
    }

    /** Puts the default footer in place, as footer and UI handler both. */
    public void useDefaultFooter() {
        LoadMoreDefaultFooterView view = new LoadMoreDefaultFooterView(getContext());
        view.setVisibility(GONE);
        setLoadMoreView(view);
        setLoadMoreUIHandler(view);
    }

    public void setLoadMoreView(View view) {
        if (footer != null) removeView(footer);
        footer = view;
        addView(view);
    }

    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        uiHandler = handler;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    /** The page asked for has arrived; hasMore allows the next request. */
    public void loadMoreFinish(boolean emptyResult, boolean hasMore, boolean unused) {
        loading = false;
        this.hasMore = hasMore;
        if (uiHandler != null) uiHandler.onLoadFinish(this, emptyResult, hasMore);
    }

    /** The page asked for failed; scrolling to the end asks again. */
    public void loadMoreError(int errorCode, String errorMessage) {
        loading = false;
        if (uiHandler != null) uiHandler.onLoadError(this, errorCode, errorMessage);
    }

    private void tryLoadMore() {
        if (loading || !hasMore || loadMoreHandler == null) return;
        loading = true;
        if (uiHandler != null) uiHandler.onLoading(this);
        loadMoreHandler.onLoadMore(this);
    }
}
