/*
 * Reacts to a loaded count once the resource finishes. A positive count builds a UsePropDialog
 * labelled with that count, and both of its callbacks run the unlock action and then dismiss it. A
 * count of zero or less opens PayPropActivity with type "6", and a null count does nothing.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import androidx.lifecycle.Observer

import com.ralvinia.quavorio.kotlin.ui.activity.company.PayPropActivity
import com.ralvinia.quavorio.kotlin.view.dialog.UsePropDialog
import com.xm.androidlv.extentions.doOnActionEx
import com.xm.androidlv.net.resource.Resource

internal class UnlockVideoObserver(
    private val resumeAdapter: ResumeAdapter,
    private val resumeVideoCard: () -> Unit
) : Observer<Resource<Int>> {
    override fun onChanged(resource: Resource<Int>) {
        resource.doOnActionEx(onDone = {
            it?.let { count ->
                if (count > 0) {
                    UsePropDialog(resumeAdapter.mContext, "视频卡", count, { _, dialog ->
                        resumeVideoCard()
                        dialog.dismiss()
                    }) { _, dialog ->
                        resumeVideoCard()
                        dialog.dismiss()
                    }
                } else {
                    PayPropActivity.go(resumeAdapter.mContext, "6")
                }
            }

        });
    }
}
