/*
 * Lists the user's collected jobs by supplying KotlinBaseListFragment with the collect-list
 * request, a CompanyInfoAdapter, an item-click route and an empty-state message.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.user

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.CompanyInfoAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListFragment
import com.ralvinia.quavorio.kotlin.data.CompanyInfoData
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.refactory.RouterUtil
import io.reactivex.Observable

class UserCollectFragment : KotlinBaseListFragment<CompanyInfoData>(){

    companion object {
        fun newInstance() = UserCollectFragment()
    }

    override fun getDataObservable(): Observable<BaseResponseList<CompanyInfoData>> {
        val hashMap = HashMap<String, String>()
        // pageNo comes from the base class and is sent as a string under the "pageId" key.
        hashMap["pageId"] = "" + pageNo
        return Api.getInstance().defaultApi.getCollectList(hashMap)
    }

    override fun getAdapter(): BaseAdapter<CompanyInfoData> {
        return CompanyInfoAdapter(context!!)
    }

    override fun onItemClick(data: CompanyInfoData, position: Int) {
        // Routes to job detail with a one-element list holding the job id and merchant id pair.
        RouterUtil.routeJobDetail(requireContext(), mutableListOf(arrayOf(data.job_id, data.merchant_id)), false)
    }

    override fun emptyMsg(): String {
        return "暂无收藏"
    }

}
