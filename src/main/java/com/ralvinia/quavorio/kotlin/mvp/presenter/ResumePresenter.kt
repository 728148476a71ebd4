/*
 * Presenter for a resume screen that loads another user's resume preview and lets the current
 * company user call, chat with, or follow/unfollow that user, with results delivered on the
 * Android main thread. getResumeInfo must run first, because it stores toUserId and seeds
 * isFollow, and the later requests read both. Each request is registered through addDisposable,
 * and its outcome goes to the nullable mView as endLoading or a show call. chat either checks the
 * chat directly for a given job or first fetches the company's job list, which can itself continue
 * into checkChatMsg.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.bean.PreviewResumeResp
import com.ralvinia.quavorio.api.JobResponse
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.mvp.contract.ResumeContract
import com.peldavik.base.util.StringUtil

import io.reactivex.android.schedulers.AndroidSchedulers

class ResumePresenter: BasePresenter<ResumeContract.View>(), ResumeContract.Presenter {


    /**
     * Starts false and is set from the loaded resume, then flipped only after a successful follow
     * request; follow() uses it to choose between the delete and add requests.
     */
    private var isFollow: Boolean = false

    /**
     * Stays null until getResumeInfo runs; call, chat, follow and checkChatMsg pass it on as is.
     */
    private var toUserId: String? = null

    override fun getResumeInfo(toUserId: String) {
        this.toUserId = toUserId
        mView?.startLoading()
        // doOnNext runs before the subscribe success handler, so isFollow is already updated when
        // the view receives the resume.
        addDisposable(Api.getInstance().getResumePreviewInfo(toUserId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { previewResumeResp: PreviewResumeResp ->
                    if (previewResumeResp.success == 1) {
                        val list = previewResumeResp.list
                        val resumeInfo = list.resumeInfo
                        // Follow state is only updated when resume info is present
                        if (resumeInfo != null) {
                            // Only the exact string "1" counts as followed; any other value, such
                            // as "0", sets false.
                            isFollow = resumeInfo.is_follow == "1"
                        }
                    }
                }
                .subscribe({
                    if (it.success == 1) {
                        mView?.showResumeInfo(it.list)
                        mView?.endLoading(IBaseView.ViewStatus.Success, requestCode = GET_RESUME_INFO)
                    } else {
                        mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg, GET_RESUME_INFO)
                    }
                }, {
                    // An error without a message is reported with an empty string.
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "", GET_RESUME_INFO)
                }))
    }

    override fun call() {
        // Unlike the other requests this shows no loading state, and a response that is not
        // successful or whose status is not "1" leaves the view untouched.
        addDisposable(Api.getInstance().callPhone(toUserId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    (it.success == 1 && it.list.status == "1").yes { mView?.showCall(it.list.mobile) }
                }, {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                }))
    }

    override fun chat(jobId: String?) {
        mView?.startLoading()
        // Chatting with oneself is rejected with the CHAT request code before any network call is
        // made.
        if (RoleManager.getInstance().user.user_id == toUserId) {
            mView?.endLoading(IBaseView.ViewStatus.Failed, "不能和自己聊天哦！", CHAT)
            return
        }
        if (StringUtil.isNotBlank(jobId)) {
            checkChatMsg(jobId!!)
        } else {
            showCompanyJobList()
        }
    }

    override fun follow() {
        mView?.startLoading()
        // The company-based uid is only used by the delete request; adding a follow sends only
        // toUserId.
        var uid = "dpz" + RoleManager.getInstance().company.company_id
        var observable = if (isFollow) {
            Api.getInstance().delFollow(uid, "dpy$toUserId")
        } else {
            Api.getInstance().addUserFollow(toUserId)
        }
        addDisposable(observable
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response: JobResponse<String> ->
                    (response.success == 1).yes {
                        // Toggling only on success means a failed request keeps the old state, so
                        // the next follow() retries the same direction.
                        isFollow = !isFollow
                        mView?.endLoading(IBaseView.ViewStatus.Success)
                        mView?.showFollow(isFollow)
                    }.no {
                        mView?.endLoading(IBaseView.ViewStatus.Failed, response.msg)
                    }
                }, {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.localizedMessage)
                })
        )
    }

    /**
     * Ends loading with Done and hands the view both the check result and the jobId it was made
     * for.
     */
    fun checkChatMsg(jobId: String) {
        val uid = "dpz" + RoleManager.getInstance().company.company_id
        addDisposable(Api.getInstance().checkMsg(uid, toUserId, jobId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.endLoading(IBaseView.ViewStatus.Done)
                    mView?.showChat(it, jobId)
                }, {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                }))
    }

    private fun showCompanyJobList() {
        addDisposable(Api.getInstance().getDefaultApi().showCompanyJobList().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A failed response and an empty job list both end with the same failure
                    // message.
                    if (it.success == 1 && it.list.size > 0) {
                        // A single job goes straight to chat, otherwise the user picks one
                        (it.list.size == 1).yes {
                            checkChatMsg(it.list[0].job_id)
                        }.no {
                            mView?.endLoading(IBaseView.ViewStatus.Done)
                            mView?.showJobList(it.list)
                        }
                    } else {
                        mView?.endLoading(IBaseView.ViewStatus.Failed, "请先发布职位再沟通")
                    }
                }, {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                }))
    }

    /**
     * Request codes let the view tell which request endLoading refers to; calls that omit one
     * leave it unset.
     */
    companion object {
        const val CHAT = 3
        const val GET_RESUME_INFO = 1
    }


}
