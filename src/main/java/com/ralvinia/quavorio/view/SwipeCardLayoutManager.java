/*
 * Lays out up to the last four adapter items as a centered stack of cards, with higher positions
 * drawn on top. Each card below the top one is shifted down by a 15dp step and scaled down by
 * CardConfig.SCALE_GAP per level beneath the top.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.bean.CardConfig;

public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    Context context;
    /**
     * 15dp converted to pixels for the current display, for example 45 px at a density of 3.
     */
    int TRANS_Y_GAP;

    public SwipeCardLayoutManager(Context context) {
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Every attached view is scrapped before the stack is rebuilt, so each layout pass re-adds
        // only the cards chosen below.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        int maxCount = itemCount;
        //从可见的最底层View开始布局,倒序布局
        if (maxCount < 4) {
            maxCount = 0;
        } else {
            maxCount = itemCount - 4;
        }
        for (int position = maxCount; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            // Views are added in ascending position order, so the highest position is added last
            // and drawn on top.
            addView(view);
            //测量item view
            measureChildWithMargins(view, 0, 0);
            //计算宽高
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            //确定item位置
            layoutDecorated(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            // The level is the distance from the top card. For example, with 10 items, position 9
            // is level 0 and position 7 is level 2.
            int level = itemCount - position - 1;
            //对item进行缩放和平移
            if (level > 0) {
                // Cards at level MAX_SHOW_COUNT or above get no transform here.
                if (level < CardConfig.MAX_SHOW_COUNT) {
                    view.setTranslationY(TRANS_Y_GAP * (level));
                    view.setScaleX(1 - CardConfig.SCALE_GAP * level);
                    view.setScaleY(1 - CardConfig.SCALE_GAP * level);
                }
            } else {
                // The top card is at level 0, which gives a translation of 0 and a scale of 1.
                view.setTranslationY(TRANS_Y_GAP * level);
                view.setScaleX(1 - CardConfig.SCALE_GAP * level);
                view.setScaleY(1 - CardConfig.SCALE_GAP * level);
            }
        }
    }
}
