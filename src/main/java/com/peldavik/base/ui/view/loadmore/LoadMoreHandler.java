package com.peldavik.base.ui.view.loadmore;

/**
 * Asked to load the next page when the list reaches its end.
 */
public interface LoadMoreHandler {
    void onLoadMore(LoadMoreListViewContainer container);
}
