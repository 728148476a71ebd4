/*
 * The presenter has start and doSearch with keyWord, cityId and cityName. The view gets three
 * nullable lists: SearchKeyWordBean items for hot search, DzRecommendVideoResp.ListBean for users,
 * and JobBean for companies.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.bean.DzRecommendVideoResp
import com.ralvinia.quavorio.bean.JobBean
import com.ralvinia.quavorio.bean.SearchKeyWordBean
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface SearchJobContract {

    interface View : IBaseView {

        fun showHotSearch(hotList: List<SearchKeyWordBean>?)

        fun showSearchUserList(uerList: List<DzRecommendVideoResp.ListBean>?)

        fun showSearchCompanyList(companyList: List<JobBean>?)
    }

    interface Presenter : IPresenter<View> {

        fun start()

        fun doSearch(keyWord:String,cityId: String,cityName:String)
    }
}
