/*
 * Opens a video editor on a project file, lets the user add colour filters, animation effects,
 * mixed music and a doodle canvas, then composes the project into an mp4 and starts the release
 * screen. The project path comes from the "project_json_path" extra or, when that is absent, is
 * generated from the "media_info" extra through the importer. initView builds the editor on that
 * path, and the contract's View methods showFilter, showMagic, showMusic, showPaint and onNext
 * open each tool. mPaintMenu marks an open doodle menu and mComposing a running compose. onDestroy
 * releases the editor, the composer and the presenter.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.aliyun.editor.EditorCallBack
import com.aliyun.qupai.editor.AliyunICanvasController
import com.aliyun.qupai.editor.AliyunICompose
import com.aliyun.qupai.editor.AliyunIComposeCallBack
import com.aliyun.qupai.editor.AliyunIEditor
import com.aliyun.qupai.editor.impl.AliyunEditorFactory
import com.aliyun.qupai.import_core.AliyunImportCreator
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaint
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.AliYunMediaInfo
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions.isFastClick
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.mvp.contract.VideoEditorContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.VideoEditorPresenter
import com.ralvinia.quavorio.kotlin.view.video.EditorControlView
import com.ralvinia.quavorio.shortvideo.Common
import com.ralvinia.quavorio.shortvideo.ComposeFactory
import com.ralvinia.quavorio.shortvideo.audiomix.AudioMixChooserMediator
import com.ralvinia.quavorio.shortvideo.caption.EffectInfo
import com.ralvinia.quavorio.shortvideo.caption.UIEditorPage
import com.ralvinia.quavorio.shortvideo.filter.BottomFilterPanel
import com.ralvinia.quavorio.shortvideo.filter.FilterAdapter
import com.ralvinia.quavorio.shortvideo.paint.PaintMenuView

import org.jetbrains.anko.internals.AnkoInternals

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 视频编辑: the clips of a project (from the recorder, or the media of a template) with filters,
 * effects, music and a doodle; next composes them into one video and opens the release screen
 * with its first frame as the cover.
 */
class VideoEditorActivity : KotlinBaseActivity(), VideoEditorContract.View {

    /**
     * Although lazy, it is created during construction because the init block below touches it.
     */
    private val mPresenter by lazy { VideoEditorPresenter() }

    /**
     * Null when the extra is missing; it is passed as-is to the importer and to the release
     * screen.
     */
    private val mVideoParam: AliyunVideoParam? by lazy { intent.getSerializableExtra("video_param") as AliyunVideoParam? }

    private val mVideoId: String? by lazy { intent.getStringExtra("video_id") }

    /** The project file: given by the recorder, or written here from the "media_info" extra. */
    private val mProjectPath: String by lazy {
        // First read in initView. When neither extra is present, projectOf gets null and writes a
        // project with no clips.
        intent.getStringExtra("project_json_path") ?: projectOf(intent.getSerializableExtra("media_info"))
    }

    /**
     * Set in initView; every later use, including onDestroy, relies on initView having run.
     */
    private lateinit var mEditor: AliyunIEditor
    private var mCompose: AliyunICompose? = null
    private var mCanvasController: AliyunICanvasController? = null
    private var mPaintMenu: View? = null
    /**
     * Blocks a second compose until the compose callback clears it on error or completion.
     */
    private var mComposing = false

    /**
     * These getters look the view up on every read instead of caching it.
     */
    private val controlView get() = requireViewById<EditorControlView>(R.id.editor_control)
    private val playContainer get() = requireViewById<FrameLayout>(R.id.play_container)
    private val pasteView get() = requireViewById<FrameLayout>(R.id.paste_view)

    /**
     * Runs at construction, before onCreate; the presenter is detached in onDestroy.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun bindLayoutId(): Int = R.layout.activity_video_editor

    override fun bindContext(): Context = this

    override fun initStatusBar() {
        initStatusBar(Color.BLACK)
    }

    override fun initView() {
        super.initView()
        // mEditorCallBack is declared further down but is already set here, since property
        // initializers run at construction and initView runs later. Errors while opening the
        // project arrive through its onError.
        mEditor = AliyunEditorFactory.creatAliyunEditor(Uri.fromFile(File(mProjectPath)), mEditorCallBack)
        mEditor.init(requireViewById<SurfaceView>(R.id.play_view), this)
        mPresenter.setControlView(controlView)
        // onCopyAssets hides whatever view it is given, here the copy tip.
        mPresenter.copyAssets(requireViewById(R.id.tv_copy_res_tip))
    }

    override fun initListener() {
        super.initListener()
        requireViewById<View>(R.id.iv_editor_back).setOnClickListener { onBackPressed() }
        // isFastClick drops taps within 500 ms of the last accepted one, and onNext's own
        // mComposing check stops a second compose while one is running.
        requireViewById<View>(R.id.tv_editor_next).setOnClickListener { isFastClick { onNext() } }
    }

    override fun request() {}

    /** Writes a project of the video media given (one AliYunMediaInfo or a list of them). */
    private fun projectOf(media: Any?): String {
        // A single item becomes a one-item list, a list keeps only its AliYunMediaInfo entries,
        // and anything else counts as no media.
        val infos = when (media) {
            is AliYunMediaInfo -> listOf(media)
            is List<*> -> media.filterIsInstance<AliYunMediaInfo>()
            else -> emptyList()
        }
        val importer = AliyunImportCreator.getImportInstance(this)
        importer.setVideoParam(mVideoParam)
        // Only entries whose mimeType starts with "video" and that have a file path become clips.
        // Example: startTime 1000 with duration 4000 gives a clip from 1000 to 5000.
        infos.filter { it.mimeType?.startsWith("video") == true && it.filePath != null }.forEach {
            importer.addMediaClip(AliyunVideoClip.Builder()
                    .source(it.filePath)
                    .startTime(it.startTime)
                    .endTime(it.startTime + it.duration)
                    .build())
        }
        // The returned string is used as the project path.
        return importer.generateProjectConfigure()
    }

    private val mEditorCallBack = object : EditorCallBack {
        override fun onEnd(code: Int) {}

        // Any editor error shows a toast and closes the screen, posted through runOnUiThread so
        // the UI work runs on the main thread.
        override fun onError(errorCode: Int) {
            runOnUiThread {
                toastError(this@VideoEditorActivity, getString(R.string.video_editor_open_failed))
                finish()
            }
        }

        // Both render hooks return the texture unchanged, so no extra drawing is added.
        override fun onCustomRender(textureId: Int, width: Int, height: Int): Int = textureId

        override fun onTextureRender(textureId: Int, width: Int, height: Int): Int = textureId

        override fun onPlayProgress(currentPlayTime: Long, currentStreamPlayTime: Long) {}

        override fun onDataReady() {}
    }

    override fun onCopyAssets(view: View) {
        view.visibility = View.GONE
    }

    override fun showFilter() {
        // showFilter and showMagic open the same panel over playContainer with different lists but
        // the same listener.
        BottomFilterPanel().show(this, playContainer, Common.getColorFilterList(), mFilterListener, 2)
    }

    override fun showMagic() {
        BottomFilterPanel().show(this, playContainer, Common.getAnimationFilterList(), mFilterListener, 1)
    }

    private val mFilterListener = object : FilterAdapter.OnItemClickListener {
        // A tap applies a colour filter over the whole video; the "none" entry clears it.
        override fun onItemClick(effectInfo: EffectInfo, pos: Int) {
            val effect = EffectBean()
            effect.id = effectInfo.id
            effect.path = effectInfo.path
            mEditor.applyFilter(effect)
        }

        // A long press on an effect adds it from the start of the video.
        override fun onItemLongClick(builder: EffectFilter.Builder, pos: Int) {
            mEditor.addAnimationFilter(builder.startTime(0).build())
        }
    }

    override fun showMusic() {
        val chooser = AudioMixChooserMediator.newInstance()
        // Music and its mix weight share the AUDIO_MIX ordinal as their id, so applyMusicMixWeight
        // names the same id the music was applied with.
        chooser.setOnItemClickListener { info, _ ->
            val music = EffectBean()
            music.id = UIEditorPage.AUDIO_MIX.ordinal
            music.path = info.path
            mEditor.applyMusic(music)
            true
        }
        chooser.setOnEffectChangeListener { info ->
            mEditor.applyMusicMixWeight(UIEditorPage.AUDIO_MIX.ordinal, info.musicWeight)
        }
        chooser.show(supportFragmentManager, "audioMix")
    }

    override fun showPaint() {
        // Only one doodle menu may be open; a call while one is open does nothing.
        if (mPaintMenu != null) return
        // The canvas takes the play container's current size, so it must be laid out by then.
        val controller = mEditor.obtainCanvasController(this, playContainer.width, playContainer.height)
        mCanvasController = controller
        // A canvas left from an earlier doodle is removed and reset before the new one is added.
        if (controller.hasCanvasPath()) {
            controller.removeCanvas()
            controller.resetPaintCanvas()
        }
        pasteView.addView(controller.canvas, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The last applied paint, possibly null, is given to the menu together with the
        // controller.
        val lastPaint: EffectPaint? = mEditor.paintLastApply
        val menu = PaintMenuView(controller, lastPaint).apply {
            setOnPaintOpera(object : PaintMenuView.OnPaintOpera {
                // Undoes what showPaint added: the menu, the canvas and the mPaintMenu mark, so
                // that showPaint can open the menu again.
                override fun removeView(menuView: View) {
                    requireViewById<RelativeLayout>(R.id.editor_root).removeView(menuView)
                    pasteView.removeView(controller.canvas)
                    mPaintMenu = null
                    controlView.paintComplate()
                }

                override fun completeView() {
                    // Completing applies the drawn canvas through the controller.
                    controller.applyPaintCanvas()
                }
            })
        }.getPaintMenu(this)
        // Pins the menu to the bottom of the editor root at full width.
        menu.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
        requireViewById<RelativeLayout>(R.id.editor_root).addView(menu)
        mPaintMenu = menu
    }

    /** Composes the project into one video, then opens the release screen. */
    override fun onNext() {
        if (mComposing) return
        mComposing = true
        // Each compose writes a new file named by the current time in milliseconds, as
        // <millis>-compose.mp4, in the app's external "compose" directory.
        val dir = File(getExternalFilesDir(null), "compose").apply { mkdirs() }
        val output = File(dir, "${System.currentTimeMillis()}-compose.mp4").absolutePath
        val compose = ComposeFactory.getInstance()
        // Kept so onDestroy can release the composer.
        mCompose = compose
        compose.init(this)
        controlView.showComposeProgress(0)
        // The compose callbacks do all UI work and reset mComposing through runOnUiThread, so the
        // flag changes on the main thread.
        compose.compose(mProjectPath, output, object : AliyunIComposeCallBack {
            override fun onComposeError(errorCode: Int) {
                runOnUiThread {
                    mComposing = false
                    controlView.composeComplate()
                    toastError(this@VideoEditorActivity, getString(R.string.video_editor_compose_failed))
                }
            }

            override fun onComposeProgress(progress: Int) {
                runOnUiThread { controlView.showComposeProgress(progress) }
            }

            override fun onComposeCompleted() {
                runOnUiThread {
                    mComposing = false
                    controlView.composeComplate()
                    toRelease(output)
                }
            }
        })
    }

    /**
     * Passes the cover path, the video path, the "video_id" extra and the video params; mVideoId
     * and mVideoParam may be null.
     */
    private fun toRelease(videoPath: String) {
        AnkoInternals.internalStartActivity(this, VideoReleaseActivity::class.java, arrayOf(
                VideoReleaseActivity.KEY_PARAM_THUMBNAIL to thumbnail(videoPath),
                VideoReleaseActivity.KEY_PARAM_VIDEO to videoPath,
                "video_id" to mVideoId,
                VideoReleaseActivity.KEY_PARAM_VIDEO_PARAMS to mVideoParam))
    }

    /**
     * Saves the first frame, its long side at most 340dp, as the default cover. Returns its path;
     * when no frame can be read the file is not written and the release screen shows no cover.
     */
    private fun thumbnail(videoPath: String): String {
        val path = File(getExternalFilesDir(null), "thumbnail.jpg").absolutePath
        // Deleted first, so a failed read leaves no cover from an earlier compose behind.
        File(path).delete()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: return path
            // Example: at density 3, max is 1020 px, so a 1080x1920 frame scales by 1020/1920 =
            // 0.53125 to 573x1020. A frame already within max keeps a scale of 1.
            val max = 340 * resources.displayMetrics.density
            val scale = Math.min(1f, max / Math.max(frame.width, frame.height))
            // Math.max(1, ...) keeps each side at least one pixel for very thin frames.
            val bmp = Bitmap.createScaledBitmap(frame, Math.max(1, (frame.width * scale).toInt()), Math.max(1, (frame.height * scale).toInt()), true)
            FileOutputStream(path).use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            // Released in finally, so it is freed even when reading or writing fails.
            retriever.release()
        }
        return path
    }

    override fun startLoading() {}

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {}

    override fun onBackPressed() {
        val menu = mPaintMenu
        // An open doodle menu is closed first, with the same steps as its removeView callback but
        // without applying the canvas; back leaves the screen only when no menu is open.
        if (menu != null) {
            requireViewById<RelativeLayout>(R.id.editor_root).removeView(menu)
            mCanvasController?.let { pasteView.removeView(it.canvas) }
            mPaintMenu = null
            controlView.paintComplate()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        mEditor.onDestroy()
        // mCompose is null unless onNext has run.
        mCompose?.release()
        mPresenter.detachView()
        super.onDestroy()
    }
}
