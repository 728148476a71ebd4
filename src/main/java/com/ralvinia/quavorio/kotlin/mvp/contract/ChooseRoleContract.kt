/*
 * Contract between a presenter that exposes only start and a view offering chooseCompany,
 * chooseUser and logout.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface ChooseRoleContract {

    interface View : IBaseView {

        fun chooseCompany()

        fun chooseUser()

        fun logout()
    }

    interface Presenter : IPresenter<View> {
        fun start()
    }


}
