package com.ralvinia.quavorio.refactory.ui.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.UserRoleVideoPlayAdapter
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.repository.UserRoleVideoPlayRepo
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

class UserRoleVideoPlayFragment() :
    ViewPagerFragment() {
    // The videos and positions ride in the arguments, so the system can make the screen anew (a
    // turned device).
    constructor(initData: List<CompanyData>, initPageNo: Int, currentPosition: Int) : this() {
        arguments = Bundle().apply {
            putSerializable("init_data", ArrayList(initData))
            putInt("init_page_no", initPageNo)
            putInt("current_position", currentPosition)
        }
    }
    val initData: List<CompanyData> get() = requireArguments().getSerializable("init_data") as List<CompanyData>
    val initPageNo: Int get() = requireArguments().getInt("init_page_no")
    private val currentPosition: Int get() = requireArguments().getInt("current_position")

    /**
     * The player page takes its adapter in its constructor, which the system cannot call to
     * restore it; no page is restored, and getFragments makes them anew.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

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
