// Stand-in for cardswipelayout (me.yuqirong, not served by Maven Central): lays out the first items as a
// centred, scaled card stack; touching the top card starts a swipe on the ItemTouchHelper.
package me.yuqirong.cardswipelayout;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Up to four items are attached, at positions 0 to DEFAULT_SHOW_ITEM. They are added last first,
 * so position 0 is drawn on top and is the only one given the touch listener.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final RecyclerView mRecyclerView;
    private final ItemTouchHelper mItemTouchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        mRecyclerView = recyclerView;
        mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        // With more items than shown, one extra card sits hidden under the last shown one.
        int last = Math.min(count - 1, CardConfig.DEFAULT_SHOW_ITEM);
        for (int position = last; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view), h = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            int level = position == CardConfig.DEFAULT_SHOW_ITEM ? position - 1 : position;
            view.setScaleX(1 - level * CardConfig.DEFAULT_SCALE);
            view.setScaleY(1 - level * CardConfig.DEFAULT_SCALE);
            // For a card 140 px high, level 2 sits 20 px lower.
            view.setTranslationY(level * view.getMeasuredHeight() / (float) CardConfig.DEFAULT_TRANSLATE_Y);
            view.setOnTouchListener(position == 0 ? mOnTouchListener : null);
        }
    }

    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mItemTouchHelper.startSwipe(mRecyclerView.getChildViewHolder(v));
            }
            return false;
        }
    };
}
