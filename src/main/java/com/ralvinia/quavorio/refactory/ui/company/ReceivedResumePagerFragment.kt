/*
 * Shows received resumes across three tabs, with one ReceivedResumePageFragment each for AWAIT,
 * INTERVIEW and REFUSE, matched to the titles by list position. The constructor argument picks the
 * tab that opens first, and the pager applies it after the base setup.
 */
package com.ralvinia.quavorio.refactory.ui.company

import androidx.viewpager.widget.ViewPager

import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

class ReceivedResumePagerFragment(private val showItemPosition: Int = 0) : ViewPagerFragment() {
    override fun getTabTitleList() = listOf("待处理", "待面试", "不考虑")

    override fun getFragments() =
        listOf(
            ReceivedResumePageFragment(ReceivedResumePageFragment.ReceivedType.AWAIT),
            ReceivedResumePageFragment(ReceivedResumePageFragment.ReceivedType.INTERVIEW),
            ReceivedResumePageFragment(ReceivedResumePageFragment.ReceivedType.REFUSE)
        )

    /**
     * The cache size follows the page count, so with three pages it returns 3.
     */
    override fun cachePageSize(): Int = fragmentList.size

    override fun initPager(pager: ViewPager) {
        super.initPager(pager)
        // This is set after super.initPager so it acts on the pager the base class has configured.
        // The default of 0 opens the first tab.
        pager.currentItem = showItemPosition
    }

    /**
     * This is 1dp converted to pixels, whereas PublishedJobPagerFragment returns a raw 1f.
     */
    override fun getElevation() = 1.dp2px().toFloat()
}
