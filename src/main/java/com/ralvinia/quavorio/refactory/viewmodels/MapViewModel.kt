/*
 * Keeps a map instance in LiveData and centers each map posted to mBaiduMap on LocationManager's
 * current location at zoom 18. Listeners attach through the same stored map, so a map must be
 * posted first.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.ralvinia.quavorio.kotlin.data.LocationData
import com.ralvinia.quavorio.kotlin.manager.LocationManager
import com.ralvinia.quavorio.refactory.model.repository.MapRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel

class MapViewModel(private val repo: MapRepo) : BaseViewModel(repo) {

    val mBaiduMap: MutableLiveData<BaiduMap> = MutableLiveData()

    val locationData: MutableLiveData<LocationData> = MutableLiveData()


     /**
      * The block runs only while initMap has an active observer, so a view must observe it for
      * centering to happen; the emitted 1 just marks completion.
      */
     var initMap: LiveData<Int> = Transformations.map(mBaiduMap) {
        initBaiduMap(it)
        1
    }

    fun initBaiduMap(baiduMap: BaiduMap) {
        val locationLatLng = LatLng(LocationManager.instance().currentLocation.lat,
                LocationManager.instance().currentLocation.lng)
        val builder = MapStatus.Builder()
        builder.target(locationLatLng).zoom(18.0f)
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    fun setMapStatusChangeListener(listener: BaiduMap.OnMapStatusChangeListener) {
        // Does nothing while mBaiduMap has no value yet.
        mBaiduMap.value?.setOnMapStatusChangeListener(listener)
    }
}
