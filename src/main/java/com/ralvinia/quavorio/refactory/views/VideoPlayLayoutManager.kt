/*
 * Adapts the base pager's OnViewPagerListener callbacks to OnRecyclerViewPagerChangeListener,
 * passing each call straight through.
 */
package com.ralvinia.quavorio.refactory.views

import android.content.Context
import android.view.View
import com.ralvinia.quavorio.shortvideo.player.OnViewPagerListener
import com.ralvinia.quavorio.shortvideo.player.ViewPagerLayoutManager

/**
 * The one-page-at-a-time layout manager of the video pagers, reporting to an
 * [OnRecyclerViewPagerChangeListener].
 */
class VideoPlayLayoutManager(context: Context, orientation: Int) : ViewPagerLayoutManager(context, orientation) {

    /**
     * An overload of the inherited setter: it wraps the listener and installs the wrapper, which
     * replaces any listener set before. onInitComplete drops the attached view, and the other two
     * callbacks pass their arguments unchanged.
     */
    fun setOnViewPagerListener(listener: OnRecyclerViewPagerChangeListener) {
        setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete(view: View) = listener.onInitComplete()

            override fun onPageRelease(isNext: Boolean, position: Int) = listener.onPageRelease(isNext, position)

            override fun onPageSelected(position: Int, isBottom: Boolean) = listener.onPageSelected(position, isBottom)
        })
    }
}
