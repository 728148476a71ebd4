/*
 * The presenter has start and exchanges one commodity by id; the view shows ExChangeData and is
 * told which commodityId succeeded.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.data.ExChangeData

interface ExChangeContract {

    interface View : IBaseView {

        fun showExChange(data: ExChangeData)

        fun showExChangeSuccess(commodityId: String)

    }

    interface Presenter : IPresenter<View> {

        fun start()

        fun exchange(commodityId: String)
    }
}
