/*
 * A start-only presenter feeds the view two nullable lists of
 * PublishJobListResp.ListBeanX.ListBean items, one for recruiting and one for stopped recruits.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.bean.PublishJobListResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface JobManageContract {

    interface View : IBaseView {

        fun showRecruiting(recruits:List<PublishJobListResp.ListBeanX.ListBean>?)

        fun showStopRecruit(recruits:List<PublishJobListResp.ListBeanX.ListBean>?)
    }

    interface Presenter : IPresenter<View> {

        fun start()
    }

}
