/*
 * Draws a percentage label centred in the view and a clockwise arc that grows from the top as
 * progress rises. setProgress stores the value and invalidates. onDraw reads the value, measures
 * the label with the lazily built text paint and strokes the arc with the progress paint.
 */
package com.ralvinia.quavorio.kotlin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class FillCircleProgressView : View {

    private var mProgress = 0

    private val mTextPaint by lazy { initTextPaint() }

    private val mProgressPaint by lazy { initProgressPaint() }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Values are not clamped: 150 is drawn as the label 150% with a sweep of 540 degrees.
     */
    fun setProgress(progress: Int) {
        mProgress = progress
        invalidate()
    }

    private fun initTextPaint(): Paint {
        val tp = Paint()
        tp.color = Color.WHITE
        tp.textSize = 20f
        return tp
    }

    private fun initProgressPaint(): Paint {
        val progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.color = Color.WHITE
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = 5f
        return progressPaint
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val progress = "$mProgress%"
        // getTextBounds returns the tight glyph box, so the label is centred on its ink. Adding
        // half the text height to the baseline puts it near the vertical centre.
        val w = measureTextWidth(progress)
        val h = measureTextHeight(progress)
        canvas.drawText("$progress", (width - w) / 2f, (height + h) / 2f, mTextPaint)

        // The arc's box is a square of side height/2, centred in the view. For width 200 and
        // height 100 this gives left 75 and top 25, so the box spans 75..125 by 25..75.
        val left = (width - height / 2) / 2f
        val top = height / 4f
        val rectF = RectF(left, top, width - left, height - top)
        // The arc starts at -90 degrees (twelve o'clock) and sweeps 3.6 degrees per percent, so
        // 100 closes the circle.
        canvas.drawArc(rectF, -90f, mProgress * 3.6f, false, mProgressPaint)
    }

    private fun measureTextWidth(text: String): Int {
        val rect = Rect()
        mTextPaint.getTextBounds(text, 0, text.length, rect)
        return rect.width()
    }

    private fun measureTextHeight(text: String): Int {
        val rect = Rect()
        mTextPaint.getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }
}
