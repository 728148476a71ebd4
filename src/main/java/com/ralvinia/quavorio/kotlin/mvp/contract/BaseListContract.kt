/*
 * Pairs a generic list view with a presenter that takes RxJava Observables of a header response
 * and of a list response. The view shows the header, returns an Int from getHeaderView, and shows
 * list items with a LoadState of REFRESH, LOADMORE or IDLE.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.net.response.BaseResponse
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import io.reactivex.Observable

interface BaseListContract {

    interface View<T> : IBaseView {

        fun <R> showHeaderView(headInfo: R)

        fun getHeaderView(): Int

        fun showList(list: List<T>, state: LoadState)

        enum class LoadState {
            REFRESH, LOADMORE, IDLE
        }
    }

    interface Presenter<T> : IPresenter<View<T>> {

        fun <R> getHeader(observable: Observable<BaseResponse<R>>)

        fun getList(observable: Observable<BaseResponseList<T>>)
    }

}
