/*
 * Unlike getResumeInfo, which takes a toUserId, call and follow take no arguments and chat takes
 * only a nullable jobId. The view answers with a number string for showCall, a CheckEasemobMsgResp
 * with a jobId for showChat, a follow flag, and a nullable CompanyJobListResp.ListBean list.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.bean.CheckEasemobMsgResp
import com.ralvinia.quavorio.bean.CompanyJobListResp
import com.ralvinia.quavorio.bean.PreviewResumeResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface ResumeContract {

    interface View : IBaseView {

        fun showResumeInfo(resumeInfo: PreviewResumeResp.ListBean?)

        fun showCall(number: String)

        fun showChat(msgResp: CheckEasemobMsgResp, jobId: String)

        fun showFollow(isFollowed: Boolean)

        fun showJobList(list: List<CompanyJobListResp.ListBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getResumeInfo(toUserId: String)

        fun call()

        fun chat(jobId: String?)

        fun follow()
    }
}
