/*
 * Drives the prop purchase screen by loading a prop's detail and requesting a payment order, then
 * forwarding the order data to a separate pay presenter that has its own view. Both requests show
 * the loading state first. They observe results on the Android main thread and hand their
 * subscription to addDisposable. Every view call is null-safe, so a result arriving with no view
 * attached is dropped. attachPayView gives the inner presenter its view, and detachView releases
 * both presenters.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.mvp.contract.PayContract
import com.ralvinia.quavorio.kotlin.mvp.contract.PayPropContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class PayPropPresenter : BasePresenter<PayPropContract.View>(), PayPropContract.Presenter {

    /**
     * Built on first access, and detachView touches it, so detaching creates one even if no
     * payment ever ran.
     */
    private val mPayPresenter: PayContract.Presenter by lazy { PayPresenter() }

    fun attachPayView(view: PayContract.View) {
        mPayPresenter.attachView(view)
    }

    /**
     * Detaches this presenter first and then the inner pay presenter, so neither keeps a view
     * reference afterwards.
     */
    override fun detachView() {
        super.detachView()
        mPayPresenter.detachView()
    }

    override fun getPropDetail(propId: String) {
        mView?.startLoading()
        // A response whose success flag is false ends loading as Failed with the server message. A
        // stream error uses the exception message, or an empty string when it has none.
        addDisposable(Api.getInstance().getPropDetail(propId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it.isSuccess.yes {
                    mView?.endLoading(IBaseView.ViewStatus.Success)
                    mView?.showPropDetail(it.list)
                }.no {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg)
                }
            },
                Consumer {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                }
            ))
    }

    override fun getPayMsg(payType: String,
                            propId: String,
                            buyCount: String,
                            useCurrency: String,
                            couponId: String) {
        mView?.startLoading()
        // All five arguments go to payProp unchanged as strings.
        addDisposable(Api.getInstance().payProp(payType, propId, buyCount, useCurrency, couponId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it.isSuccess) {
                    mView?.endLoading(IBaseView.ViewStatus.Success)
                    // Loading has already ended as Success before the type is checked. For "1" the
                    // response msg goes to payForAliPay, and for "2" its list goes to
                    // payForWeChat. Any other value stops here with no payment started.
                    when(payType) {
                        "1" -> { // 支付宝
                            val msg = it.msg
                            mPayPresenter.payForAliPay(msg)
                        }
                        "2" -> { // 微信
                            val data = it.list
                            mPayPresenter.payForWeChat(data)
                        }
                    }
                } else{
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg)
                }
            },
                Consumer {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                })
        )
    }

}
