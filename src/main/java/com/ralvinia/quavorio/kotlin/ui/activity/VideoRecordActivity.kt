/*
 * Hosts a portrait camera screen that records a video in clips through the Aliyun recorder, tracks
 * their running length on a timeline and clock, and either returns the result or opens an editor
 * or release screen. Launch extras set the length limit, the import button, result mode and
 * camera; lazy fields build the recorder, clip manager and encoding parameters on first use.
 * Control actions come from the presenter as cameraControl, onStartRecord, onPauseRecord,
 * onDeleteClip and onRecordFinish calls. Recorder callbacks arrive off the UI thread and are
 * posted back with runOnUiThread. A finished recording goes through onNext; a picked local file
 * goes through getLocalVideo and composeComplete.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.TypedValue
import android.view.SurfaceView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.aliyun.common.utils.MySystemParams
import com.aliyun.qupai.import_core.AliyunImportCreator
import com.aliyun.recorder.AliyunRecorderCreator
import com.aliyun.recorder.supply.AliyunIClipManager
import com.aliyun.recorder.supply.AliyunIRecorder
import com.aliyun.recorder.supply.RecordCallback
import com.aliyun.svideo.sdk.external.struct.common.AliyunClip
import com.aliyun.svideo.sdk.external.struct.common.AliyunDisplayMode
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.AliYunMediaInfo
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.mvp.contract.VideoRecordContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.VideoRecordPresenter
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.kotlin.view.video.RecordControlView
import com.ralvinia.quavorio.shortvideo.OrientationDetector
import com.ralvinia.quavorio.shortvideo.view.RecordTimelineView
import com.ralvinia.quavorio.utils.JobUtils
import com.qu.preview.callback.OnFrameCallBack
import com.peldavik.base.util.FileUtil
import com.peldavik.base.util.OSUtils
import com.peldavik.base.util.PermissionUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class VideoRecordActivity : KotlinBaseActivity(), VideoRecordContract.View {

    /**
     * The delegate exists before the init block at the end of the class body runs, so attachView
     * there is called on this instance.
     */
    internal val mPresenter: VideoRecordPresenter by lazy { VideoRecordPresenter() }

    /**
     * Total recorded milliseconds: the completed clips plus the clip in progress, written by
     * onProgress and onDeleteClip. onBackPressed asks for confirmation whenever it is above zero.
     */
    internal var recordTime = 0



    private var MIN_RECORD_TIME: Int = 0



    /**
     * Set when the recorder reports the maximum duration. onComplete then finishes the recording
     * automatically; onDeleteClip and a too-short clip clear it.
     */
    internal var isRecordTimeMaxValue = false



    /**
     * Used with TEST_VIDEO_HEIGHT as the capture size passed to the recorder's MediaInfo in
     * initRecorder.
     */
    private val TEST_VIDEO_WIDTH = 720



    private val TEST_VIDEO_HEIGHT = 1280



    /**
     * Created on the first showPermission call and reused, so repeated denials never stack
     * dialogs.
     */
    private var openAppDetDialog: AlertDialog? = null

    /**
     * Read in initData and forwarded unchanged to the editor or release screen.
     */
    private var videoId: String? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen never starts in another orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)

        MySystemParams.getInstance().init(this)
        //检查权限
        if (!PermissionUtils.checkPermissionsGroup(this, permission)) {
            // The answer arrives in onRequestPermissionsResult, which hands the grant results to
            // the presenter.
            PermissionUtils.requestPermissions(this, permission, PERMISSION_REQUEST_CODE)
        }


    }


    override fun bindLayoutId(): Int = R.layout.layout_video_record


    override fun bindContext(): VideoRecordActivity = this


    override fun initStatusBar() {
        initStatusBar(Color.BLACK)
    }


    override fun initView() {
        super.initView()

        // 设置视频录制view的尺寸
        initRecordView()

        // 初始化sdk相关
        initRecorder()


        // 录制进度条控件的设置
        val recordTimeLine = findViewById<RecordTimelineView>(R.id.record_time_line)
        recordTimeLine.setColor(
                R.color.main_color,
                R.color.holo_red_light,
                R.color.video_black_opacity_70pct,
                R.color.transparent_black
        )
        // Reading mClipManager here is its first access, so the lazy block applies the limits from
        // mRecordParams before the timeline copies them.
        recordTimeLine.setMaxDuration(mClipManager.maxDuration)
        recordTimeLine.setMinDuration(mClipManager.minDuration)

        //设置底部栏的控制器
        findViewById<RecordControlView>(R.id.control_view).mPresenter = mPresenter
        //设置是否显示移入本地按钮
        findViewById<RecordControlView>(R.id.control_view).setShowImport(showImport)

    }

    /**
     * 设置视频录制view的尺寸
     *
     */
    private fun initRecordView() {
        val surfaceView = findViewById<SurfaceView>(R.id.record_view)
        val layoutParams = surfaceView.layoutParams
        // The preview surface fills the screen's real width and height, not just the app window.
        layoutParams.width = JobUtils.getScreenWidth(this)
        layoutParams.height = JobUtils.getScreenRealHeight(this)
        surfaceView.layoutParams = layoutParams
    }

    override fun initData() {
        super.initData()

        // An empty string is stored when the preference has no value.
        videoId = PreferenceUtil.get("video_id", "") as String
    }

    override fun initListener() {
        super.initListener()
        initOrientationListener()

        // Every callback that touches views posts to the UI thread, since the recorder may call
        // from its own threads.
        mRecorder.setRecordCallBack(object : RecordCallback {
            override fun onDrawReady() {

            }

            override fun onPictureBack(bitmap: Bitmap?) {

            }

            override fun onPictureDataBack(data: ByteArray?) {

            }

            override fun onFinish(outputPath: String?) {
                runOnUiThread {
                    // Total length of the recorded clips, passed to onNext as the end time of the
                    // imported clip.
                    val currentDuration = mClipManager.duration

                    onNext(outputPath!!, currentDuration)
                }
            }

            override fun onComplete(isValid: Boolean, duration: Long) {
                runOnUiThread {

                    //录制时长过短就删除该片段
                    handleStopRCallBack(isValid, duration)

                    // Finishes automatically only when the clip that hit the limit was kept. A
                    // discarded one leaves recording open.
                    if (isRecordTimeMaxValue && isValid) {
                        mPresenter.recordFinish()
                    }
                }
            }

            override fun onInitReady() {

            }

            override fun onMaxDuration() {
                // Set before posting, so onComplete sees it even if it arrives before the posted
                // UI task runs.
                isRecordTimeMaxValue = true
                runOnUiThread {
                    //录制达到最大时长
                    findViewById<RecordControlView>(R.id.control_view).RecordClipComplate(true)
                }
            }

            override fun onProgress(duration: Long) {
                // The clip manager holds completed clips only. Adding the current clip's duration
                // gives the total, e.g. 3000 ms saved plus 1500 ms in progress shows 00:04.
                val currentDuration = mClipManager.duration

                runOnUiThread {
                    // The timeline gets the in-progress clip length, not the total.
                    findViewById<RecordTimelineView>(R.id.record_time_line).setDuration(duration.toInt())
                    recordTime = (duration + currentDuration).toInt()
                    updateTime(recordTime / 1000)
                }

            }

            override fun onError(errorCode: Int) {
                runOnUiThread {
                    recordTime = 0
                    //录制出错后，重置进度条
                    handleStopRCallBack(false, 0)
                }
            }
        })


        mRecorder.setOnFrameCallback(object : OnFrameCallBack {

            override fun onFrameBack(data: ByteArray?, width: Int, height: Int, info: Camera.CameraInfo?) {


            }

            override fun onChoosePreviewSize(supportList: MutableList<Camera.Size>?, biggestSize: Camera.Size?): Camera.Size? {
                // Null leaves preview-size choice to the recorder.
                return null
            }

            override fun openFailed() {


            }


        })


        mRecorder.setOnAudioCallback { _, _ ->


        }

    }

    /**
     * 初始化旋转角度监听
     *
     */
    private fun initOrientationListener() {
        // Updates the recorder's rotation whenever the detector reports a change, so saved clips
        // follow how the device is held.
        orientationDetector.setOrientationChangedListener(object : OrientationDetector.OrientationChangedListener {
            override fun onOrientationChanged() {
                val rotation = calculateRotation()
                mRecorder.setRotation(rotation)
            }
        })
    }

    /**
     * 设置录制的角度
     *
     */
    private fun calculateRotation(): Int {
        var rotation: Int
        val orientation = orientationDetector.getOrientation()

        if ((45 <= orientation) && (orientation <= 134)) {
            rotation = 180
        } else if ((135 <= orientation) && (orientation <= 224)) {
            rotation = 270
        } else if ((225 <= orientation) && (orientation <= 314)) {
            rotation = 0
        } else {
            rotation = 90
        }


        if (mCameraType == CameraType.FRONT) {

            // Zero is left alone because 360 - 0 would be 360 rather than 0.
            if (0 != rotation) {
                rotation = 360 - rotation
            }

        }

        return rotation
    }

    /**
     * 片段录制结束时更新进度条，过短的片段会被删除
     *
     * @param isValid
     * @param duration
     */
    internal fun handleStopRCallBack(isValid: Boolean, duration: Long) {
        val mTimelineView = findViewById<RecordTimelineView>(R.id.record_time_line)
        if (mTimelineView != null) {
            if (!isValid) {

                mTimelineView.setDuration(0)
            } else {
                if (duration > 200) {

                    mTimelineView.setDuration(duration.toInt())
                    mTimelineView.clipComplete()

                } else {

                    mTimelineView.setDuration(0)

                    mClipManager.deletePart()

                    // The short clip was the one that hit the limit, so the total is below the
                    // maximum again.
                    isRecordTimeMaxValue = false
                }
            }
        }
    }


    /**
     * 剪辑的对象
     */
    internal val mClipManager: AliyunIClipManager by lazy {
        mRecorder.clipManager.apply {
            maxDuration = mRecordParams.maxVideoDuration
            minDuration = mRecordParams.minVideoDuration
        }
    }

    /**
     * Changed by the camera_type extra, by the single-camera fallback in initRecorder, and by
     * camera switching. calculateRotation reads it to decide on mirroring.
     */
    private var mCameraType: CameraType = CameraType.FRONT


    private val mBitrate = 4000000
    private val mFrameRate = 30
    private val mGop = 25
    private val mVideoQuality = VideoQuality.SSD
    private val mVideoCodec = VideoCodecs.H264_SOFT_FFMPEG

    /*
    * 获取录制对象
    * */
    private val mRecorder: AliyunIRecorder by lazy {
        // A single recorder per activity. Preview starts in onResume, stops in onPause and is
        // released in onDestroy.
        AliyunRecorderCreator.getRecorderInstance(this)
    }

    private val orientationDetector: OrientationDetector by lazy {
        OrientationDetector(this)
    }


    private fun initRecorder() {
        // "0" selects the back camera. Anything else, including no extra as sent by go, selects
        // the front camera.
        val type = intent.getStringExtra("camera_type")
        mCameraType = if (type == "0") CameraType.BACK else CameraType.FRONT

        val mediaInfo = MediaInfo()
        mediaInfo.videoWidth = TEST_VIDEO_WIDTH
        mediaInfo.videoHeight = TEST_VIDEO_HEIGHT
        mediaInfo.encoderFps = mFrameRate

        mRecorder.apply {
            setDisplayView(findViewById<SurfaceView>(R.id.record_view))
            setMediaInfo(mediaInfo)
            setVideoQuality(mVideoQuality)
            setVideoBitrate(mBitrate)
            // Reading videoPath here fixes the output file name for the life of the activity.
            setOutputPath(videoPath)
            setGop(mGop)
            setFocusMode(0)
            // A device with one camera is always put on the back camera, whatever was requested.
            mCameraType = if (cameraCount == 1) CameraType.BACK else mCameraType
            setCamera(mCameraType)
            setBeautyStatus(true)
        }

    }

    /**
     * 录制参数信息
     */
    private val mRecordParams: AliyunSnapVideoParam by lazy {
        AliyunSnapVideoParam.Builder().setResolutionMode(AliyunSnapVideoParam.RESOLUTION_720P)
                .setRatioMode(AliyunSnapVideoParam.RATIO_MODE_9_16).setRecordMode(2)
                .setBeautyLevel(80).setBeautyStatus(true).setCameraType(CameraType.FRONT)
                .setFlashType(FlashType.ON).setNeedClip(true).setVideoQuality(VideoQuality.SSD)
                .setGop(mGop).setVideoBitrate(mBitrate).setVideoCodec(mVideoCodec)
                .setMinVideoDuration(2000).setMaxVideoDuration(maxDuration).setMinCropDuration(2 * 1000).setFrameRate(mFrameRate).setCropMode(VideoDisplayMode.SCALE).build()
    }

    private val videoPath: String by lazy {
        initVideoPath()
    }

    private val MAX_RECORD_TIME = Integer.MAX_VALUE


    /**
     * 初始化视频路径
     *
     */
    private fun initVideoPath(): String {
        val childFile = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"
        val videoPath = childFile + File.separator + System.currentTimeMillis() + "-record.mp4"
        val parent = File(childFile)
        if (!parent.exists()) {
            parent.mkdirs()
        }
        return videoPath
    }

    /**
     * 初始化视频参数
     *
     */
    private fun initVideoParams(): AliyunVideoParam {
        return AliyunVideoParam.Builder()
                .gop(mGop)
                .bitrate(mBitrate)
                .crf(0)
                .frameRate(mFrameRate)
                .outputWidth(videoWidth)
                .outputHeight(videoHeight)
                .videoQuality(mVideoQuality)
                .scaleMode(VideoDisplayMode.SCALE)
                .videoCodec(mVideoCodec)
                .build()
    }

    private val videoWidth: Int
        get() {
            val width: Int
            // With RESOLUTION_720P set in mRecordParams this yields 720. Unlisted modes fall back
            // to 540.
            when (mRecordParams?.resolutionMode) {
                AliyunSnapVideoParam.RESOLUTION_360P -> width = 360
                AliyunSnapVideoParam.RESOLUTION_480P -> width = 480
                AliyunSnapVideoParam.RESOLUTION_540P -> width = 540
                AliyunSnapVideoParam.RESOLUTION_720P -> width = 720
                else -> width = 540
            }

            return width
        }

    private val videoHeight: Int
        get() {
            val width = videoWidth
            val height: Int
            // Height follows from width and ratio, e.g. 720 at 9:16 gives 720 * 16 / 9 = 1280, and
            // at 3:4 gives 960. An unknown ratio gives a square.
            when (mRecordParams?.ratioMode) {
                AliyunSnapVideoParam.RATIO_MODE_3_4 -> height = width * 4 / 3
                AliyunSnapVideoParam.RATIO_MODE_1_1 -> height = width
                AliyunSnapVideoParam.RATIO_MODE_9_16 -> height = width * 16 / 9
                else -> {
                    height = width
                }
            }

            return height
        }


    private val mVideoParam: AliyunVideoParam by lazy {
        initVideoParams()
    }

    private val REQUEST_CODE_PICK_ViDEO = 516

    /**
     * 页面跳转
     *
     */
    companion object {
        /**
         * Starts the recorder. When needResult is true the context must be an Activity, and the
         * result comes back under request code 101. No camera_type is sent, so the front camera is
         * used unless only one exists.
         */
        fun go(context: Context, duration: Int = 29 * 1000, showImport: Boolean = true, needResult: Boolean = false) {
            val pairs = arrayOf("duration" to duration, "show_import" to showImport,"need_result" to needResult)
            if (needResult) {
                (context as Activity).startActivityForResult<VideoRecordActivity>(101, *pairs)
            } else {
                context.startActivity<VideoRecordActivity>(*pairs)
            }
        }


        /**
         * Same as go but passes a camera type. The default "0" opens the back camera.
         */
        fun goForCameraType(context: Context, duration: Int = 29 * 1000, showImport: Boolean = true, needResult: Boolean = false,cameraType:String="0") {
            val pairs = arrayOf("duration" to duration, "show_import" to showImport,"need_result" to needResult,"camera_type" to cameraType)
            if (needResult) {
                (context as Activity).startActivityForResult<VideoRecordActivity>(101, *pairs)
            } else {
                context.startActivity<VideoRecordActivity>(*pairs)
            }
        }
    }

    private val permission = arrayOf(
            Manifest.permission.CAMERA,                     //相机
            Manifest.permission.RECORD_AUDIO,               //录音
            Manifest.permission.READ_EXTERNAL_STORAGE,      //读取储存
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val PERMISSION_REQUEST_CODE = 1000

    /**
     * The presenter decides what to do with the grant results; on denial it is expected to call
     * showPermission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            mPresenter.checkPermission(grantResults)
        }
    }

    private val maxDuration by lazy {
        // Milliseconds; 29000 when the extra is absent. This feeds the recording maximum through
        // mRecordParams.
        intent.getIntExtra("duration", 29 * 1000)
    }

    private val showImport by lazy {
        intent.getBooleanExtra("show_import", true)
    }

    private val needResult by lazy {
        // When true, onNext returns the recording to the caller instead of opening the editor.
        intent.getBooleanExtra("need_result", false)
    }


    /**
     * The type codes are 4 for flash, 2 for beauty and 1 for switching camera; any other code is
     * ignored.
     */
    override fun cameraControl(tag: Boolean, type: Int) {
        when (type) {
            // 闪光灯
            4 -> mRecorder.setLight(if (tag) FlashType.ON else FlashType.OFF)
            // 美颜
            2 -> mRecorder.setBeautyStatus(tag)
            // 切换摄像头
            1 -> {
                val switchCamera = mRecorder.switchCamera()
                // Maps the raw value returned by switchCamera back to a CameraType so rotation
                // mirroring stays correct.
                enumValues<CameraType>().forEach {
                    if (it.type == switchCamera) {
                        mCameraType = it
                    }
                }
            }
        }
    }

    override fun onStartRecord() {
        mRecorder.startRecording()
    }

    override fun onPauseRecord() {
        // Tells the control bar whether the total so far, in ms, meets the minimum before the
        // current clip stops.
        findViewById<RecordControlView>(R.id.control_view).RecordClipComplate(recordTime >= mClipManager.minDuration)

        mRecorder.stopRecording()
    }

    override fun onRecordFinish() {
        // The recorder later reports onFinish with the output path, which leads to onNext.
        mRecorder.finishRecording()
    }

    override fun startLoading() {

    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {

    }

    override fun request() {

    }


    /**
     * Formats seconds as mm:ss, e.g. 75 gives "01:15" and 5 gives "00:05".
     */
    internal fun updateTime(time: Int) {
        var second = ""
        var setTime = time

        if (setTime >= 60) {
            second = "0" + setTime / 60
            setTime %= 60
        } else {
            second = "00"
        }
        //不够两位，前面补0
        if (setTime < 10) {
            findViewById<TextView>(R.id.time).text = "$second:0$setTime"
        } else {
            findViewById<TextView>(R.id.time).text = "$second:$setTime"
        }
    }


    override fun showPermission() {
        // The dialog cannot be cancelled by tapping outside it. Only the two buttons close it, and
        // the positive one opens this app's system settings page.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.app_name) + "需要访问 \"相册\"、\"摄像头\" 和 \"外部存储器\"," + "否则会影响绝大部分功能使用, 请到 \"应用信息 -> 权限\" 中设置！")
        builder.setPositiveButton("去设置") { _, _ ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }

        builder.setCancelable(false)
        builder.setNegativeButton("暂不设置") { _, _ -> }

        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create()
        }

        if (!openAppDetDialog!!.isShowing) {
            openAppDetDialog!!.show()
        }
    }

    /**
     * Removes the newest clip from both the timeline and the clip manager, then resets the clock
     * from the manager's remaining total.
     */
    override fun onDeleteClip() {

        isRecordTimeMaxValue = false
        findViewById<RecordTimelineView>(R.id.record_time_line).deleteLast()

        // 删除上一段视频片段
        mClipManager.deletePart()

        recordTime = mClipManager.duration
        updateTime(mClipManager.duration / 1000)

        // With no clips left the control bar returns to its starting state. Below the minimum,
        // finishing is disabled again.
        if (mClipManager.duration == 0) {
            findViewById<RecordControlView>(R.id.control_view).showOriginView()
        } else if (mClipManager.duration < mClipManager.minDuration) {
            findViewById<RecordControlView>(R.id.control_view).RecordClipComplate(false)
        }

    }

    override fun onImportLocal() {

        // MIUI gets a PICK intent on the media store, with the type narrowed to video. Other
        // systems use the document picker, or GET_CONTENT before KitKat.
        if (OSUtils.isMiui()) {
            val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*")
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), REQUEST_CODE_PICK_ViDEO)
        } else {
            val intent = Intent()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //19以下使用该方法
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "video/*"
            } else {
                intent.action = Intent.ACTION_OPEN_DOCUMENT
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "video/*"
            }
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), REQUEST_CODE_PICK_ViDEO)

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from onImportLocal is handled. Other results are left to the
        // superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_ViDEO) {

            getLocalVideo(data ?: throw NullPointerException())

        }
    }


    /**
     * Turns a recorded file into an editor project with a single clip running from 0 to the given
     * duration in ms. In result mode it returns the file and video parameters to the caller.
     * Otherwise it opens the editor with the project path.
     */
    override fun onNext(path: String, duration: Int) {
        val mImport = AliyunImportCreator.getImportInstance(this)

        //设置视频参数,分辨率，裁剪模式，帧率，码率，gop
        mImport.setVideoParam(mVideoParam)

        val clip = AliyunVideoClip.Builder()
                .source(path)
                .startTime(0)
                .endTime(duration.toLong())
                .displayMode(AliyunDisplayMode.DEFAULT)
                .build() as AliyunClip

        mImport.addMediaClip(clip)

        // The project file is generated even in result mode, where its path is not used.
        val projectJsonPath = mImport.generateProjectConfigure()
        if (needResult) {
            val mediaInfo = AliYunMediaInfo().apply {
                this.duration = duration
                this.filePath = path
                this.mimeType = "video"
                this.startTime = 0L
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("info", mediaInfo as Serializable).putExtra("params", mVideoParam as Serializable))
            // The activity finishes only in result mode. The editor path leaves it on the back
            // stack.
            finish()
            return
        }
        AnkoInternals.internalStartActivity(this, VideoEditorActivity::class.java, arrayOf(
                "video_param" to mVideoParam, "project_json_path" to projectJsonPath, "video_id" to videoId
        ))
    }

    /**
     * Reads the picked video's duration from its metadata and passes it on for thumbnailing. It
     * returns silently when no duration is reported.
     */
    private fun getLocalVideo(data: Intent) {
        val path = FileUtil.getPathFromUri(this, data.data)

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        // The duration string is in milliseconds; a non-numeric value makes parseInt throw.
        val parseLong = Integer.parseInt(duration ?: return)

        val mediaInfo = AliYunMediaInfo()
        mediaInfo.filePath = path
        mediaInfo.mimeType = "video"
        mediaInfo.duration = parseLong

        composeComplete(mediaInfo)
    }


    /**
     * Grabs the first frame and scales it so its longer side matches 340 dp in pixels. At density
     * 3 that is 1020 px, so a 1920x1080 frame uses a rate of about 1.88 and becomes about
     * 1020x574. It saves the frame as a JPEG in app storage and opens the release screen. With no
     * frame it stops without navigating.
     */
    private fun composeComplete(mediaInfo: AliYunMediaInfo) {

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(mediaInfo.filePath)
        val mBitmap = retriever.getFrameAtTime(0)
        retriever.release()
        if (mBitmap == null) return
        val width = mBitmap.width.toFloat()
        val height = mBitmap.height.toFloat()
        val dip = 340
        val res = resources
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), res.displayMetrics)
        val reqSize = px.toInt()
        val rate: Float
        if (width > height) {
            rate = width / reqSize
        } else {
            rate = height / reqSize
        }
        val scalebitmap = scaleBitmap(mBitmap, rate)
        // A fixed file name, so each import overwrites the previous thumbnail.
        val filename = getExternalFilesDir(null)!!.toString() + File.separator + "thumbnail.jpg"
        try {
            // If writing fails, the error is only logged and the release screen still opens with
            // this path.
            FileOutputStream(filename).use { scalebitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        AnkoInternals.internalStartActivity(this, VideoReleaseActivity::class.java, arrayOf(
                VideoReleaseActivity.KEY_PARAM_THUMBNAIL to filename,
                VideoReleaseActivity.KEY_PARAM_VIDEO to mediaInfo.filePath,
                "video_id" to videoId,
                VideoReleaseActivity.KEY_PARAM_VIDEO_PARAMS to mVideoParam))

    }


    /**
     * Shrinks by 1/scale on both axes. The source bitmap is recycled, so callers must use only the
     * returned one.
     */
    private fun scaleBitmap(bmp: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix()
        matrix.setScale(1 / scale, 1 / scale)
        val reScale = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
        bmp.recycle()
        return reScale
    }

    override fun onResume() {
        super.onResume()
        // Preview restarts on every resume, and the orientation detector runs only where the
        // device supports it.
        mRecorder.startPreview()
        if (orientationDetector.canDetectOrientation()) {
            orientationDetector.enable()

        }
    }

    override fun onPause() {
        // Any clip in progress is stopped before the preview so it is closed while the camera is
        // still running.
        mRecorder.stopRecording()
        mRecorder.stopPreview()
        orientationDetector.disable()
        super.onPause()
    }

    override fun onBackPressed() {
        // Leaving with recorded footage asks for confirmation first. Confirming finishes the
        // activity without saving anything further.
        if (recordTime > 0) {
            BaseDialog(this).show {
                setCustomView(R.layout.dialog_recorder_quite) {
                    click(R.id.tvCancel) { _, dialog ->
                        dialog.dismiss()
                    }

                    click(R.id.tvConfirm) { _, dialog ->
                        dialog.dismiss()
                        finish()
                    }

                }
                init {
                    defaultConfig(it)
                }

            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The recorder is released before the presenter detaches, and the orientation listener is
        // cleared so it no longer holds this activity.
        mRecorder.destroy()
        mPresenter.detachView()
        orientationDetector.setOrientationChangedListener(null)
        super.onDestroy()
    }

    init {
        // Last in the class body, so it runs after all property initializers.
        mPresenter.attachView(this)
    }

}
