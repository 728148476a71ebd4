/*
 * Draws a row of level bars, each 20 by 50 pixels with 5-pixel gaps, and animates a colour from
 * startColor toward endColor into the first selectLevel bars. onMeasure lays out the bar
 * rectangles and sizes the view from them. onDraw starts the animation when none is running, and
 * otherwise paints each bar in its stored colour. The animation's update callback writes into
 * colorRects and invalidates, which brings onDraw back.
 */
package com.ralvinia.quavorio.kotlin.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ralvinia.quavorio.kotlin.extentions.ofArgb
import com.ralvinia.quavorio.kotlin.manager.AnimationManager

class RecruitLevelView : View {

    var startColor = Color.YELLOW
    var endColor = Color.RED
    var defaultColor = Color.parseColor("#EEEEEE")
    var level = 10
    var duration = 300L
    var selectLevel = 10

    /**
     * Both arrays are sized from level on first access, so changing level later does not resize
     * them.
     */
    private val rects by lazy { initRects() }
    private val colorRects by lazy { initColors() }
    private val rectWith = 20
    private val rectHeight = 50
    private val rectMargin = 5
    private val paint by lazy { initPaint() }

    private var animStart = false

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initRects() = Array(level) { Rect() }

    private fun initColors() = Array(level) { defaultColor }

    private fun initPaint(): Paint {
        val p = Paint()
        p.isAntiAlias = true
        return p
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // r and b end up as the right and bottom edges of the last bar. With level 10 the last bar
        // spans 225..245, giving r 245 and b 50; with level 0 both stay 0.
        var r = 0; var b = 0
        rects.forEachIndexed { index, rect ->
            val l = index * rectWith + index * rectMargin
            val t = 0
            r = l + rectWith
            b = t + rectHeight
            rect.set(l, t, r, b)
        }
        val minW = suggestedMinimumWidth
        val minH = suggestedMinimumHeight
        // AT_MOST takes the bars' extent without comparing it to the offered size. Any other mode
        // besides EXACTLY falls back to the suggested minimum.
        widthSize = when (widthMode) {
            MeasureSpec.AT_MOST -> r
            MeasureSpec.EXACTLY -> widthSize
            else -> minW
        }
        heightSize = when (heightMode) {
            MeasureSpec.AT_MOST -> b
            MeasureSpec.EXACTLY -> heightSize
            else -> minH
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The pass that starts the animation paints no bars. Once onAnimationEnd clears the flag,
        // the next draw starts a fresh run from the first bar.
        if (!animStart) {
            drawAnim(canvas)
        } else {
            rects.forEachIndexed { index, rect ->
                paint.color = colorRects[index]
                canvas.drawRect(rect, paint)
            }
        }
    }

    private fun drawAnim(canvas: Canvas) {
        animStart = true
        var offset = 0
        val builder = AnimationManager.AnimBuilder()
        builder.setDuration(duration)
        builder.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                animStart = false
            }
        })
        // offset moves forward one bar per update callback, so the bars take the colours of the
        // first selectLevel updates rather than an even spread. Updates beyond selectLevel or the
        // array size change nothing.
        ofArgb(builder, intArrayOf(startColor, endColor)) { _, value ->
            if (offset < selectLevel && offset < colorRects.size) {
                colorRects[offset] = value.animatedValue as Int
                offset++
                invalidate()
            }
        }
    }
}
