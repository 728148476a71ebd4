/*
 * Opens a chat with a resume's owner tied to one of the company's jobs. With no cached talk_job_id
 * it fetches the company's job list, formats each job as "job_id|job_title", and opens the chat
 * directly when there is exactly one job, otherwise shows a "选择职位" picker dialog. The chosen entry
 * is stored in talk_job_id, so later taps skip the fetch and reuse it. The chat target is the
 * owner's user_id prefixed with "dpy".
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.view.Builder
import com.xm.androidlv.extentions.doOnActionEx

class ShowResumeInfoTalkClick(
    private val adapter: ResumeAdapter,
    private val resume: ResumeData
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // isNullOrBlank means an empty or whitespace-only id also triggers the fetch.
        if (resume.resumeInfo.talk_job_id.isNullOrBlank()) {
            adapter.companyViewModel.getCompanyJobList()
                .observe(adapter.mContext as LifecycleOwner,
                    Observer { res ->
                        res.doOnActionEx(
                            onFailure = { code, msg -> adapter.mContext.toastError(msg) },
                            onLoading = { adapter.mContext.toastLoading() },
                            onSuccess = { list ->
                                adapter.mContext.toastHide()
                                val data = list?.map { it.job_id + "|" + it.job_title }
                                if (!data.isNullOrEmpty() && data.size == 1) {
                                    // With a single job_id "12" titled "Cook", the job argument is
                                    // "12|Cook" and the target is "dpy" plus user_id.
                                    ChatActivity.goWithJobId(adapter.mContext, "dpy${resume.resumeInfo.user_id}", data[0])
                                    // Caching the entry here makes the next tap go straight to the
                                    // else branch.
                                    resume.resumeInfo.talk_job_id = data[0]
                                } else {
                                    // A null or empty list also lands here, so the dialog is built
                                    // with whatever data holds, possibly no entries.
                                    XiaoMeiDialog(adapter.mContext).default.reBuild(
                                        Builder()
                                            .setTitle("选择职位")
                                            .setData(data)
                                            .setBuildListener(Builder.BuildListener { params, _, _ ->
                                                ChatActivity.goWithJobId(adapter.mContext, "dpy${resume.resumeInfo.user_id}", params)
                                                // params is the picked "job_id|job_title" string,
                                                // cached like the single-job case.
                                                resume.resumeInfo.talk_job_id = params
                                            })
                                    ).show()
                                }
                            }
                        )
                    }
                )
        } else {
            // The cached value keeps the "job_id|job_title" form it was stored in.
            ChatActivity.goWithJobId(adapter.mContext, "dpy${resume.resumeInfo.user_id}", resume.resumeInfo.talk_job_id)
        }
    }
}
