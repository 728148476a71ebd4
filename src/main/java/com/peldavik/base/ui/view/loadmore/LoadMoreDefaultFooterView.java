package com.peldavik.base.ui.view.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldavik.base.util.DimenUtils;

/**
 * A one-line footer: "加载中..." while loading, "没有更多了" at the end, the error text after a
 * failure; hidden when more pages wait or the list is empty.
 */
public class LoadMoreDefaultFooterView extends AppCompatTextView implements LoadMoreUIHandler {

    public LoadMoreDefaultFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 48)));
    }

    @Override
    public void onLoading(LoadMoreListViewContainer container) {
        setVisibility(VISIBLE);
        setText("加载中...");
    }

    @Override
    public void onLoadFinish(LoadMoreListViewContainer container, boolean empty, boolean hasMore) {
        if (empty || hasMore) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setText("没有更多了");
        }
    }

    @Override
    public void onLoadError(LoadMoreListViewContainer container, int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        setText(errorMessage);
    }
}
