/*
 * Application subclass that, while being constructed, sets app-wide default SmartRefreshLayout
 * header and footer factories and stores itself for static access through app.
 */
package com.xm.androidlv.architecture.mvvm.ui

import android.app.Application
import android.content.Context
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter

class BaseApp : Application() {

    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _: RefreshLayout -> MaterialHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout -> ClassicsFooter(context) }
        appInstance = this
    }

    companion object{
        /**
         * Reading app before the Application has been constructed throws, since appInstance is
         * lateinit.
         */
        val app:BaseApp
        get() = appInstance

        private lateinit var appInstance:BaseApp
    }
}
