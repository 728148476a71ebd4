/*
 * getPropDetail loads a PropDetailData for a propId, which the view shows. getPayMsg takes every
 * order field, including buyCount, useCurrency and couponId, as a String.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.data.PropDetailData

interface PayPropContract {

    interface View : IBaseView {

        fun showPropDetail(data: PropDetailData)

    }

    interface Presenter : IPresenter<View> {

        fun getPropDetail(propId:String)

        fun getPayMsg(payType:String,propId:String,buyCount:String,useCurrency:String,couponId:String)

    }
}
