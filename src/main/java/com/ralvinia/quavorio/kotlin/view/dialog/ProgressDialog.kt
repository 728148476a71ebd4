/*
 * A dialog around a circular progress view whose fill is set through setPorgress. Touches outside
 * the dialog do not close it.
 */
package com.ralvinia.quavorio.kotlin.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.view.FillCircleProgressView

class ProgressDialog(context: Context) : Dialog(context,R.style.dialog_style) {

    /**
     * The lookup needs the content view that onCreate sets, so call setPorgress only after the
     * dialog has been shown.
     */
    private val progressView by lazy {
        findViewById<FillCircleProgressView>(R.id.progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_video_download_dialog)
        val lp = window!!.attributes
        // A dim amount of zero together with FLAG_DIM_BEHIND leaves the background undarkened. The
        // edited attributes take effect when they are assigned back to the window.
        lp.dimAmount = 0.0f
        window!!.addFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window!!.attributes =lp
        setCanceledOnTouchOutside(false)
    }

    fun setPorgress(progress : Int){
        progressView.setProgress(progress)
    }

    override fun dismiss() {
        super.dismiss()
    }
}
