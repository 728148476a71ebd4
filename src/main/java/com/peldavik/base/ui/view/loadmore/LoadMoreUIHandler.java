package com.peldavik.base.ui.view.loadmore;

/**
 * The footer's view of the load-more state.
 */
public interface LoadMoreUIHandler {
    void onLoading(LoadMoreListViewContainer container);

    void onLoadFinish(LoadMoreListViewContainer container, boolean empty, boolean hasMore);

    void onLoadError(LoadMoreListViewContainer container, int errorCode, String errorMessage);
}
