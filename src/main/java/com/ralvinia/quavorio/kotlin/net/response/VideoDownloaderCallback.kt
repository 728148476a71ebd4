/*
 * Drives a progress dialog from downloader events: the dialog is shown on start, updated on each
 * progress event, and dismissed on stop or finish. On finish it also broadcasts a media-scan
 * request for the saved file and shows a toast through the given context. Every event is logged at
 * error level.
 */
package com.ralvinia.quavorio.kotlin.net.response

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.aliyun.downloader.FileDownloaderCallback
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.view.dialog.ProgressDialog
import java.io.File

class VideoDownloaderCallback(val context: Context) : FileDownloaderCallback() {

    /**
     * Built on first access and then shared by all the callbacks, so every event acts on the same
     * dialog.
     */
    private val progressDialog by lazy {
        ProgressDialog(context)
    }

    override fun onStart(downloadId: Int, soFarBytes: Long, totalBytes: Long, preProgress: Int) {
        super.onStart(downloadId, soFarBytes, totalBytes, preProgress)
        Log.e("onStart", "onStart")
        progressDialog.show()
    }

    override fun onProgress(downloadId: Int, soFarBytes: Long, totalBytes: Long, speed: Long, progress: Int) {
        super.onProgress(downloadId, soFarBytes, totalBytes, speed, progress)
        Log.e("onProgress", progress.toString())
        // The downloader's progress value is passed straight to the dialog without rescaling.
        progressDialog.setPorgress(progress)
    }

    override fun onWait(downloadId: Int) {
        super.onWait(downloadId)
        Log.e("onWait", "onWait")
    }

    override fun onStop(downloadId: Int, soFarBytes: Long, totalBytes: Long, progress: Int) {
        super.onStop(downloadId, soFarBytes, totalBytes, progress)
        Log.e("onStop", "onStop")
        progressDialog.dismiss()
    }

    override fun onFinish(downloadId: Int, path: String) {
        super.onFinish(downloadId, path)
        Log.e("onFinish", path)
        progressDialog.dismiss()
        // Ask the media scanner to index the saved video so it shows up in the gallery
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // Uri.fromFile gives a file URI for the reported path, which the scan broadcast carries as
        // its data.
        val uri = Uri.fromFile(File(path))
        intent.data = uri
        context.sendBroadcast(intent)
        context.toastCorrect("视频已保存至相册")
    }
}
