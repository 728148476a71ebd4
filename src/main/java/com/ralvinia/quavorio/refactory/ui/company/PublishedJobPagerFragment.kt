/*
 * Shows two pages of published jobs in a tabbed pager, built with the status arguments "0" and "1"
 * and matched to the two tab titles by list position. Each time the screen resumes, it refreshes
 * the pages that are already attached and then posts a refresh event for the mine screen.
 */
package com.ralvinia.quavorio.refactory.ui.company

import com.ralvinia.quavorio.refactory.manager.EventManager
import com.ralvinia.quavorio.refactory.model.data.MineRefreshEventData
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

class PublishedJobPagerFragment : ViewPagerFragment() {
    override fun getTabTitleList() = listOf("招聘中", "已招满")

    override fun getFragments() = listOf(
        PublishedJobPageFragment("0"),
        PublishedJobPageFragment("1")
    )

    override fun cachePageSize(): Int = 1

    override fun onResume() {
        super.onResume()
        // Only pages that are added are refreshed, so pages not yet attached are skipped. The cast
        // throws if an attached page is not a BasePageFragment.
        fragmentList.filter { it.isAdded }.forEach { fragment ->
            (fragment as BasePageFragment<*>).doRefresh()
        }
        // The true flag is posted after the page refreshes, on every resume.
        EventManager.postMineFragmentEvent(MineRefreshEventData(true))
    }

    override fun getElevation(): Float = 1f

}
