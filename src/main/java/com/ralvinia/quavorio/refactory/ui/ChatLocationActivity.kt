/*
 * Lets the user pick a place by panning a Baidu map, then returns the map centre's coordinates and
 * address to the caller. Once location permission is granted, the map view is handed to the view
 * model. When the view model signals initMap, a status listener is attached. Each finished pan
 * starts a reverse geocode of the new centre. The geocoder's callback keeps the last usable answer
 * in picked, and the send button turns it into the activity result. The geocoder is created with
 * the activity and destroyed in onDestroy.
 */
package com.ralvinia.quavorio.refactory.ui

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.manager.LocationManager
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.viewmodels.MapViewModel
import com.xm.androidlv.net.resource.Resource

class ChatLocationActivity : DpBaseActivity<Any>() {

    private val mapViewModel: MapViewModel by viewModels {
        InjectorUtil.providerMapViewModelFactory()
    }

    /** What the geocoder gives for the map's centre: its point and address, which 发送 returns. */
    private var picked: ReverseGeoCodeResult? = null

    private val geoCoder = GeoCoder.newInstance().apply {
        setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {
            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                // A result with no location clears the pick, so the send button cannot return the
                // previous place after a failed lookup.
                picked = result?.takeIf { it.location != null }
            }
        })
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_chat_location)
    }

    override fun initializeUI() {
        super.initializeUI()

        requestPermissions(
            547,
            LocationManager.LOCATION_PERMISSION
        )
        findViewById<View>(R.id.tvSend)._onClickWithoutFast {
            // With no pick, the activity finishes without setting a result, so the caller gets
            // RESULT_CANCELED.
            picked?.let { setResult(RESULT_OK, Intent().putExtra("latitude", it.location.latitude)
                .putExtra("longitude", it.location.longitude).putExtra("address", it.address)) }
            finish()
        }
    }

    override fun onPermissionsGranted(
        requestCode: Int,
        perms: MutableList<String>
    ) {
        super.onPermissionsGranted(
            requestCode,
            perms
        )
        // The map is wired up only in this callback, so without the permission no pan listener is
        // set and no place can be picked.
        mapViewModel.initMap.observe(this, Observer {

            subscribeMap()
        })

        mapViewModel.mBaiduMap.value = findViewById<MapView>(R.id.mapView).map
    }

    private fun subscribeMap() {
        mapViewModel.setMapStatusChangeListener(object :
            BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChange(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                // target is the centre of the map after the pan. The answer arrives later in
                // onGetReverseGeoCodeResult, and picked keeps its old value until then.
                mapStatus?.let { geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(it.target)) }
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
            }
        })
    }

    override fun onDestroy() {
        // The geocoder is released before super.onDestroy, together with the activity that owns
        // it.
        geoCoder.destroy()
        super.onDestroy()
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {
    }
}
