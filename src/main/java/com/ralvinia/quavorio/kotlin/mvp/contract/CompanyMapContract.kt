/*
 * Map search contract built on Baidu Map search types. The presenter runs suggestion searches,
 * paged city searches and detail lookups by uid. The view shows a nullable PoiInfo list or a
 * nullable PoiDetailSearchResult, and is told when the map status changes.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface CompanyMapContract {

    interface View : IBaseView {

        fun showLocationList(list: List<PoiInfo>?)

        fun mapStatusChanged()

        fun showPoiDetail(detail: PoiDetailSearchResult?)
    }

    interface Presenter : IPresenter<View> {

        fun suggestionSearch(option: SuggestionSearchOption)

        fun searchInCity(poiCitySearchOption: PoiCitySearchOption, pageNum: Int)

        fun searchPoiDetail(uid: String)
    }
}
