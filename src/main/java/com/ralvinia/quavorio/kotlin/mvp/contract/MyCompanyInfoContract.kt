/*
 * getMyCompanyInfo takes no arguments, and the view receives a CompanyInfoResp.ListBeanXX that may
 * be null, so it must handle a missing result.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.bean.CompanyInfoResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface MyCompanyInfoContract {

    interface View : IBaseView {

        fun showCompanyInfo(info: CompanyInfoResp.ListBeanXX?)
    }

    interface Presenter : IPresenter<View> {

        fun getMyCompanyInfo()
    }
}
