package com.ralvinia.quavorio.refactory.ui.user

import androidx.fragment.app.Fragment
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.UserRoleVideoPlayAdapter
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.repository.UserRoleVideoPlayRepo
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

class UserRoleVideoPlayFragment(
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
            // Each selected video replaces the detail page's list with its job_id and merchant_id,
            // in that order.
            setOnSelect { data, video ->
                jobDetailFragment.setJobs(mutableListOf(arrayOf(data.job_id, data.merchant_id)))
            }
        }
    }
    val jobDetailFragment = JobDetailPagerFragment(mutableListOf(), false)

    override fun getTabTitleList(): List<String> {
        return emptyList()
    }

    /**
     * Pages are fixed: the video player is page 0 and job details are page 1.
     */
    override fun getFragments(): List<Fragment> {
        return listOf(
            InjectorUtil.providerVideoPlayCoreFragment(
                adapter,
                currentPosition
            ), jobDetailFragment
        )
    }

    override fun needTabIndicator(): Boolean {
        return false
    }

}
