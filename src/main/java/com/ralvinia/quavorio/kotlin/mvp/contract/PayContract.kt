/*
 * The presenter pays through payForWeChat with a WeChatPayData or through payForAliPay with a
 * String msg; the view reports paying, complete and failed states.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.data.WeChatPayData

interface PayContract {

    interface View : IBaseView {

        fun showPaying()

        fun showPayComplate()

        fun showPayFailed()
    }

    interface Presenter : IPresenter<View> {

        fun payForWeChat(payData: WeChatPayData)

        fun payForAliPay(msg: String)

    }

}
