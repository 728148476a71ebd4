package com.xm.androidlv.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [width] px on the right and [height] px below every item, painted in [color] (0 leaves
 * it see-through). Items whose view type is one of [skipTypes] (e.g. a header) get no gap.
 */
class DefaultItemDecoration(
    @ColorInt color: Int,
    private val width: Int,
    private val height: Int,
    private vararg val skipTypes: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    private fun skipped(view: View, parent: RecyclerView): Boolean {
        val holder = parent.getChildViewHolder(view) ?: return true
        return holder.itemViewType in skipTypes
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (skipped(view, parent)) outRect.set(0, 0, 0, 0) else outRect.set(0, 0, width, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (skipped(child, parent)) continue
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            if (height > 0) c.drawRect(child.left.toFloat(), bottom, right + width, bottom + height, paint)
            if (width > 0) c.drawRect(right, child.top.toFloat(), right + width, bottom, paint)
        }
    }
}
