/*
 * Publishes a composed video and prepares its cover preview. release gives VideoUploadModel the
 * compose client and an UploadCallBack and starts with the thumbnail path. The callback then picks
 * the next step on each success and relays progress and failure to the view. A cover either
 * reaches the view as a file Uri or is decoded and shrunk on a background thread, then handed back
 * on the UI thread.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.util.TypedValue

import com.aliyun.qupai.editor.AliyunIVodCompose
import com.aliyun.qupai.editor.impl.AliyunVodCompose
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.data.AliyunSignVideoData
import com.ralvinia.quavorio.kotlin.extentions.UiThread
import com.ralvinia.quavorio.kotlin.mvp.contract.VideoReleaseContract
import com.ralvinia.quavorio.kotlin.mvp.model.VideoUploadModel

import java.io.File

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class VideoReleasePresenter : BasePresenter<VideoReleaseContract.View>(),
        VideoReleaseContract.Presenter {

    private val mVideoModel by lazy { VideoUploadModel() }

    override fun release(mComposeClient: AliyunVodCompose,
                         videoId: String?, videoPath: String, description: String, thumbnailPath: String?) {
        // The view is checked before the loading state is shown; thumbnailPath must not be null,
        // because !! throws a NullPointerException.
        checkViewAttached()
        mView?.startLoading()
        mVideoModel.apply {
            mClient = mComposeClient
            mCallBack = UploadCallBack(videoId, videoPath, description)
        }.upload(thumbnailPath!!)
    }


    /**
     * Chooses how the cover reaches the view: BITMAP is decoded and shrunk in the background,
     * while URI passes the file as is. The type is echoed back in showCover.
     */
    enum class CoverType {
        BITMAP,
        URI
    }

    fun loadCover(path: String, type: CoverType) {
        when (type) {
            VideoReleasePresenter.CoverType.BITMAP -> loadCoverBitmap(path, type)
            VideoReleasePresenter.CoverType.URI -> loadCoverUri(path, type)
        }
    }

    private fun loadCoverUri(path: String, type: CoverType) {
        val file = File(path)
        // A missing file returns without any view call, as the bitmap path also does.
        if (!file.exists()) {
            return
        }
        mView?.showCover(Uri.fromFile(file), type)
    }

    private fun loadCoverBitmap(path: String, type: CoverType) {
        // The 240dp limit is turned into pixels on the calling thread; at density 3 it is 720.
        val mMaxLimitSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240f, mContext?.resources?.displayMetrics).toInt()

        doAsync {
            if (!File(path).exists()) {
                return@doAsync
            }
            val options = BitmapFactory.Options()
            // This first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val srcWidth = options.outWidth.toFloat()
            val srcHeight = options.outHeight.toFloat()
            // The longer side sets the factor: a 1440x1080 image against 720 gives 2, so the full
            // decode is later shrunk to 720x540.
            val scale = if (srcWidth > srcHeight) srcWidth / mMaxLimitSize.toFloat() else srcHeight / mMaxLimitSize.toFloat()
            // An image within the limit is kept as is, skipping the extra bitmap copy.
            val needScale = scale > 1f
            options.inJustDecodeBounds = false
            var bmp = BitmapFactory.decodeFile(path, options)
            if (needScale) {
                bmp = scaleBitmap(bmp, scale)
            }
            uiThread {
                mView?.showCover(bmp, type)
            }
        }
    }

    internal fun scaleBitmap(bmp: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix()
        matrix.setScale(1f / scale, 1f / scale)
        val bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
        // The source is recycled, so callers must use only the returned bitmap.
        bmp.recycle()
        return bitmap
    }


    inner class UploadCallBack(val videoId: String?,
                               val videoPath: String,
                               val description: String) : AliyunIVodCompose.AliyunIVodUploadCallBack {

        var aliyunVideoSign: AliyunSignVideoData? = null

        override fun onUploadRetry(code: String?, message: String?) {}

        override fun onUploadRetryResume() {}

        override fun onUploadProgress(uploadedSize: Long, totalSize: Long) {
            // Multiplying before dividing keeps the percentage from truncating to zero; 512 of
            // 2048 gives 25.
            val progress = (uploadedSize * 100 / totalSize).toInt()
            Log.d("onUploadProgress", progress.toString())
            mContext?.UiThread {
                mView?.showReleaseProgress(progress)
            }
        }

        override fun onUploadTokenExpired() {}

        override fun onUploadFailed(errorCode: String?, errorMessage: String?) {
            mContext?.UiThread {
                mView?.releaseFailed()
            }
        }

        override fun onUploadSucceed() {
            // The client's state tells which upload just finished. During the image stage, success
            // starts the video upload; in any other state, the server is updated with the id and
            // description.
            if (mVideoModel.mClient?.state == AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING) {
                mVideoModel.uploadVideo(videoPath)
            } else {
                mVideoModel.updateServer(videoId, description)
            }
        }

        fun onUpdateServerSuccess() {
            mContext?.UiThread {
                mView?.releaseSuccess()
            }
        }
    }


}
