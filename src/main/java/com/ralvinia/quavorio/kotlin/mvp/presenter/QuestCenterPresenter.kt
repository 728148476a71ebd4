/*
 * Loads the quest center and handles the sign action. start shows loading, fetches the center and
 * passes its list to onShowCenter. sign shows no loading itself; on success it calls start again,
 * so the refreshed center is fetched and displayed. Both observe on the main thread and register
 * their subscription with addDisposable.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.mvp.contract.QuestCenterContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class QuestCenterPresenter : BasePresenter<QuestCenterContract.View>(),
    QuestCenterContract.Presenter {

    override fun start() {
        mView?.startLoading()
        val disposable = Api.getInstance().getQuestCenter()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A response that is not a success, or a stream error, ends the loading state
                // as Failed.
                if (it.isSuccess) {
                    mView?.endLoading(IBaseView.ViewStatus.Success)
                    mView?.onShowCenter(it.list)
                } else {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg)
                }
            }, Consumer {
                mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
            })
        addDisposable(disposable)
    }

    /**
     * A successful sign leaves loading to the following start call, which begins its own loading
     * state and refetch. Both failure paths here pass 1 as an extra argument to endLoading, which
     * start's failure paths do not.
     */
    override fun sign() {
        val disposable = Api.getInstance().questSign()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { if (it.isSuccess) start() else
                mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg, 1) }, Consumer {
                mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "", 1)
            })
        addDisposable(disposable)
    }
}
