/*
 * Drives a map screen that lists nearby places matching KEYWORD around the map center. The init
 * block asks LocationManager for a location and wires the POI and suggestion searches to their
 * listeners. initBaiduMap centers the map at zoom 18 on the given coordinates, or on the current
 * location if none are given. It also makes each finished pan or zoom start a new nearby search at
 * the new center. Answers arrive asynchronously in the two inner listeners, which turn them into
 * PoiInfo lists for the view; detachView destroys both search objects.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchOption
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.manager.LocationManager
import com.ralvinia.quavorio.kotlin.mvp.contract.CompanyMapContract

class CompanyMapPresenter : BasePresenter<CompanyMapContract.View>(), CompanyMapContract.Presenter {
    /**
     * lat and lng start at 0.0 and are set only in initBaiduMap, so calling start() before it
     * searches around 0,0.
     */
    private var lat: Double = 0.toDouble()
    private var lng: Double = 0.toDouble()
    /**
     * Assigned only at the end of initBaiduMap; calling moveMarket before that throws because this
     * lateinit property is still unset.
     */
    private lateinit var mBaiduMap: BaiduMap
    /**
     * Although lazy, these are read in init, so both searches and the listener exist as soon as
     * the presenter is constructed.
     */
    private val mPoiSearch by lazy { PoiSearch.newInstance() }
    private val mSuggestionSearch by lazy { SuggestionSearch.newInstance() }
    private val mSearchResultListener by lazy { PoiSearchResultListener() }

    init {
        // initBaiduMap falls back to LocationManager's currentLocation when it is called without
        // coordinates.
        LocationManager.instance().requestLocation()
        mPoiSearch.setOnGetPoiSearchResultListener(mSearchResultListener)
        mSuggestionSearch.setOnGetSuggestionResultListener(SuggestionResultListener())
    }

    /**
     * Both lat and lng must be non-null to be used; initBaiduMap(map, 31.2, null) ignores 31.2 and
     * takes both values from the current location.
     */
    fun initBaiduMap(mBaiduMap: BaiduMap, lat: Double? = null, lng: Double? = null) {
        if (lat != null && lng != null) {
            this.lat = lat
            this.lng = lng
        } else {
            this.lat = LocationManager.instance().currentLocation.lat
            this.lng = LocationManager.instance().currentLocation.lng
        }
        val ll = LatLng(this.lat, this.lng)
        mBaiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
        val builder = MapStatus.Builder()
        builder.target(ll).zoom(18.0f)
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        mBaiduMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, i: Int) {

            }

            override fun onMapStatusChange(mapStatus: MapStatus?) {

            }

            // Runs once a pan or zoom settles: the view is told first, then page 0 is searched
            // around the new target, so the list follows the map center.
            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                mView?.mapStatusChanged()
                mapStatus?.let {
                    val cur = mapStatus.target
                    searchNearby(LatLng(cur.latitude, cur.longitude), 0)
                }
            }
        })
        this.mBaiduMap = mBaiduMap
    }

    /**
     * Runs the first nearby search around the center chosen in initBaiduMap; an exception thrown
     * while issuing it is ignored.
     */
    fun start() {
        try {
            searchNearby(LatLng(lat, lng), 0)
        } catch (e: Exception) {
        }

    }

    /**
     * The answer comes back in PoiSearchResultListener.onGetPoiResult, the same path as nearby
     * searches.
     */
    override fun searchInCity(poiCitySearchOption: PoiCitySearchOption, pageNum: Int) {
        mPoiSearch.searchInCity(poiCitySearchOption)
    }

    /**
     * 按关键字请求联想建议.
     */
    override fun suggestionSearch(option: SuggestionSearchOption) {
        mSuggestionSearch.requestSuggestion(option)
    }

    /**
     * The answer is delivered to onGetPoiDetailResult(PoiDetailSearchResult), which forwards it to
     * the view.
     */
    override fun searchPoiDetail(uid: String) {
        mPoiSearch.searchPoiDetail(PoiDetailSearchOption().poiUids(uid))
    }

    fun searchNearby(latLng: LatLng, pageNum: Int) {
        // Finds up to 20 KEYWORD matches per page within 5000 metres of latLng; callers pass 0 for
        // the first page.
        val poiSearch = PoiNearbySearchOption()
                .location(latLng)
                .radius(5000)
                .keyword(KEYWORD)
                .pageCapacity(20)
                .pageNum(pageNum)
        mPoiSearch.searchNearby(poiSearch)
    }

    /**
     * 把当前地图中心移动到到指定地理位置
     *
     * @param latLng 目标地理位置
     */
    fun moveMarket(latLng: LatLng) {
        // Uses the same zoom of 18 as initBaiduMap, so moving the center also resets any zoom the
        // user applied.
        val builder = MapStatus.Builder()
        //地图状态，这里设置地图以指定地理位置为中心的地图
        //设置地图状态
        builder.target(latLng).zoom(18.0f)
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    override fun detachView() {
        super.detachView()
        // The lazy values are already initialized, so the destroyed search objects are never
        // recreated and this presenter cannot search again.
        mPoiSearch.destroy()
        mSuggestionSearch.destroy()
    }

    /**
     * POI搜索结果监听器
     */
    inner class PoiSearchResultListener : OnGetPoiSearchResultListener {

        /**
         * 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
         *
         * @param poiResult
         */
        override fun onGetPoiResult(poiResult: PoiResult?) {
            // A null result is ignored. When there are POIs, they go straight to the view. When
            // there are none but suggestCityList is non-empty, the first suggested city is
            // searched for KEYWORD. For example, suggestions [A, B] lead to a city search in A.
            // That answer returns here and follows the same rules.
            poiResult?.let {
                //成功了，而且有结果
                if (poiResult.allPoi != null && poiResult.allPoi.size != 0) {
                    poiResult.allAddr
                    mView?.showLocationList(poiResult.allPoi)
                } else {
                    val suggesttionInfos = poiResult.suggestCityList
                    yes(!suggesttionInfos.isNullOrEmpty()) {
                        val info = suggesttionInfos!![0]
                        val option = PoiCitySearchOption().city(info.city).keyword(KEYWORD).pageNum(0)
                        searchInCity(option, 0)
                    }
                }
            }
        }

        /**
         * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
         *
         * @param poiDetailSearchResult
         */
        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {
            // Forwards the result unchanged, including null.
            mView?.showPoiDetail(poiDetailSearchResult)
        }

        /**
         * 获取POI室内详情搜索结果，得到searchPoiIndoor返回的搜索结果
         *
         * @param poiIndoorResult
         */
        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {

        }

        /**
         * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
         */
        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {

        }
    }

    /**
     * Turns suggestions into PoiInfo so the view shows them through the same showLocationList as
     * POI results. Entries without a point are skipped. The address is city and district joined
     * with no separator, so "X" and "Y" give "XY". A null result or null list calls nothing, and
     * an empty list shows an empty list.
     */
    inner class SuggestionResultListener : OnGetSuggestionResultListener {

        override fun onGetSuggestionResult(result: SuggestionResult?) {
            if (null != result && null != result.allSuggestions) {
                val locations = ArrayList<PoiInfo>()
                for (info in result.allSuggestions) {
                    if (null == info.pt)
                        continue
                    val locationInfo = PoiInfo()
                    locationInfo.city = info.city
                    locationInfo.name = info.key
                    locationInfo.address = info.city + info.district
                    locationInfo.uid = info.uid
                    locationInfo.location = info.pt
                    locations.add(locationInfo)
                }
                mView?.showLocationList(locations)
            }
        }

    }

    companion object {
        /**
         * Used for both the nearby search and the city-wide fallback in onGetPoiResult.
         */
        const val KEYWORD = "写字楼"
    }
}
