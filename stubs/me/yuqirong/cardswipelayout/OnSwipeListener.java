// Stand-in for cardswipelayout (me.yuqirong, not served by Maven Central): swipe callbacks of the card stack.
package me.yuqirong.cardswipelayout;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {
    /** ratio runs from -1 (left) to 1 (right); direction is a CardConfig.SWIPING_* value. */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /** direction is CardConfig.SWIPED_LEFT or SWIPED_RIGHT; t is the removed item. */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwipedClear();
}
