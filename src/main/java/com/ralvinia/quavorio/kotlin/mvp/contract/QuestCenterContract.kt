/*
 * The presenter exposes start and sign; the view receives a nullable QuestCenterData through
 * onShowCenter and an argument-free onSign callback.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.data.QuestCenterData

interface QuestCenterContract {

    interface View : IBaseView {

        fun onShowCenter(centerData: QuestCenterData?)

        fun onSign()
    }

    interface Presenter : IPresenter<View> {

        fun start()

        fun sign()

    }
}
