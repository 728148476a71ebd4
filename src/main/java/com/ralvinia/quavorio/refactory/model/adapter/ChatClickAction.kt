/*
 * Opens a bottom-sheet dialog offering two kinds of interview invitation for one resume. Each
 * button starts its activity with the resume id, then closes the sheet.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.refactory.ui.company.InviteInterviewActivity
import com.ralvinia.quavorio.refactory.ui.company.RemoteInterviewActivity

class ChatClickAction(private val adapter: ResumeAdapter, val resumeId: String) : (View) -> Unit {
    override fun invoke(p1: View) {
        // 弹出底部弹窗
        BaseDialog(adapter.mContext).show {
            setCustomView(R.layout.layout_resume_chat_bottom, block = {
                click(R.id.btn_interview_invite) { _, dialog ->
                    InviteInterviewActivity.go(mContext, resumeId)
                    // Dismissing after starting the activity means the sheet is gone when the user
                    // comes back.
                    dialog.dismiss()
                }
                click(R.id.btn_remote_invite) { view, dialog ->
                    RemoteInterviewActivity.go(mContext, resumeId)
                    dialog.dismiss()
                }
            })
            // Applies bottom placement once the dialog is created.
            init { bottomConfig(it) }
        }
    }

}
