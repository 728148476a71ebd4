/*
 * Shows a copy of another view: onMeasure takes the source's measured size and onDraw paints the
 * source onto this view's canvas, so the source keeps its own parent and layout.
 */
package com.example.lv.lottiedemo.titleview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class CloneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {
    private var mSource : View? = null
    /**
     * Reading this before any assignment throws, because the getter force-unwraps mSource.
     */
    var source : View
        get() = mSource!!
        set(value) {
            this@CloneView.mSource = value
            // Only a redraw is requested here; the size is picked up on the next measure pass.
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mSource?.let { ts ->
            setMeasuredDimension(ts.measuredWidth, ts.measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        mSource?.let { mSource ->
            mSource.draw(canvas)
        }
    }
}
