/*
 * Shows the scenes of one video template as a list, lets the user fill each scene with a recorded
 * clip or a picked image, and then opens the video editor with the filled scenes. The template
 * comes from the intent, and its scene details are fetched through the view model by template_id.
 * subscribeUI then builds mMediaInfos with one empty slot per scene, indexed like the adapter
 * rows. A row tap stores currentVideoPosition and opens a source dialog, and onActivityResult
 * writes the returned clip or image into that slot. complete() drops the empty slots, asks for
 * confirmation if some scenes are missing, and goToEdit passes the rest on.
 */
package com.ralvinia.quavorio.refactory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.xm.androidlv.net.resource.Resource
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.AliYunMediaInfo
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.ui.activity.PhotoPreviewActivity
import com.ralvinia.quavorio.kotlin.ui.activity.VideoEditorActivity
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateData
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateDetailData
import com.ralvinia.quavorio.refactory.video.VideoParamFactory
import com.ralvinia.quavorio.refactory.viewmodels.VideoViewModel
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.Builder
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration
import com.peldavik.base.ui.dialog.AlertDialog
import com.peldavik.base.ui.view.BaseButton

import org.jetbrains.anko.startActivity

class VideoTemplateDetailActivity : DpBaseActivity<List<VideoTemplateDetailData>>() {
    /**
     * Read once from the "template" extra that go() puts in; the cast fails if the activity is
     * started without it.
     */
    private val template by lazy {
        intent.getSerializableExtra("template") as VideoTemplateData
    }
    private val videoViewModel: VideoViewModel by viewModels { InjectorUtil
        .providerVideoViewModelFactory(this) }

    override fun bindLayout() {
        setContentView(R.layout.activity_video_template_detail)
    }

    override fun initializeUI() {
        super.initializeUI()
        navigationView?.setTextTitle(template.template_title)
        rv_template_detail.addItemDecoration(DefaultItemDecoration(Color.TRANSPARENT, 10, 20))
        rv_template_detail.adapter = VideoTemplateDetailAdapter()
    }

    /**
     * Sends the detail request for this template's template_id into the observer that the base
     * class supplies.
     */
    override fun observableUI(observer: Observer<Resource<List<VideoTemplateDetailData>>>) {
        videoViewModel.getVideoTemplateDetail(template.template_id)
            .observe(this,observer)
    }
    /**
     * These views are looked up with findViewById on every access, not cached.
     */
    private val rv_template_detail get() = findViewById<RecyclerView>(R.id.rv_template_detail)
    private val btn_complete get() = findViewById<BaseButton>(R.id.btn_complete)
    /**
     * Built only when goToEdit first needs it, and only if no recording has already returned its
     * own params.
     */
    private val mVideoParamFactory by lazy { initVideoParamFactory() }
    /**
     * Set by a code 101 result. While it is null, goToEdit generates params from the factory, so a
     * recorder's params take precedence over the fixed settings.
     */
    private var mVideoParams: AliyunVideoParam? = null
    /**
     * The Lazy object is kept separately so that onDestroy can test isInitialized and release the
     * retriever only if a video thumbnail was ever extracted. Reading mmr there would create one
     * just to release it.
     */
    private val mmrLazy = lazy { MediaMetadataRetriever() }
    private val mmr by mmrLazy

    override fun onDestroy() {
        if (mmrLazy.isInitialized()) {
            mmr.release()
        }
        super.onDestroy()
    }

    /**
     * Fixed encoder settings: 30 fps, GOP 125, hardware H.264, SSD quality, FILL cropping and no
     * tail animation.
     */
    private fun initVideoParamFactory(): VideoParamFactory {
        return VideoParamFactory.Build()
            .setRatio(2)
            .setResolutionMode(3)
            .setHasTailAnimation(false) //设置视频尾部动画
            .setCropMode(VideoDisplayMode.FILL)//设置裁剪模式
            .setFrameRate(30)
            .setGop(125)
            .setBitrate(0)
            .setVideoQuality(VideoQuality.SSD)
            .setVideoCodec(VideoCodecs.H264_HARDWARE)
            .build()
    }

    /**
     * Runs each time data arrives and rebuilds the slot list so that its size matches the scene
     * list. For example, 4 scenes give 4 fresh empty slots, and any earlier picks are discarded.
     */
    override fun subscribeUI(data: List<VideoTemplateDetailData>) {
        super.subscribeUI(data)
        mMediaInfos.clear()
        data.forEach { _ ->
            mMediaInfos.add(AliYunMediaInfo())
        }
        val adapter = rv_template_detail.adapter as VideoTemplateDetailAdapter
        adapter.setData(data as MutableList<VideoTemplateDetailData>)
        btn_complete._onClickWithoutFast {
            complete()
        }
    }

    /**
     * A slot whose filePath is null or blank counts as empty; the filled slots keep their order.
     * For example, with 3 slots and the middle one empty, emptyCount is 1, newList holds the first
     * and third, and the dialog asks before continuing.
     */
    private fun complete() {
        // If no scenes have loaded yet, there is nothing to compose.
        if (mMediaInfos.isEmpty()) return
        val newList = mutableListOf<AliYunMediaInfo>()
        var emptyCount = 0
        mMediaInfos.forEach {
            if (it.filePath.isNullOrBlank()) {
                emptyCount++
            } else {
                newList.add(it)
            }
        }
        when {
             /*当前视频全部为空*/
            emptyCount == mMediaInfos.size -> toastError("请至少拍摄一个视频")
             /*当前视频存在空的*/
            emptyCount > 0 -> {
                val dialog = AlertDialog(this, false)
                dialog.setAlertTitle("提示")
                dialog.setAlertContent("你还有${emptyCount}个场景未拍摄，是否合成")
                dialog.setNegativeButton(R.string.negative) { dialog, _ ->
                    dialog.dismiss()
                }
                dialog.setPositiveButton(R.string.positive) { dialog, _ ->
                    dialog.dismiss()
                    goToEdit(newList)
                }
                dialog.show()
            }
            else -> goToEdit(newList)
        }
    }
    /**
     * Besides the params and media list, this passes the video_id stored in preferences, or an
     * empty string if none is stored.
     */
    private fun goToEdit(mediaInfos:List<AliYunMediaInfo>) {
        if (mVideoParams == null) {
            mVideoParams = mVideoParamFactory.generateVideoParam()
        }
        startActivity<VideoEditorActivity>(
            "video_param" to mVideoParams,
            "media_info" to mediaInfos,
            "video_id" to PreferenceUtil.get("video_id", "")
        )
    }

    /**
     * Index of the row tapped last. The row click sets it before the source dialog opens, and both
     * result branches write into mMediaInfos at this index.
     */
    private var currentVideoPosition = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results leave the slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // Code 101 replaces the whole slot with the returned info and also adopts the
                    // returned AliyunVideoParam for the editor.
                    val info = data?.getSerializableExtra("info") as AliYunMediaInfo
                    mMediaInfos[currentVideoPosition] = info
                    mVideoParams = data.getSerializableExtra("params") as AliyunVideoParam
                    rv_template_detail.adapter?.notifyDataSetChanged()
                }
                102 -> {
                    // Code 102 is the image pick started from the source dialog. The resolved file
                    // path serves as both file and thumbnail, the duration is fixed at 2000, and
                    // mimeType "image" sends the slot to the adapter's image branch.
                    val uri = data?.data as Uri
                    val path = JobUtils.getFilePathFromContentUri(uri, contentResolver)
                    val info = AliYunMediaInfo()
                    info.thumbnailPath = path
                    info.filePath = path
                    info.duration = 2000
                    info.mimeType = "image"
                    mMediaInfos[currentVideoPosition] = info
                    rv_template_detail.adapter?.notifyDataSetChanged()

                }
            }
        }
    }
    /**
     * One entry per scene, at the same index as its adapter row. An AliYunMediaInfo with no
     * filePath marks an unfilled scene.
     */
    val mMediaInfos: MutableList<AliYunMediaInfo> = mutableListOf()
    inner class VideoTemplateDetailAdapter : BaseAdapter<VideoTemplateDetailData>(
        this@VideoTemplateDetailActivity,
        R.layout.item_video_template_detail
    ) {
        // With a footer enabled, createFooter adds a transparent spacer after the last row.
        init {
            needFooter = true
        }
        override fun onBindData(
            holder: BaseViewHolder,
            data: VideoTemplateDetailData,
            position: Int
        ) {
            // This slot is captured at bind time. The thumbnail click below uses this snapshot,
            // and notifyDataSetChanged rebinds with the current value.
            val info = mMediaInfos[position]
            (holder.getView(R.id.tv_title) as TextView).text = data.title
            (holder.getView(R.id.tv_content) as TextView).text = data.content
            (holder.getView(R.id.tv_duration) as TextView).text = data.total
            holder.getView<View>(R.id.rl_video)._onClickWithoutFast {
                currentVideoPosition = position
                showRecordDialog(data)
            }
            // Resets the slot to the same empty value that subscribeUI uses, then rebinds every
            // row so that the icons update.
            holder.getView<View>(R.id.iv_delete)._onClickWithoutFast {
                mMediaInfos[position] = AliYunMediaInfo()
                notifyDataSetChanged()
            }
            holder.getView<View>(R.id.iv_video_thump)._onClickWithoutFast {
                val type = info.mimeType
                if (type.isNullOrBlank()) return@_onClickWithoutFast
                if (type.startsWith("video")) {
                    info.filePath?.also {
                        VideoCropActivity.go(mContext, it)
                    }
                } else if (type.startsWith("image")) {
                    info.filePath?.also {
                        PhotoPreviewActivity.goWithUrl(mContext, "file://$it") }
                }
            }
            val iv_video_thump = holder.getView(R.id.iv_video_thump) as ImageView
            val iv_delete = holder.getView(R.id.iv_delete) as ImageView
            val type = info.mimeType
            // The views' visibility is chosen by the mimeType prefix, and the thumbnail and delete
            // icon show only for a slot that has a file.
            when {
                type.isNullOrBlank() -> {
                    iv_video_thump.visibility = View.GONE
                    iv_delete.visibility = View.GONE
                }
                type.startsWith("video") -> {
                    if (info.filePath != null) {
                        // The first frame is decoded synchronously on each bind, using the single
                        // retriever shared by all rows.
                        mmr.setDataSource(info.filePath)
                        iv_video_thump.setImageBitmap(mmr.getFrameAtTime(0))
                        iv_video_thump.visibility = View.VISIBLE
                        iv_delete.visibility = View.VISIBLE
                    } else {
                        iv_video_thump.setImageResource(0)
                        iv_video_thump.visibility = View.GONE
                        iv_delete.visibility = View.GONE
                    }
                }
                type.startsWith("image") -> {
                    if (info.filePath != null) {
                        // The check is on filePath but the image loads from thumbnailPath; for
                        // picked images the two paths are the same.
                        Glide.with(mContext).load("file://${info.thumbnailPath}").into(
                            iv_video_thump)
                        iv_video_thump.visibility = View.VISIBLE
                        iv_delete.visibility = View.VISIBLE
                    } else {
                        iv_video_thump.setImageResource(0)
                        iv_video_thump.visibility = View.GONE
                        iv_delete.visibility = View.GONE
                    }
                }
            }
        }
        // Dialog position 0 starts an image pick with request code 102. Any other position opens
        // the recorder with a limit of data.total times 1000, so "15" gives 15000. total must
        // parse as an integer, or toInt throws.
        fun showRecordDialog(data: VideoTemplateDetailData) {
            XiaoMeiDialog(mContext)
                .default
                .reBuild(
                    Builder().setTitle("选择来源")
                    .setData(mutableListOf("图片","拍摄"))
                    .setBuildListener(object : Builder.BuildListener{
                        override fun onClick(
                            key: String?,
                            value: String?,
                            position: Int
                        ) {
                            when (position){
                                0 -> {
                                    // The GET_CONTENT action is replaced on the next line, so only
                                    // ACTION_PICK is sent.
                                    val intent = Intent("android.intent.action.GET_CONTENT")
                                    intent.action = Intent.ACTION_PICK
                                    intent.type = "image/*"
                                    startActivityForResult(intent, 102)
                                }
                                else -> {
                                    VideoRecordActivity.goForCameraType(
                                        mContext,
                                        data.total.toInt() * 1000,
                                        false,
                                        true,
                                        data.camera_type
                                    )
                                }
                            }
                        }

                    })).show()
        }

        // The footer is a plain full-width transparent view 100dp tall, so onBindFooter has
        // nothing to fill in.
        override fun createFooter(parent: ViewGroup): BaseViewHolder {
            val itemView = View(mContext)
            itemView.setBackgroundColor(Color.TRANSPARENT)
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100.dp2px())
            return BaseViewHolder(itemView)
        }

        override fun onBindFooter(holder: BaseViewHolder) {

        }

    }
    companion object {
        /**
         * Entry point; it stores the template under the same "template" key that the lazy template
         * property reads back as a Serializable.
         */
        fun go(context: Context,template: VideoTemplateData) {
            context.startActivity<VideoTemplateDetailActivity>("template" to template)
        }
    }
}
