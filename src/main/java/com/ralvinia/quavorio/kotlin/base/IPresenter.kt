/*
 * Lets a presenter be bound to its view and released from it.
 */
package com.ralvinia.quavorio.kotlin.base

interface IPresenter<V:IBaseView> {

    fun attachView(mView:V)

    fun detachView()

}
