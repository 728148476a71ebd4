/*
 * Feeds a paged resume list to KotlinBaseListActivity. It supplies the fetch for the current page,
 * the adapter that draws each UserInfoData, the empty-state and title texts, and a click action
 * that opens the tapped user's resume.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.UserInfoAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListActivity
import com.ralvinia.quavorio.kotlin.data.UserInfoData
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment
import io.reactivex.Observable

class InterviewListActivity : KotlinBaseListActivity<UserInfoData>() {
    /**
     * Reads pageNo, inherited from the base class, when called, so each fetch asks for the current
     * page.
     */
    override fun getDataObservable(): Observable<BaseResponseList<UserInfoData>> = Api.getInstance().getResumeList(pageNo)

    override fun getAdapter(): BaseAdapter<UserInfoData> = UserInfoAdapter(this@InterviewListActivity)
    /**
     * Passes ResumePagerFragment a list that holds only the tapped user's id.
     */
    override fun onItemClick(data: UserInfoData, position: Int) {
        ContainerActivity.goAndContainerFragment(this@InterviewListActivity,
                ResumePagerFragment(mutableListOf(data.user_id), false))
    }

    override fun emptyMsg(): String = "没有面试"

    override fun getNavigationTitle(): String = "面试"
}
