package com.ralvinia.quavorio.refactory.ui.company

import androidx.fragment.app.Fragment
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.CompanyRoleVideoPlayAdapter
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.refactory.model.repository.CompanyRoleVideoPlayRepo
import com.xm.androidlv.architecture.mvvm.ui.ViewPagerFragment

/**
 * 视频播放页，右侧为对应的简历页
 */
class CompanyRoleVideoPlayFragment(
    val initData: List<UserIndexData>,
    val initPageNo: Int,
    private val currentPosition: Int
) : ViewPagerFragment() {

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
