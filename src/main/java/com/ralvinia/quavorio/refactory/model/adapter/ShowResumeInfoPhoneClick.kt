/*
 * Handles a tap on a resume's phone action by requesting the owner's number from the adapter's
 * companyViewModel and observing the result with the adapter's context as lifecycle owner. A
 * successful reply with status "1" passes the mobile to IntentUtil.call, marks the resume as
 * contacted and rebinds it. Any other reply shows its message and routes to the VIP center.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.databinding.ActivityResumeBinding
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.xm.androidlv.extentions.doOnActionEx
import com.xm.androidlv.utils.IntentUtil

class ShowResumeInfoPhoneClick(
    private val adapter: ResumeAdapter,
    private val resume: ResumeData,
    private val binding: ActivityResumeBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        adapter.companyViewModel.getUserPhone(resume.resumeInfo.user_id)
            .observe(adapter.mContext as LifecycleOwner,
                Observer { res ->
                    res.doOnActionEx(
                        onFailure = { code, msg -> adapter.mContext.toastError(msg) },
                        onLoading = {
                            adapter.mContext.toastLoading()
                        },
                        onSuccess = { data ->
                            adapter.mContext.toastHide()
                            if (data != null && data.status == "1") {
                                // Only a non-null reply whose status is exactly "1" reaches here.
                                IntentUtil.call(adapter.mContext, data.mobile)
                                // The contacted flag lives on the resume itself, not on
                                // resumeInfo; rebinding afterwards lets the layout show the new
                                // state.
                                resume.is_contacted = "1"
                                binding.resume = resume
                            } else {
                                // A null reply gives an empty message, and the VIP route still
                                // follows.
                                adapter.mContext.toastError(data?.message ?: "")
                                RouterUtil.routeVipCenter(adapter.mContext)
                            }
                        }
                    )
                }
            )


    }
}
