/*
 * Requests share data for one resume and opens a share dialog when it arrives. Each click starts a
 * new request and observes its LiveData. While loading, a loading toast shows. An error shows its
 * message. On success, the toast is hidden before the dialog opens.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.refactory.model.data.ShareData
import com.ralvinia.quavorio.refactory.views.dialog.ShareDialog
import com.xm.androidlv.extentions.doOnActionEx
import com.xm.androidlv.net.resource.Resource

class ShareResumeAction(private val adapter: ResumeAdapter, val resumeId: String) : (View) -> Unit{
    override fun invoke(p1: View) {
        val liveData = adapter.shareViewModel.shareResume(resumeId)
        // The cast requires mContext to be a LifecycleOwner, such as an activity.
        liveData.observe(adapter.mContext as LifecycleOwner, Observer<Resource<ShareData>> {
            doOnActionEx(
                it,
                errorAction = { _, msg ->
                    adapter.mContext.toastError(msg)
                },
                loadingAction = {
                    adapter.mContext.toastLoading()
                },
                action = {
                    adapter.mContext.toastHide()
                    ShareDialog(adapter.mContext, it!!).show()
                })
        })
    }
}
