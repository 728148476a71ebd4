/*
 * Hosts three tabs, one PropDetailListFragment per prop status. The tab titles and the fragments
 * are matched by position, so both lists must keep the same order and length.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.company

import androidx.fragment.app.Fragment

import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

class PropDetailListPagerFragment : ViewPagerFragment() {
    override fun getTabTitleList(): List<String> {
        return listOf("未使用","已使用","已过期")
    }

    override fun getFragments(): List<Fragment> {
        return listOf(
                PropDetailListFragment.newInstance(PropDetailListFragment.Type.UN_USE),
                PropDetailListFragment.newInstance(PropDetailListFragment.Type.USED),
                PropDetailListFragment.newInstance(PropDetailListFragment.Type.OUT_TIME),
        )
    }
}
