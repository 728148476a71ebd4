package com.ralvinia.quavorio.refactory.ui.user

import androidx.fragment.app.Fragment
import com.ralvinia.quavorio.fragment.CompanyDetailIndexFragment
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.UserRoleVideoPlayAdapter
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.repository.UserRoleVideoPlayRepo
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

class UserRoleVideoPlayWithCompayDetailFragment(
    val initData: List<CompanyData>,
    val initPageNo: Int,
    private val currentPosition: Int
) :
    ViewPagerFragment() {
    /**
     * Lazy because requireContext() throws before the fragment is attached. The first access comes
     * from getFragments(), which runs after attach.
     */
    private val adapter: UserRoleVideoPlayAdapter by lazy {
        UserRoleVideoPlayAdapter(
            requireContext(),
            UserRoleVideoPlayRepo(
                "near",
                "",
                initPageNo,
                initData
            )
        ).apply {
            // The selected video's company_id is set before loadCompany() is called, so the load
            // uses that company.
            setOnSelect { data, video ->
                companyDetailFragment.companyId = data.company_id
                companyDetailFragment.loadCompany()
            }
        }
    }
    val companyDetailFragment = CompanyDetailIndexFragment()

    override fun getTabTitleList(): List<String> {
        return emptyList()
    }

    /**
     * The video player is page 0 and company details are page 1. There are no tab titles and no
     * indicator.
     */
    override fun getFragments(): List<Fragment> {
        return listOf(
            InjectorUtil.providerVideoPlayCoreFragment(
                adapter,
                currentPosition
            ), companyDetailFragment
        )
    }

    override fun needTabIndicator(): Boolean {
        return false
    }

}
