/*
 * The presenter's login takes a user name and a password; the view only hears success or failure,
 * with no details attached.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface LoginContract {

    interface View : IBaseView {

        fun showLoginSuccess()

        fun showLoginFailed()
    }

    interface Presenter :IPresenter<View> {

        fun login(userName:String,password:String)
    }

}
