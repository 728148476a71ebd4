/*
 * Stores itself in a static field as soon as its base context is attached, so getInstance works
 * for code that runs before onCreate. onCreate then sets up the refresh header and footer, image
 * loader, Baidu map, chat client, MobSDK and push in that order and starts location updates. Each
 * fix is kept in curLat and curLng and passed to the one listener, if any.
 */
package com.ralvinia.quavorio.base

import android.app.Application
import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.SDKInitializer
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.mob.MobSDK
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.ralvinia.quavorio.refactory.manager.push.PushManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xm.androidlv.conf.Config

/**
 * The app: keeps its instance for the code that needs a context, and sets up the SDKs the screens
 * use before any of them starts.
 */
open class QuavoRioApplication : Application() {
    /**
     * JvmField so Java code reads it as a plain field; set in onCreate.
     */
    @JvmField
    var mLocationClient: LocationClient? = null
    /**
     * 0.0 until the first fix arrives, so a 0,0 position means no location yet.
     */
    @JvmField
    var curLat = 0.0
    @JvmField
    var curLng = 0.0
    /**
     * One listener only: setting another replaces it and null removes it.
     */
    private var onGetGpsData: OnGetGpsData? = null

    interface OnGetGpsData {
        fun onGetData(location: BDLocation)
    }

    fun setOnGetGpsData(listener: OnGetGpsData?) {
        onGetGpsData = listener
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here as well as in onCreate so getInstance already works during setup that runs
        // between attachment and onCreate.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // 1 is the same success code JobResponse.isSuccess checks for.
        Config.configs["repos_success_code"] = 1
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
        SDKInitializer.initialize(this)
        EMClient.getInstance().init(this, EMOptions())
        MobSDK.init(this)
        PushManager.init(this)
        // Default options; a null fix is dropped, otherwise the coordinates are updated before the
        // listener is called.
        mLocationClient = LocationClient(this).apply {
            locOption = LocationClientOption()
            registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    if (location == null) return
                    curLat = location.latitude
                    curLng = location.longitude
                    onGetGpsData?.onGetData(location)
                }
            })
            start()
        }
    }

    companion object {
        /**
         * lateinit: getInstance throws UninitializedPropertyAccessException if it is called before
         * attachBaseContext.
         */
        private lateinit var instance: QuavoRioApplication

        @JvmStatic
        fun getInstance(): QuavoRioApplication = instance
    }
}
