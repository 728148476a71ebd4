/*
 * Shows a centered dialog with no title bar, holding a prop's title and description and a cancel
 * and a use button. Callers must call setData before show, because show reads mPropData at once.
 * The use button dismisses the dialog and then passes the prop's link_type, as an Int, to the
 * callback registered with onUseAndGoWhere.
 */
package com.ralvinia.quavorio.kotlin.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.data.PropData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.utils.JobUtils
import kotlinx.android.synthetic.main.dialog_prop.*

class PropDialog(context: Context) : Dialog(context) {

    // lateinit, so any read before setData (in show or on the use click) throws
    // UninitializedPropertyAccessException.
    private lateinit var mPropData: PropData
    // Stays null until onUseAndGoWhere is called; while null, the use button only dismisses.
    private var block: ((res: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_prop)
        this.window.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        // Leaves a 20dp margin on each side; if 20.dp2px() gives 60, a 1080px-wide screen yields a
        // 960px dialog.
        lp.width = JobUtils.getScreenWidth(context) - 20.dp2px() * 2
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window.attributes = lp
        this.window.setWindowAnimations(R.style.PropStyle)
        initView()
    }

    fun setData(data: PropData): PropDialog {
        this.mPropData = data
        return this
    }

    private fun initView() {
        btnCancel._onClickWithoutFast {
            dismiss()
        }
        btnUse._onClickWithoutFast {
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // screen does not leave this dialog on top.
            dismiss()
            conResume()
        }
    }

    private fun conResume() {
        block?.invoke(mPropData.link_type.toInt())
    }

    override fun show() {
        // The texts are set after super.show() because the first show runs onCreate, which
        // inflates the layout the synthetic views read from.
        super.show()
        labelResume.text = mPropData.prop_title
        tvDesc.text = mPropData.adwords
    }

    fun onUseAndGoWhere(block: (res: Int) -> Unit) {
        this.block = block
    }
}
