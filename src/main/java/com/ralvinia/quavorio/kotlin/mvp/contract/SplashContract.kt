/*
 * startSplash is the presenter's only entry point. The view can showSplash, show an UpdateInfo for
 * an apk, handle noLogin, or receive a Class<*> in onSplashComplate.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.bean.UpdateInfo
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface SplashContract {

    interface View : IBaseView {
        fun showSplash()

        fun onSplashComplate(claz: Class<*>)

        fun showUpdateApk(updateInfo: UpdateInfo)

        fun noLogin()
    }

    interface Presenter : IPresenter<View> {

        fun startSplash()

    }
}
