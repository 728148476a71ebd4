/*
 * Lets the user choose a place on a map and hands its details back to the activity that started
 * it. The presenter gets the map and the starting coordinates from the "points" extra. Typing or
 * pressing the search key runs a suggestion search, and the presenter returns results through
 * showLocationList. Tapping a row stores it as currentPoi and moves the marker; the complete
 * button then asks for that place's details. showPoiDetail packs them into the result Intent and
 * closes the screen. The presenter is attached at construction and detached in onDestroy, and the
 * map view's lifecycle follows the activity's.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.CompanyPOIAdapter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions.ofFloat
import com.ralvinia.quavorio.kotlin.extentions.toastWarning
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import com.ralvinia.quavorio.kotlin.manager.PreferenceManager
import com.ralvinia.quavorio.kotlin.mvp.contract.CompanyMapContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.CompanyMapPresenter
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration
import kotlinx.android.synthetic.main.activity_company_map_location.*

class CompanyLocationMapActivity : KotlinBaseActivity(), CompanyMapContract.View {
    // Created lazily but first touched in init, so it exists from construction onward.
    val mPresenter: CompanyMapPresenter by lazy { CompanyMapPresenter() }
    private val mAdapter: CompanyPOIAdapter by lazy { CompanyPOIAdapter(this) }
    // Delegated to the preference "current_city" with an empty default; both search paths swap an
    // empty value for a fixed default city.
    private val currentCity: String by PreferenceManager("current_city", "")
    private var currentPageType: PageType = PageType.NEAR
    // Set only when a tapped row has a location; the complete button does nothing while this is
    // null.
    var currentPoi: PoiInfo? = null
    private var pageNearNum = 0
    // Reset to 0 before every new keyword search.
    private var pageSearchNum = 0
    // Read as latitude at index 0 and longitude at index 1; if the extra is missing, both values
    // reach the presenter as null.
    private val points: DoubleArray? by lazy { intent.getDoubleArrayExtra("points") }

    // Attaching here means the presenter holds this view before onCreate runs; onDestroy releases
    // it.
    init {
        mPresenter.attachView(this)
    }

    enum class PageType {
        NEAR,
        SEARCH,
    }

    override fun startLoading() {

    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {

    }

    override fun bindContext(): Context = this
    override fun bindLayoutId(): Int = R.layout.activity_company_map_location

    override fun initView() {
        super.initView()
        val latitude = points?.get(0)
        val lontitude = points?.get(1)
        mPresenter.initBaiduMap(mapView.map, latitude, lontitude)
        companyView.layoutManager = LinearLayoutManager(this)
        companyView.addItemDecoration(DefaultItemDecoration(Color.parseColor("#f2f2f2")))
        companyView.apply {
            // Rows whose location is null are ignored, so neither the marker nor the highlighted
            // row changes.
            mAdapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<PoiInfo> {
                override fun onItemClick(data: PoiInfo, postion: Int) {
                    val latlon = data.location
                    latlon?.let {
                        currentPoi = data
                        mPresenter.moveMarket(it)
                        mAdapter.changeCurrentSelect(postion)
                    }
                }
            })
            adapter = mAdapter
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            // Fires on every edit, including one that empties the field, so an empty keyword is
            // still sent; the search-key path below skips blank text.
            override fun afterTextChanged(editable: Editable) {
                val keyword = editable.toString()
                val city = if (currentCity.isNotEmpty()) currentCity else "北京"
                pageSearchNum = 0
                mPresenter.suggestionSearch(
                    SuggestionSearchOption().city(city)
                            .citylimit(false)
                            .keyword(keyword)
                )
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returns true only for the search action, consuming it; any other action returns
                // false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the text is read, even when the text is blank
                    // and no search is sent.
                    hideSoftWindow(etSearch)
                    etSearch.text.toString().trim().apply {
                        if (this.isNotBlank()) {
                            val city = if (currentCity.isNotEmpty()) currentCity else "北京"
                            pageSearchNum = 0
                            mPresenter.suggestionSearch(
                                SuggestionSearchOption().city(city)
                                        .citylimit(false)
                                        .keyword(this)
                            )
                        }
                    }
                    return true
                }
                return false
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // The map view needs the activity's resume, pause and destroy calls forwarded to it.
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun initListener() {
        super.initListener()
        tvComplete.setOnClickListener {
            if (currentPoi != null) {
                mPresenter.searchPoiDetail(currentPoi?.uid!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detach runs before the map is destroyed, so a late presenter callback cannot reach this
        // view.
        mPresenter.detachView()
        mapView.onDestroy()
    }

    override fun request() {
        mPresenter.start()
    }

    override fun mapStatusChanged() {
        // Bounces the pin up and back: with y at 200 it animates 200 → 170 → 200 over 500 ms.
        val ivPositionTop = ivPosition.y
        ivPosition.ofFloat(
                AnimationManager.AnimBuilder().apply { duration = 500L },
                ivPositionTop,
                ivPositionTop - 30,
                ivPositionTop) { target, value ->
            target.y = value
        }
    }

    override fun showLocationList(lists: List<PoiInfo>?) {
        lists?.let {
            // The cast assumes the presenter passes a mutable list; a null list leaves the current
            // rows in place.
            mAdapter.setData(lists as MutableList<PoiInfo>)
        }
    }

    override fun showPoiDetail(detail: PoiDetailSearchResult?) {
        detail?.let {
            // Only the first detail entry is used; an empty or null list shows a warning instead.
            if (detail.poiDetailInfoList != null && detail.poiDetailInfoList.isNotEmpty()) {
                val detailInfo = detail.poiDetailInfoList[0]
                var name = detailInfo.name
                var compName = ""
                var title = ""
                // Coordinates are sent as strings, so callers must parse them back to numbers.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("current_lat", detailInfo.location.latitude.toString())
                    putExtra("current_lng", detailInfo.location.longitude.toString())
                    putExtra("address", detailInfo.address)
                    putExtra("tag", detailInfo.tag)
                    putExtra("bd_uid", detailInfo.uid)
                    putExtra("url", detailInfo.detailUrl)
                    if (!TextUtils.isEmpty(name)) {
                        // "Company(Branch)" is split into the company title and the bracketed title
                        if (name.contains("(") && name.contains(")")) {
                            // Example: "Acme(East)" gives compName "Acme", title "East" and name
                            // "AcmeEast"; only the first "(" and first ")" are used.
                            val firstStr = name.substring(0, name.indexOf("("))
                            val lastStr = name.substring(name.indexOf("(") + 1, name.indexOf(")"))
                            compName = firstStr
                            title = lastStr
                            name = firstStr.plus(lastStr)
                        } else {
                            // Without brackets the whole name is the company title and title stays
                            // empty.
                            compName = name
                        }
                    }
                    putExtra("company_title", compName)
                    putExtra("title", title)
                    putExtra("name", name)
                    Log.i("aab","name = "+ detailInfo.name.toString())
                })
                // Closing through onBackPressed returns the result set just above to the caller.
                onBackPressed()
            } else {
                toastWarning("找不到地址", Toast.LENGTH_SHORT)
            }

        }
    }

}
