package com.ralvinia.quavorio.refactory.views

/**
 * Paging callbacks of [VideoPlayLayoutManager]: the first page is in place, a page was settled on
 * (isBottom for the last one), a page left the screen (isNext when paging forward).
 */
interface OnRecyclerViewPagerChangeListener {
    fun onInitComplete()

    fun onPageRelease(isNext: Boolean, position: Int)

    fun onPageSelected(position: Int, isBottom: Boolean)
}
