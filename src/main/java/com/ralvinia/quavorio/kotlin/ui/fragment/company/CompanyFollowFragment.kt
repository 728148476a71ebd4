/*
 * Lists followed users: the base list fragment loads pages through getFollowedDz with the current
 * pageNo, UserInfoAdapter renders each entry, and a tap opens a resume pager for that user inside
 * ContainerActivity.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.company

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.UserInfoAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListFragment
import com.ralvinia.quavorio.kotlin.data.UserInfoData
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment
import io.reactivex.Observable

/**
 * @描述: 企业-企业关注列表
 *
 */
class CompanyFollowFragment : KotlinBaseListFragment<UserInfoData>() {




    /**
     * pageNo is read on each call, so every load requests the page the base class is on now.
     */
    override fun getDataObservable(): Observable<BaseResponseList<UserInfoData>> =
            Api.getInstance().defaultApi.getFollowedDz(pageNo)

    override fun getAdapter(): BaseAdapter<UserInfoData> =
            UserInfoAdapter(context!!)

    override fun onItemClick(data: UserInfoData, position: Int) {
        ContainerActivity.goAndContainerFragment(
                requireContext(),
                ResumePagerFragment(mutableListOf(data.user_id), false)
        )
    }

    override fun emptyMsg(): String = "暂无关注"

    companion object {
        fun newInstance() = CompanyFollowFragment()
    }

}
