/*
 * Shows three tabs, each title matched by position to an AcountDetailListFragment created with
 * type "1", "2" or "3".
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.company

import androidx.fragment.app.Fragment
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

/**
 * 企业主账户
 *
 */
class AcountPagerFragment : ViewPagerFragment(){

    override fun getTabTitleList(): List<String> =
        listOf("全部", "已获取", "已使用")

    /**
     * Order must stay aligned with getTabTitleList.
     */
    override fun getFragments(): List<Fragment> = listOf(
        AcountDetailListFragment.newInstance("1"),
        AcountDetailListFragment.newInstance("2"),
        AcountDetailListFragment.newInstance("3")
    )

}
