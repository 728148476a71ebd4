/*
 * Loads one user's resume through MyResumeModel and hands the result to the view on the UI thread.
 * A failed response ends loading with the server message and shows nothing else. A successful one
 * shows the data, ends loading as a success, then adds an empty-state hint for each work,
 * education or photo list that is null or empty.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.extentions.UiThread
import com.ralvinia.quavorio.kotlin.mvp.contract.MyResumeContract
import com.ralvinia.quavorio.kotlin.mvp.model.MyResumeModel

class MyResumePresenter : BasePresenter<MyResumeContract.View>(), MyResumeContract.Presenter {
    private val resumeModel: MyResumeModel by lazy {
        MyResumeModel()
    }

    /**
     * Needs an attached view. Every view call in the callback is posted through
     * mContext?.UiThread, so if mContext is null nothing reaches the view and loading never ends.
     */
    override fun getMyResume(toUserId: String) {
        checkViewAttached()
        mView?.startLoading()
        resumeModel.loadResume(toUserId, {
            // Any success value other than 1, such as 0, ends loading as Failed and returns before
            // the data is read.
            if (it.success != 1) {
                mContext?.UiThread {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg)
                }
                return@loadResume
            }
            val list = it.list
            mContext?.UiThread {
                mView?.showMyResume(list)
                mView?.endLoading(IBaseView.ViewStatus.Success, it.msg)
            }
            // These hints are posted after the data and the Success state, so a partly empty
            // resume still counts as a success, with one hint per missing section.
            if (list.workList == null || list.workList.isEmpty()) {
                mContext?.UiThread {
                    mView?.showWorkExpEmpty()
                }
            }
            if (list.educationList == null || list.educationList.isEmpty()) {
                mContext?.UiThread {
                    mView?.showEduEmpty()
                }
            }
            if (list.resumeInfo.photoList == null || list.resumeInfo.photoList.isEmpty()) {
                mContext?.UiThread {
                    mView?.showLifePicEmpty()
                }
            }
        })
    }
}
