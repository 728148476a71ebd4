/*
 * Drives a search screen: start() fetches hot search keywords for the view, and doSearch() runs a
 * keyword and city search whose target depends on the current role, with user lists in the
 * company-role block and company lists in the user-role block. Each request is observed on the
 * Android main thread, brackets its work with the view's startLoading and endLoading, and
 * registers its subscription through addDisposable. pageId is public mutable state that every
 * doSearch call reads, so callers set it before searching a given page.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView.ViewStatus
import com.ralvinia.quavorio.kotlin.extentions.inCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.inUserRole
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.mvp.contract.SearchJobContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SearchJobPresenter : BasePresenter<SearchJobContract.View>(),SearchJobContract.Presenter {
    /**
     * Holds the last term passed to doSearch; nothing shown here reads it back.
     */
    private var keyWord=""
    /**
     * Starts at 1 and is sent as is, because doSearch never changes it.
     */
    var pageId =1
    override fun start() {
        mView?.startLoading()
        // Loading ends in doOnNext before the success check, so the view leaves its loading state
        // even when success is not 1.
        val disposable1 = Api.getInstance().getHotSearchKeyWord()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { mView?.endLoading(ViewStatus.Done,"") }
                .subscribe({ resp ->
                    yes(resp.success == 1) {
                        mView?.showHotSearch(resp.list)
                    }
                }, { e ->
                    e.printStackTrace()
                    mView?.endLoading(ViewStatus.Done, "")
                })
        addDisposable(disposable1)
    }

    override fun doSearch(keyWord: String,cityId: String, cityName: String) {
        mView?.startLoading()
        this.keyWord=keyWord
        // Nullable because it is assigned only inside the role blocks.
        var disposable: Disposable?=null
        inCompanyRole {
            disposable = Api.getInstance().searchUserList(keyWord,cityId, cityName, pageId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {  yes(it.success != 1){
                        mView?.endLoading(ViewStatus.Failed,it.msg)
                        removeDisposable()
                    }}
                    .doOnNext {  yes(it.list.isEmpty()){
                        mView?.endLoading(ViewStatus.Failed,"暂无数据")
                        removeDisposable()
                    }}
                    .subscribe({
                        mView?.endLoading(ViewStatus.Success,"加载完成")
                        mView?.showSearchUserList(it.list)
                    }, {
                        mView?.endLoading(ViewStatus.Failed,it.message ?: "")
                    })
        }
        inUserRole {
            disposable = Api.getInstance().searchCompanyList(keyWord,cityId, cityName, pageId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { yes(it.success != 1){
                        // The user-role response reports its failure text from it.error, not
                        // it.msg.
                        mView?.endLoading(ViewStatus.Failed,it.error)
                        removeDisposable()
                    }
                    }
                    .doOnNext {  yes(it.list.isEmpty()){
                        mView?.endLoading(ViewStatus.Failed,"暂无数据")
                        removeDisposable()
                    }}
                    .subscribe({
                        mView?.endLoading(ViewStatus.Success, "加载完成")
                        mView?.showSearchCompanyList(it.list)
                    }, {
                        mView?.endLoading(ViewStatus.Failed,it.message ?: "")
                    })
        }


        // One of the role blocks must have assigned disposable first, or !! throws
        // NullPointerException.
        addDisposable(disposable!!)
    }


}
