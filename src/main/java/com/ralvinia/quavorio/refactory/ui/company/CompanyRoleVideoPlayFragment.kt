package com.ralvinia.quavorio.refactory.ui.company

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.CompanyRoleVideoPlayAdapter
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.refactory.model.repository.CompanyRoleVideoPlayRepo
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

/**
 * 视频播放页，右侧为对应的简历页
 */
class CompanyRoleVideoPlayFragment() : ViewPagerFragment() {
    // The videos and positions ride in the arguments, so the system can make the screen anew (a
    // turned device).
    constructor(initData: List<UserIndexData>, initPageNo: Int, currentPosition: Int) : this() {
        arguments = Bundle().apply {
            putSerializable("init_data", ArrayList(initData))
            putInt("init_page_no", initPageNo)
            putInt("current_position", currentPosition)
        }
    }
    val initData: List<UserIndexData> get() = requireArguments().getSerializable("init_data") as List<UserIndexData>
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
     * Starts with no resume ids. The select callback fills it, and this same instance is returned
     * by getFragments, so those updates reach the page that is shown.
     */
    val resumeFragment: ResumePagerFragment = ResumePagerFragment(
        mutableListOf(),
        false
    )

    /**
     * Lazy, because requireContext needs an attached fragment. It is first built in getFragments.
     */
    private val adapter by lazy {
        CompanyRoleVideoPlayAdapter(
            requireContext(),
            CompanyRoleVideoPlayRepo("near", initPageNo, initData)
        ).apply {
            setOnSelect { data, video ->
                //修改列表
                resumeFragment.setResumeIds(listOf(data.user_id))
            }
        }
    }


    override fun getTabTitleList(): List<String> {
        return emptyList()
    }

    override fun getFragments(): List<Fragment> {
        return listOf(
            InjectorUtil.providerVideoPlayCoreFragment(
                adapter,
                currentPosition
            ), resumeFragment
        )
    }

    override fun needTabIndicator(): Boolean = false

}
