package com.ralvinia.quavorio.kotlin.extentions

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import java.util.WeakHashMap

private const val CLICK_INTERVAL = 500L
private var lastClick = 0L
private val lastClicks = WeakHashMap<View, Long>()

/**
 * True when a click may go ahead: the last accepted click is at least 500 ms ago. A view keeps its
 * own clock, so a click one view passes on to another runs; callers that name no view share one.
 * An accepted click restarts the clock.
 */
@JvmOverloads
fun isFastClick(view: View? = null): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = if (view == null) lastClick else lastClicks[view] ?: 0L
    if (last != 0L && now - last in 0 until CLICK_INTERVAL) return false
    if (view == null) lastClick = now else lastClicks[view] = now
    return true
}

/** Runs block unless it comes too soon after the last accepted click. */
fun isFastClick(block: () -> Unit) {
    if (isFastClick()) block()
}

/** A click listener that drops repeated clicks (see isFastClick). */
fun View._onClickWithoutFast(block: (View) -> Unit) = setOnClickListener { if (isFastClick(it)) block(it) }

fun View.onClickWithoutFast(block: (View) -> Unit) = _onClickWithoutFast(block)

fun View._setOnClickListenerHandleFastClick(block: (View) -> Unit) = _onClickWithoutFast(block)

/** Runs block once, after the next layout pass, when the view has its size and place. */
fun <T : View> T.onInflate(block: (T) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block(this@onInflate)
        }
    })
}

/** Calls block with the number of lines once the text is laid out. */
fun TextView.getLines(block: (Int) -> Unit) {
    post { block(lineCount) }
}

fun View.onDoubleTap(doubleTap: (View, MotionEvent) -> Unit, singleTap: (View, MotionEvent) -> Unit) {
    val view = this
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            singleTap(view, e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleTap(view, e)
            return true
        }
    })
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}

/** The picture the view shows, drawn into a bitmap when it is not one already. */
fun ImageView.getBitmap(): Bitmap? {
    val d = drawable ?: return null
    if (d is BitmapDrawable && d.bitmap != null) return d.bitmap
    val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else width.coerceAtLeast(1)
    val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else height.coerceAtLeast(1)
    return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        d.setBounds(0, 0, w, h)
        d.draw(canvas)
    }
}

fun ImageView.loadWidthGlide(url: String?, options: RequestOptions? = null) {
    Glide.with(this).load(url).apply(options ?: RequestOptions()).into(this)
}

/** Animates from value to value, calling update with the view and each value. */
fun <T : View> T.ofFloat(builder: AnimationManager.AnimBuilder, values: FloatArray, update: (T, Float) -> Unit): ValueAnimator =
        builder.start(ValueAnimator.ofFloat(*values)) { update(this, it.animatedValue as Float) }

@JvmName("ofFloatValues")
fun <T : View> T.ofFloat(builder: AnimationManager.AnimBuilder, vararg values: Float, update: (T, Float) -> Unit): ValueAnimator =
        ofFloat(builder, values, update)

@JvmName("ofFloatOn")
fun <T : View> ofFloat(view: T, builder: AnimationManager.AnimBuilder, values: FloatArray, update: (T, Float) -> Unit): ValueAnimator =
        view.ofFloat(builder, values, update)

@JvmName("ofFloatOnValues")
fun <T : View> ofFloat(view: T, builder: AnimationManager.AnimBuilder, vararg values: Float, update: (T, Float) -> Unit): ValueAnimator =
        view.ofFloat(builder, values, update)

fun <T : View> T.ofInt(builder: AnimationManager.AnimBuilder, values: IntArray, update: (T, Int) -> Unit): ValueAnimator =
        builder.start(ValueAnimator.ofInt(*values)) { update(this, it.animatedValue as Int) }

/** Animates between colours; update gets the animator (its animatedValue is the colour). */
fun <T : View> T.ofArgb(builder: AnimationManager.AnimBuilder, values: IntArray, update: (T, ValueAnimator) -> Unit): ValueAnimator =
        builder.start(ValueAnimator.ofArgb(*values)) { update(this, it) }
