/*
 * The presenter fetches a resume for a toUserId. Besides showMyResume with a
 * PreviewResumeResp.ListBean, the view has separate showWorkExpEmpty, showEduEmpty and
 * showLifePicEmpty callbacks for empty sections.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.bean.PreviewResumeResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface MyResumeContract {

    interface View : IBaseView {

        fun showWorkExpEmpty()

        fun showEduEmpty()

        fun showLifePicEmpty()

        fun showMyResume(resume: PreviewResumeResp.ListBean)
    }

    interface Presenter : IPresenter<View> {

        fun getMyResume(toUserId: String)
    }
}
