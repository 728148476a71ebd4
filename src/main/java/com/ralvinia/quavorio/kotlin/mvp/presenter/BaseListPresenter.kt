/*
 * Turns RxJava header and list responses into view calls for a paged list on the Android main
 * thread, registering each subscription through addDisposable. getList reads the shared mState to
 * decide whether a page replaces the list or is appended, then reports success, empty or failure
 * through endLoading. mState goes back to IDLE after every response or error, so REFRESH or
 * LOADMORE must be set before each getList call.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.mvp.contract.BaseListContract
import com.ralvinia.quavorio.kotlin.net.response.BaseResponse
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

open class BaseListPresenter<T> : BasePresenter<BaseListContract.View<T>>(),
    BaseListContract.Presenter<T> {

    /**
     * Callers set this before a request; IDLE is handled the same as REFRESH.
     */
    var mState = BaseListContract.View.LoadState.IDLE

    override fun <R> getHeader(observable: Observable<BaseResponse<R>>) {
        addDisposable(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Unsuccessful header responses and errors make no view call.
                    yes(it.isSuccess) { mView?.showHeaderView(it.list) }
                }, {}))
    }

    override fun getList(observable: Observable<BaseResponseList<T>>) {
        mView?.startLoading()
        addDisposable(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An unsuccessful response is routed to emptyList through the no branch while
                    // mState still holds the request's state, which is why the reset to IDLE comes
                    // after it.
                    yes(it.isSuccess) {
                        when (mState) {
                            BaseListContract.View.LoadState.IDLE, BaseListContract.View.LoadState.REFRESH -> refreshList(
                                it.list
                            )
                            BaseListContract.View.LoadState.LOADMORE -> loadMoreList(it.list)
                            else -> {
                            }
                        }
                        mView?.endLoading(IBaseView.ViewStatus.Success, "")
                    }.no { emptyList() }
                    //done
                    mState = BaseListContract.View.LoadState.IDLE
                }, {
                    // A null error message is passed on as an empty string.
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                    //done
                    mState = BaseListContract.View.LoadState.IDLE
                }))
    }

    private fun refreshList(list: List<T>) {
        mView?.showList(list, BaseListContract.View.LoadState.REFRESH)
    }

    private fun loadMoreList(list: List<T>) {
        mView?.showList(list, BaseListContract.View.LoadState.LOADMORE)
    }

    /**
     * Example: an empty LOADMORE ends as Done, so paging stops, while an empty IDLE or REFRESH
     * ends as Failed with the no-data message.
     */
    private fun emptyList() {
        when (mState) {
            BaseListContract.View.LoadState.LOADMORE -> mView?.endLoading(
                IBaseView.ViewStatus.Done, "没有更多"
            )
            else -> mView?.endLoading(IBaseView.ViewStatus.Failed, "没有数据")
        }
    }
}
