/*
 * Lists visitors page by page on top of KotlinBaseListActivity, and opens a visitor's resume when
 * that visitor is tapped.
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

class CompanyVisitActivity : KotlinBaseListActivity<UserInfoData>() {

    override fun getDataObservable(): Observable<BaseResponseList<UserInfoData>> {
        // The job id is always empty here, so the request differs only by the pageNo that the base
        // class advances.
        return Api.getInstance().getGuestByJob("", pageNo)
    }

    override fun getAdapter(): BaseAdapter<UserInfoData> {
        return UserInfoAdapter(this)
    }

    override fun onItemClick(data: UserInfoData, position: Int) {
        // Opens a resume pager holding only the tapped visitor's resume.
        ContainerActivity.goAndContainerFragment(this, ResumePagerFragment(mutableListOf(data.user_id), false))
    }

    override fun emptyMsg(): String = "没有访客"

    override fun getNavigationTitle(): String {
        return "访客记录"
    }


}
