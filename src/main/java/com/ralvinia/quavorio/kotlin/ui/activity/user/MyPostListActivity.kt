/*
 * Shows the positions the user has applied to as a paged list through KotlinBaseListActivity.
 * Pages come from getPostResumeList for the current pageNo and rows are drawn by
 * CompanyInfoAdapter. A row tap opens the job detail just as the interview list does.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.user

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.CompanyInfoAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListActivity
import com.ralvinia.quavorio.kotlin.data.CompanyInfoData
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.refactory.RouterUtil

import io.reactivex.Observable

class MyPostListActivity : KotlinBaseListActivity<CompanyInfoData>() {
    override fun onItemClick(data: CompanyInfoData, position: Int) {
        // Slot 0 holds job_id and slot 1 holds merchant_id.
        RouterUtil.routeJobDetail(this, mutableListOf(Array(2) { i ->
            if (i == 0) {
                data.job_id
            } else {
                data.merchant_id
            }
        }), false)
    }

    override fun getDataObservable(): Observable<BaseResponseList<CompanyInfoData>> = Api.getInstance().getPostResumeList(pageNo)

    override fun getAdapter(): BaseAdapter<CompanyInfoData> = CompanyInfoAdapter(this)
    override fun emptyMsg(): String = "没有投递的职位"
    override fun getNavigationTitle(): String = "投递"
}
