/*
 * Builds a download-progress dialog for a remote APK once, through BaseDialog, when the object is
 * constructed. Callers then push percentages through setProgress and open or close it with show
 * and dismiss.
 */
package com.ralvinia.quavorio.refactory.views.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.refactory.model.data.RemoteApkData

class DownLoadProgressDialog(private val context:Context , private val apkData: RemoteApkData) {
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mProgressText: TextView
    /**
     * setProgress needs the setCustomView callback to have assigned mProgressBar and
     * mProgressText; reading them before that throws UninitializedPropertyAccessException.
     */
    private val mDialog = initDialog()
    private fun initDialog(): Dialog {
        return BaseDialog(context).create {
            init {
                defaultConfig(it)
                // The back key and outside taps cannot close it, so the close button or dismiss()
                // must end it.
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
            }
            setCustomView(R.layout.dialog_download_apk) { v ->
                mProgressBar = v.findViewById(R.id.progress_bar)
                mProgressText = v.findViewById(R.id.tv_progress)
                text(R.id.tv_title) { text = context.getString(R.string.download_apk_title, apkData.version) }

                click(R.id.btn_close) { _, dialog -> dialog.dismiss() }
                // A mandatory update cannot be closed
                if(apkData.isMustUpdate()) v.findViewById<View>(R.id.btn_close).visibility = View.GONE
                else v.findViewById<View>(R.id.btn_close).visibility = View.VISIBLE
            }
        }
    }


    /**
     * The same value drives the bar and the label, so 42 gives bar progress 42 and "42%" text.
     */
    fun setProgress(progress : Int){
        mProgressBar.progress = progress
        mProgressText.text = "已完成$progress%"
    }

    fun show() = mDialog.show()
    fun dismiss() = mDialog.dismiss()
}
