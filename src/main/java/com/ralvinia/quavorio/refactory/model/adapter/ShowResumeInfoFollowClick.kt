/*
 * Toggles whether the company follows a resume's owner when a view is tapped. The tap handler
 * reads the resume's is_follow flag and asks the adapter's companyViewModel to delete or add the
 * follow for resumeInfo.user_id. It then observes the returned LiveData with the adapter's context
 * as lifecycle owner. While loading, the tapped view is made unclickable and a loading toast is
 * shown. On failure the view is re-enabled and the message toasted; on success the flag is flipped
 * and the resume rebound so the layout refreshes.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.databinding.ActivityResumeBinding
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.xm.androidlv.extentions.doOnActionEx

/**
 * Built per resume row with the adapter, the resume and the binding to refresh; the adapter's
 * mContext must be a LifecycleOwner or the casts below throw ClassCastException.
 */
class ShowResumeInfoFollowClick(
    private val adapter: ResumeAdapter,
    private val resume: ResumeData,
    private val binding: ActivityResumeBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Only the exact string "1" counts as followed; any other value, such as "0", takes the
        // add branch.
        if (resume.resumeInfo.is_follow == "1") {
            // Both branches handle the response the same way, differing only in the value the flag
            // is set to on success.
            adapter.companyViewModel.delFollow(resume.resumeInfo.user_id)
                .observe(adapter.mContext as LifecycleOwner,
                    Observer { res ->
                        res.doOnActionEx(
                            onFailure = { code, msg ->
                                p1.isClickable = true
                                adapter.mContext.toastError(msg)
                            },
                            onLoading = {
                                p1.isClickable = false
                                adapter.mContext.toastLoading()
                            },
                            onSuccess = {
                                adapter.mContext.toastHide()
                                p1.isClickable = true
                                resume.resumeInfo.is_follow = "0"
                                binding.resume = resume
                            }
                        )
                    }
                )
        } else {
            adapter.companyViewModel.addFollow(resume.resumeInfo.user_id)
                .observe(adapter.mContext as LifecycleOwner,
                    Observer { res ->
                        res.doOnActionEx(
                            onFailure = { code, msg ->
                                p1.isClickable = true
                                adapter.mContext.toastError(msg)
                            },
                            onLoading = {
                                p1.isClickable = false
                                adapter.mContext.toastLoading()
                            },
                            onSuccess = {
                                adapter.mContext.toastHide()
                                p1.isClickable = true
                                resume.resumeInfo.is_follow = "1"
                                binding.resume = resume
                            }
                        )
                    }
                )
        }
    }
}
