package com.ralvinia.quavorio.refactory.views

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import me.yuqirong.cardswipelayout.CardConfig
import me.yuqirong.cardswipelayout.CardItemTouchHelperCallback

/**
 * The card stack's swipe callback, plus swipes started from code: [toLeft] / [toRight] throw the
 * top card off that side and then report it like a finger swipe.
 */
class MyCardItemTouchCallback<T>(adapter: RecyclerView.Adapter<*>, dataList: MutableList<T>) :
    CardItemTouchHelperCallback<T>(adapter, dataList) {

    fun toLeft(recyclerView: RecyclerView) = throwTopCard(recyclerView, ItemTouchHelper.LEFT)

    fun toRight(recyclerView: RecyclerView) = throwTopCard(recyclerView, ItemTouchHelper.RIGHT)

    private fun throwTopCard(recyclerView: RecyclerView, direction: Int) {
        val holder = recyclerView.findViewHolderForLayoutPosition(0) ?: return
        val sign = if (direction == ItemTouchHelper.LEFT) -1f else 1f
        val card = holder.itemView
        card.animate().cancel()
        card.animate()
            .translationX(sign * recyclerView.width)
            .rotation(sign * CardConfig.DEFAULT_ROTATE_DEGREE)
            .setDuration(300)
            .withEndAction {
                card.translationX = 0f
                card.rotation = 0f
                onSwiped(holder, direction)
            }
            .start()
    }
}
