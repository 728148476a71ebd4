/*
 * Fetches company info through CompanyInfoModel, which hands its response stream to a lambda that
 * this presenter subscribes to. A response with success 1 yields its list and any other value
 * becomes an error, so the view gets either Success and then the list, or Failed with the message.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.bean.CompanyInfoResp
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.mvp.contract.MyCompanyInfoContract
import com.ralvinia.quavorio.kotlin.mvp.model.CompanyInfoModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * @desc 公司信息显示
 */
class MyCompanyInfoPresenter : BasePresenter<MyCompanyInfoContract.View>(), MyCompanyInfoContract.Presenter {

    private val model by lazy { CompanyInfoModel() }

    override fun getMyCompanyInfo() {
        checkViewAttached()
        model.loadMyCompanyInfo(mContext!!) {
            it.subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        if (it.success == 1) {
                            Observable.just(it.list)
                        } else {
                            Observable.error<CompanyInfoResp.ListBeanXX>(Throwable("失败"))
                        }
                    }
                    .doOnNext {
                        // Runs before the subscriber, so the view leaves its loading state before
                        // showCompanyInfo receives the list.
                        mView?.endLoading(IBaseView.ViewStatus.Success, "获取完成")
                    }
                    .subscribe({
                        mView?.showCompanyInfo(it)
                    }, {
                        mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "加载失败")
                    })
        }
    }
}
