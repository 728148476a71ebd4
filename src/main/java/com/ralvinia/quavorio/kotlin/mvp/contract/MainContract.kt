/*
 * A start-only presenter paired with a view that refreshes an unread message count given as an
 * Int.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface MainContract {

    interface View :IBaseView{
        fun refreshUnReadMsg(unReadCount: Int)
    }

    interface Presenter : IPresenter<View> {
        fun start()
    }

}
