/*
 * Requests resumeProp with type "6" for the given video id and observes the result. It shows a
 * loading toast while the request is pending and refreshes the adapter item at the position
 * captured at construction when it is done.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.xm.androidlv.extentions.doOnActionEx
import com.xm.androidlv.net.resource.Resource

internal class UnlockVideoResumeCard(
    private val resumeAdapter: ResumeAdapter,
    private val videoId: String,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // mContext must be a LifecycleOwner or this cast throws, and each invoke adds another
        // observer.
        resumeAdapter.propViewModel.resumeProp("6",
            videoId).observe(resumeAdapter.mContext as LifecycleOwner, Observer<Resource<Any>> {
            it.doOnActionEx(onLoading = {
                resumeAdapter.mContext.toastLoading()
            }, onDone = {
                resumeAdapter.notifyItemChanged(position)
            })
        })
    }

}
