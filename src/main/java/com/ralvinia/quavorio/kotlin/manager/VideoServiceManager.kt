/*
 * Runs video jobs as a started, unbound Android service. Each start request either composes a
 * video from a config and then uploads it, or uploads an existing file directly. Progress and
 * outcome are posted on the default EventBus as a per-job VideoUploadEventData, with composing
 * filling the first half of totalProgress and uploading the second half. Uploads go through a
 * VideoReleasePresenter whose view wraps this service and sets the shared event field to its own
 * job's event before forwarding each callback. A job ends with stopSelf and its start id, which
 * stops the service only when that id is the latest start request.
 */
package com.ralvinia.quavorio.kotlin.manager

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.os.IBinder
import android.util.Log
import android.util.TypedValue

import com.aliyun.qupai.editor.AliyunICompose
import com.aliyun.qupai.editor.AliyunIComposeCallBack
import com.aliyun.qupai.editor.impl.AliyunComposeFactory
import com.ralvinia.quavorio.base.QuavoRioApplication
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.data.VideoUploadEventData
import com.ralvinia.quavorio.kotlin.mvp.contract.VideoReleaseContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.VideoReleasePresenter

import java.io.FileOutputStream
import java.io.IOException

import org.greenrobot.eventbus.EventBus

class VideoServiceManager : Service(), VideoReleaseContract.View {
    override fun showCover(cover: Any?, type: VideoReleasePresenter.CoverType) {

    }

    override fun bindContext(): Context {
        // Returns the application's base context rather than this service's own context.
        return QuavoRioApplication.getInstance().baseContext
    }

    override fun startLoading() {

    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {

    }

    override fun releaseFailed() {
        event.isFailed = true
        EventBus.getDefault().post(event)
        stopSelf(event.eventId)
    }


    override fun showReleaseProgress(progress: Int) {
        // Upload progress maps onto the second half of the bar: 0 gives 50, 100 gives 100, and 37
        // gives 50 + 18 = 68 after integer division.
        event.totalProgress = 50 + progress / 2
        EventBus.getDefault().post(event)
    }

    override fun releaseSuccess() {
        event.isUploadComplate = true
        EventBus.getDefault().post(event)
        // Stops only after the final event is posted, and not while a later job runs.
        stopSelf(event.eventId)
    }


    /**
     * The event of the job whose release callback runs; each job's view (see release) sets it
     * before the callbacks above read it.
     */
    private lateinit var event: VideoUploadEventData

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val config = it.getStringExtra("config")
            // With no output path the request is dropped: no event is posted and stopSelf is never
            // called for this start id.
            val outputPath = it.getStringExtra("output_path") ?: return@let
            val videoId = it.getStringExtra("video_id")
            val justRelease = it.getBooleanExtra("just_release", false)
            val description = it.getStringExtra("description").orEmpty()
            val thumbnailPath = it.getStringExtra("thumbnail_path")
            val event = VideoUploadEventData()
            // startId identifies the job; each job's callbacks post its own event, so a second
            // upload started meanwhile leaves the first one's alone.
            event.eventId = startId
            // With just_release set, the file at outputPath is uploaded as it is, using the given
            // description and thumbnail. Otherwise it is composed first.
            if (justRelease) {
                release(event, videoId, outputPath, description, thumbnailPath)
            } else {
                compose(event, config, outputPath, videoId)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means the service can only be started, never bound.
        return null
    }


    private fun compose(event: VideoUploadEventData, config: String?, outputPath: String, videoId: String?) {
        val compose: AliyunICompose = AliyunComposeFactory.createAliyunCompose()
        compose.init(QuavoRioApplication.getInstance().baseContext)
        event.isComposeComplate = false
        event.isUploadComplate = false
        compose.compose(config, outputPath, object : AliyunIComposeCallBack {
            // An error ends the job: its event is posted as failed and the service may stop.
            override fun onComposeError(errorCode: Int) {
                Log.e("onComposeProgress", errorCode.toString())
                event.isFailed = true
                EventBus.getDefault().post(event)
                stopSelf(event.eventId)
            }

            override fun onComposeProgress(progress: Int) {
                Log.e("onComposeProgress", progress.toString())
                // Composing fills the first half of the bar, so a progress of 75 posts 37.
                event.totalProgress = progress / 2
                EventBus.getDefault().post(event)
            }

            override fun onComposeCompleted() {
                Log.e("onComposeCompleted", "onComposeCompleted")
                event.isComposeComplate = true
                // The posted cover is the scaled first frame, or null when no frame could be read.
                event.cover = generateThumbnail(outputPath)
                EventBus.getDefault().post(event)
                // Uploading continues with the same event, so totalProgress goes on from 50.
                composeComplete(event, outputPath, videoId)
            }
        })
    }

    private fun composeComplete(event: VideoUploadEventData, outputPath: String, videoId: String?) {
        // Decodes its own scaled bitmap, because generateThumbnail recycles each frame it decodes
        // and returns a new one.
        val bitmap = generateThumbnail(outputPath)
        // One file per job, so a job composed meanwhile does not overwrite the cover this one uploads.
        val tempPath = "${getExternalFilesDir(null)!!}${java.io.File.separator}thumbnail_${event.eventId}.jpg"
        try {
            // use closes the stream even if compress throws. An IOException is only printed, and
            // the upload still runs with tempPath.
            FileOutputStream(tempPath).use {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Composed jobs are uploaded with an empty description.
        release(event, videoId, outputPath, "", tempPath)
    }

    private fun release(event: VideoUploadEventData, videoId: String?, outputPath: String, description: String, thumbnailPath: String?) {
        // Fresh upload instance and presenter per call; the presenter's view is this service, with
        // this job's event set before each progress and outcome callback.
        val mCompose = AliyunComposeFactory.createAliyunVodCompose()
        mCompose.init(QuavoRioApplication.getInstance().baseContext)
        val mPresenter = VideoReleasePresenter()
        // Delegating by this forwards every other View method to the service unchanged. Only the
        // three callbacks that read the shared event field are overridden.
        mPresenter.attachView(object : VideoReleaseContract.View by this {
            override fun showReleaseProgress(progress: Int) {
                // Sets the field just before the service's method reads it, so with two uploads
                // running, each callback posts its own job's event.
                this@VideoServiceManager.event = event
                this@VideoServiceManager.showReleaseProgress(progress)
            }

            override fun releaseSuccess() {
                this@VideoServiceManager.event = event
                this@VideoServiceManager.releaseSuccess()
            }

            override fun releaseFailed() {
                this@VideoServiceManager.event = event
                this@VideoServiceManager.releaseFailed()
            }
        })
        mPresenter.release(mCompose, videoId, outputPath, description, thumbnailPath)
    }

    /**
     * 缩率图
     */
    private fun generateThumbnail(outputPath: String): Bitmap? {
        // 获取缩略图
        val metadataRetriever = MediaMetadataRetriever()
        // finally releases the retriever even when setDataSource throws, in which case the
        // exception propagates. A null frame returns null.
        val bitmap = try {
            metadataRetriever.setDataSource(outputPath)
            metadataRetriever.getFrameAtTime(0)
        } finally {
            metadataRetriever.release()
        } ?: return null
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        val px = TypedValue.applyDimension( //把dp值转化为px
            TypedValue.COMPLEX_UNIT_DIP, 340f,
            resources.displayMetrics
        ).toInt()
        // Scales so the longer side becomes 340dp in pixels. At density 3, px is 1020, so a
        // 1920x1080 frame gives scale 1920/1020 ≈ 1.882 and about 1020x574. A 640x360 frame gives
        // scale ≈ 0.627 and is enlarged to the same size.
        val scale = if (width > height) {
            width / px
        } else {
            height / px
        }
        return scaleBitmap(bitmap, scale)
    }

    private fun scaleBitmap(bmp: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix()
        // The matrix uses the reciprocal of scale, because scale is source size over target size.
        // filter is false, so no bilinear filtering is applied.
        matrix.setScale(1 / scale, 1 / scale)
        val bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
        // Recycles the source, so callers must not use bmp after this call.
        bmp.recycle()
        return bitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("service..onDestroy", "onDestroy")
    }

}
