// Stand-in for cardswipelayout (me.yuqirong, not served by Maven Central): the ItemTouchHelper callback
// that removes a swiped card from the list, tilts the card while swiping and reports to OnSwipeListener.
package me.yuqirong.cardswipelayout;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipes start only from CardLayoutManager's touch listener, because isItemViewSwipeEnabled is
 * false and only that manager gets swipe flags.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    protected final RecyclerView.Adapter adapter;
    protected List<T> dataList;
    protected OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this(adapter, dataList, null);
    }

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList, OnSwipeListener<T> listener) {
        this.adapter = adapter;
        this.dataList = dataList;
        this.mListener = listener;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = recyclerView.getLayoutManager() instanceof CardLayoutManager
                ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        // A position outside dataList is ignored, and the listener is not notified.
        if (position < 0 || position >= dataList.size()) return;
        T removed = dataList.remove(position);
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSwiped(viewHolder, removed,
                    direction == ItemTouchHelper.LEFT ? CardConfig.SWIPED_LEFT : CardConfig.SWIPED_RIGHT);
            if (adapter.getItemCount() == 0) mListener.onSwipedClear();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return;
        View itemView = viewHolder.itemView;
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // For a 1000 px wide list with the default half-width threshold, dX 250 gives ratio 0.5.
        // The top card tilts 7.5 degrees, and the card one level down scales from 0.9 to 0.95.
        float ratio = threshold == 0 ? 0 : Math.max(-1f, Math.min(1f, dX / threshold));
        itemView.setRotation(ratio * CardConfig.DEFAULT_ROTATE_DEGREE);
        // Cards below move up one level in proportion to how far the top card has gone.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            int level = childCount - i - 1;
            if (level >= CardConfig.DEFAULT_SHOW_ITEM) level = CardConfig.DEFAULT_SHOW_ITEM - 1;
            float scale = 1 - level * CardConfig.DEFAULT_SCALE + Math.abs(ratio) * CardConfig.DEFAULT_SCALE;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY((level - Math.abs(ratio)) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
        }
        if (mListener != null) {
            int direction = ratio < 0 ? CardConfig.SWIPING_LEFT : ratio > 0 ? CardConfig.SWIPING_RIGHT : CardConfig.SWIPING_NONE;
            mListener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0f);
    }
}
