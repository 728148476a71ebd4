/*
 * Wraps a single TitleScrollView and sets up sticky titles for it. After inflation, the children
 * are rebuilt as the full-size scroll view with a hidden FrameLayout above it, and both are handed
 * to TitleHelper. titleList is the same list the helper reads, so titles added after inflation
 * take effect on the next scroll event.
 */
package com.example.lv.lottiedemo.titleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {
    internal val titleList by lazy { ArrayList<View>() }
    private val titleHelper by lazy { TitleHelper(context, titleList) }

    fun addTitleView(view: View) {
        titleList.add(view)
    }

    fun addTitleView(resId: Int) {
        // findViewById searches this view's own hierarchy, including the content of the scroll
        // view.
        addTitleView(findViewById<View>(resId))
    }

    fun addTitleViews(views: List<View>) {
        titleList.addAll(views)
    }

    fun addTitleIds(ids: List<Int>) {
        for (id in ids) {
            addTitleView(id)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With no child at all, getChildAt(0) is null, so the cast below throws instead.
        if (childCount > 1) {
            throw Exception("TitleView just can have only one child")
        }
        val scroll = getChildAt(0) as? TitleScrollView
            ?: throw Exception("TitleView must container a TitleScrollview")
        val titleContainer = FrameLayout(context).apply {
            visibility = View.GONE
        }
        // Re-adding the views in this order puts the container after the scroll view, so it draws
        // on top of it.
        removeAllViews()
        addView(scroll, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        addView(titleContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        titleHelper.bindScrollView(scroll, titleContainer)
    }
}
