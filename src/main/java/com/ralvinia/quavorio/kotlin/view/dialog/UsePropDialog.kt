/*
 * Constructing an instance immediately builds and shows a BaseDialog with the prop-count layout;
 * no reference to the dialog is kept. The title is formatted from count and title. Each of the two
 * buttons forwards the clicked view and the dialog to the matching caller lambda, which decides
 * whether to dismiss.
 */
package com.ralvinia.quavorio.kotlin.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.ralvinia.quavorio.R

class UsePropDialog(
        context: Context,
        val title: String,
        val count: Int,
        private val useBlock: (View, Dialog) -> Unit,
        private val defaultBlock: (View, Dialog) -> Unit
) {
    init {
        BaseDialog(context).show {
            init {
                defaultConfig(it)
            }
            setCustomView(R.layout.dialog_prop_count) {
                text(com.hyphenate.easeui.R.id.tvTitle) {
                    // The format string takes count as its first argument and title as its second.
                    this.text = this@show.mContext.getString(R.string.dialog_prop_count,
                            this@UsePropDialog.count, this@UsePropDialog.title)
                }
                click(R.id.btnUse, useBlock)
                click(R.id.btnDefault, defaultBlock)
            }
        }
    }
}
