/*
 * Keeps one shared instance that configures and starts a location client when it is created and
 * reports positions through locationLiveData. Each fix saves latitude and longitude to
 * preferences, replaces currentLocation and posts it, then starts a reverse geocode. When the
 * geocode succeeds, the city is saved, set on currentLocation and posted again. currentLocation
 * goes through a PreferenceManager delegate whose default has zero coordinates, and callers use
 * requestLocation for further fixes.
 */
package com.ralvinia.quavorio.kotlin.manager

import android.Manifest
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.ralvinia.quavorio.base.QuavoRioApplication
import com.ralvinia.quavorio.kotlin.data.LocationData
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.xm.androidlv.net.resource.Resource

/**
 * location manager
 */
class LocationManager private constructor() {

    companion object {
        const val REQUEST_LOCATION_PERMISSION = 547

        // 线程安全 单例模式
        @Volatile
        private var mLocationManager: LocationManager? = null

        val LOCATION_PERMISSION = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * Double-checked locking: the volatile field is read without a lock and checked again
         * inside synchronized(this) only when it is null, so first calls that race still build one
         * instance.
         */
        fun instance(): LocationManager {
            return mLocationManager ?: synchronized(this) {
                mLocationManager ?: LocationManager().also { mLocationManager = it }
            }
        }
    }

    private val mContext = QuavoRioApplication.getInstance().baseContext

    /**
     * Though lazy, it is first touched in init, so it is created as the instance is built.
     */
    private val mLocationClient: LocationClient by lazy {
        LocationClient(mContext)
    }

    private val mGeoCoder: GeoCoder = GeoCoder.newInstance()

    /* 初始化获取到之前存储的位置 */
    var currentLocation by PreferenceManager("location", LocationData(0.0, 0.0))

    val locationLiveData: MutableLiveData<Resource<LocationData>> = MutableLiveData()

    private val geoCoderResultListener = object : OnGetGeoCoderResultListener {

        override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
        }

        override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
            // Null or failed results are ignored, so the earlier city stays and nothing is posted.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                val addressDetail = result.addressDetail
                PreferenceUtil.putOne("current_city", addressDetail.city)

                currentLocation.city = addressDetail.city
                // Reassigning passes the value through the delegate's setter, and the qualifier
                // targets the outer property from inside the anonymous object.
                this@LocationManager.currentLocation = currentLocation
                // 获取到当前城市
                locationLiveData.postValue(Resource.Success(currentLocation))
                Log.e("GeoCodeResult", addressDetail.city)
            }
        }
    }

    private inner class LocationListener : BDLocationListener {
        /**
         * Reverse geocoding answers later in geoCoderResultListener, so this fix is posted first
         * without a resolved city and posted again once the city arrives.
         */
        override fun onReceiveLocation(location: BDLocation) {
            // 当前城市解析
            mGeoCoder.reverseGeoCode(
                ReverseGeoCodeOption()
                    .location(LatLng(location.latitude, location.longitude))
                    .pageNum(0).pageSize(100)
            )
            // 地图定位
            PreferenceUtil.putOne("current_lat", location.latitude.toString())
            PreferenceUtil.putOne("current_lng", location.longitude.toString())

            currentLocation = LocationData(location.latitude, location.longitude)
            locationLiveData.postValue(Resource.Success(currentLocation))
        }
    }

    fun requestLocation() {
        // 发起定位请求
        mLocationClient.requestLocation()
    }

    /**
     * This block is declared after the properties, so mContext and mGeoCoder are set before it
     * runs; moving it above them would use them uninitialized.
     */
    init {
        // 定位配置
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        option.setCoorType("bd09ll")
        option.isOpenGps = true
        mLocationClient.locOption = option

        mLocationClient.registerLocationListener(LocationListener())
        /* 获取城市定位 */
        mGeoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener)
        mLocationClient.start()
    }
}
