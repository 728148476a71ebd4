/*
 * Loads the exchange index and redeems a commodity through the shared Api instance, then reports
 * each result to the attached view on the Android main thread. Each call starts the view's loading
 * state and ends it with a Success or Failed status. Redemption results carry REQUEST_EXCHANGE so
 * the view can tell them apart from the index load. Each subscription is handed to addDisposable.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.mvp.contract.ExChangeContract
import io.reactivex.android.schedulers.AndroidSchedulers

class ExChangePresenter : BasePresenter<ExChangeContract.View>(), ExChangeContract.Presenter {
    override fun start() {
        mView?.startLoading()
        val disposable = Api.getInstance()
                .getExChangeIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the loading state ends before showExChange receives the list;
                    // otherwise the server's msg goes with the Failed status.
                    it.isSuccess yes {
                        mView?.endLoading(IBaseView.ViewStatus.Success)
                        mView?.showExChange(it.list)
                    } no {
                        mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg)
                    }
                    // Returns Unit explicitly, so the lambda's value does not depend on what the
                    // yes/no chain yields.
                    Unit
                }, {
                    // Stream errors land here; a null exception message is sent as an empty
                    // string.
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                })
        addDisposable(disposable)
    }

    override fun exchange(commodityId: String) {
        mView?.startLoading()
        val disposable = Api.getInstance()
                .redeemCommodity(commodityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    it.isSuccess yes {
                        // requestCode is passed by name because the message argument is left at
                        // its default.
                        mView?.endLoading(IBaseView.ViewStatus.Success, requestCode = REQUEST_EXCHANGE)
                        mView?.showExChangeSuccess(commodityId)
                    } no {
                        mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg, REQUEST_EXCHANGE)
                    }
                }, {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "", REQUEST_EXCHANGE)
                })
        addDisposable(disposable)
    }

    companion object {
        /**
         * Request code for redemption results, passed in every endLoading call that exchange
         * makes.
         */
        const val REQUEST_EXCHANGE = 10
    }
}
