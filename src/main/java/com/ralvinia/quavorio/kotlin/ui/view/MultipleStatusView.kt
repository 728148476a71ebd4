package com.ralvinia.quavorio.kotlin.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 状态视图: the line a list screen shows in place of its content when the list is empty (the
 * empty message), hidden while there is content.
 */
class MultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val emptyView = TextView(context).apply {
        gravity = Gravity.CENTER
        val pad = (48 * resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
        textSize = 14f
        setTextColor(Color.parseColor("#999999"))
    }

    init {
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = GONE
    }

    fun setEmptyMsg(msg: String?) {
        emptyView.text = msg
    }

    fun showEmpty() {
        visibility = VISIBLE
    }

    fun showContent() {
        visibility = GONE
    }
}
