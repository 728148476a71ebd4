/*
 * getProp takes no arguments, and the view gets a nullable MutableList of PropData, so it must
 * handle an absent list.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.data.PropData

interface PropContract {

    interface View : IBaseView {

        fun showProp(props: MutableList<PropData>?)
    }

    interface Presenter : IPresenter<View> {

        fun getProp()
    }
}
