// Stand-in for SwipeRecyclerView 1.x's DefaultItemDecoration (com.yanzhenjie.recyclerview.swipe.widget):
// the served 1.3.2 class (other package) draws the dividers; this adds the 1.x constructor that
// takes view types to leave without dividers (headers, footers), which get no offsets.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends com.yanzhenjie.recyclerview.widget.DefaultItemDecoration {
    private final int[] mExcludeViewTypes;

    public DefaultItemDecoration(int color) {
        super(color);
        mExcludeViewTypes = new int[0];
    }

    public DefaultItemDecoration(int color, int width, int height, int... excludeViewType) {
        super(color, width, height);
        mExcludeViewTypes = excludeViewType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int viewType = holder == null ? RecyclerView.INVALID_TYPE : holder.getItemViewType();
        for (int type : mExcludeViewTypes) {
            if (type == viewType) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
