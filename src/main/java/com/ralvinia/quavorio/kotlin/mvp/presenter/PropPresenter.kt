/*
 * Loads the prop list for the prop center. getProp shows loading and fetches the list. On the main
 * thread it then either ends loading as Success and passes the list to showProp, or ends it as
 * Failed with the server or exception message.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.mvp.contract.PropContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * 道具中心
 */
class PropPresenter : BasePresenter<PropContract.View>(), PropContract.Presenter {

    override fun getProp() {
        mView?.startLoading()
        val disposable = Api.getInstance().getPropList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it.isSuccess.yes {
                    mView?.endLoading(IBaseView.ViewStatus.Success)
                    mView?.showProp(it.list)
                }.no {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg)
                }
            }, Consumer {
                // A throwable without a message reports an empty string rather than null.
                mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
            })
        // subscribe has already started the request, so it is registered with addDisposable after
        // it is under way.
        addDisposable(disposable)
    }
}
