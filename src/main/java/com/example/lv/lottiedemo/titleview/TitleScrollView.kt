/*
 * Forwards every scroll position change of a standard ScrollView to one optional listener, after
 * the base class has handled it, so another view can react to the new offset.
 */
package com.example.lv.lottiedemo.titleview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports each scroll step to its [ScrollListener].
 */
open class TitleScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    interface ScrollListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var scrollListener: ScrollListener? = null

    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Does nothing while no listener is set; passing null to setScrollListener detaches the
        // current one.
        scrollListener?.onScrollChanged(l, t, oldl, oldt)
    }
}
