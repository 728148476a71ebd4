package com.ralvinia.quavorio.refactory.views.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog

class PayDialog(private val context: Context) {

    /**
     * payAction gets the backend's pay_type: "1" from the zhifubao (Alipay) button and "2" from
     * weixin, and runs before the dialog is dismissed.
     */
    fun show(payAction: (payType : String) -> Unit) {
        BaseDialog(context).show {
            setCustomView(R.layout.dialog_pay) {
                // Each button passes its payment type code to payAction
                click(R.id.zhifubao) { _, dialog ->
                    payAction("1")
                    dialog.dismiss()
                }
                click(R.id.weixin) { _, dialog ->
                    payAction("2")
                    dialog.dismiss()
                }
            }
            init {
                // Full-width sheet pinned to the bottom; zero decor padding lets the layout reach
                // the screen edges.
                it.window.run {
                    setGravity(Gravity.BOTTOM)
                    attributes = attributes.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    setWindowAnimations(R.style.mystyle)
                    decorView.setPadding(0, 0, 0, 0)
                }
            }
        }
    }
}
