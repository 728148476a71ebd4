/*
 * Supplies paged video rows for a RecyclerView, deciding row identity by video_id and content
 * changes by full data-class equality. Each row's play URL is queued for preloading when the row
 * is bound, and withdrawn from the preload queue when the row is recycled. Thumbnails are sized
 * from the video's own width and height, either through a data-binding attribute or through a
 * direct call. Created row layouts must contain a FrameLayout with id container, and subclasses
 * supply the item layout plus the selection and double-tap handling.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.kotlin.extentions.getScreenWidth
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.video.PreloadManager
import com.ralvinia.quavorio.refactory.viewmodels.VideoViewModel
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.peldavik.base.R

abstract class VideoPlayCoreAdapter(val context: Context, val repo: BasePageRepository<VideoData>) : BasePageAdapter<VideoData>(context, diff) {

    companion object {
        val diff = object : DiffUtil.ItemCallback<VideoData>() {
            override fun areItemsTheSame(oldItem: VideoData, newItem: VideoData): Boolean {
                return oldItem.video_id == newItem.video_id
            }

            override fun areContentsTheSame(oldItem: VideoData, newItem: VideoData): Boolean {
                return oldItem == newItem
            }
        }

        @BindingAdapter("video:thump_resize")
        @JvmStatic
        fun resizeThump(thumpView: ImageView, data: VideoData) {

            // Portrait sources fill the container; any other source keeps its aspect ratio across
            // the screen width.
            val width = data.width.toInt()
            val height = data.height.toInt()

            val lp = thumpView.layoutParams

            when {
                width < height -> when {
                    height > width -> {
                        //高大于宽，铺满容器
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                        thumpView.layoutParams = lp
                        return
                    }
                }
            }
            //宽不小于高，按照视频宽高比压缩
            val ratio = width.toFloat() / height
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = (thumpView.context.getScreenWidth() / ratio).toInt()
            thumpView.layoutParams = lp
        }
    }

    /**
     * Built once per adapter from the factory, using the base class's mContext.
     */
    val videoViewModel: VideoViewModel =
        InjectorUtil.providerVideoViewModelFactory(mContext).create(VideoViewModel::class.java)

    override fun createBodyViewHolder(parent: ViewGroup): BaseViewHolder {
        return super.createBodyViewHolder(parent).apply {
            // The check runs after the base class has inflated the binding, so a wrong layout
            // fails as soon as the first row is created.
            val view = viewBinding.root.findViewById<View>(R.id.container)
            if (view == null || view !is FrameLayout) {
                throw Exception("根布局必须为一个id为container的FrameLayout")
            }
        }
    }

    /**
     * Works the same as the binding-adapter version, for callers that size a thumbnail in code.
     */
    fun resizeThump(data: VideoData, thumpView: ImageView) {

        val width = data.width.toInt()
        val height = data.height.toInt()

        val lp = thumpView.layoutParams

        when {
            width < height -> when {
                height > width -> {
                    //高大于宽，铺满容器
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    thumpView.layoutParams = lp
                    return
                }
            }
        }
        //宽不小于高，按照视频宽高比压缩
        val ratio = width.toFloat() / height
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = (thumpView.context.getScreenWidth() / ratio).toInt()
        thumpView.layoutParams = lp
    }

    override fun onBindItem(holder: BaseViewHolder, data: VideoData, position: Int) {
        // The row position goes in with the URL, so the preload queue knows where the video sits
        // in the list.
        PreloadManager.getInstance(mContext).addPreloadTask(data.play_url, position)
    }


    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // play_url is read with a safe call, so a row with no data item passes null to
        // removePreloadTask.
        val playUrl = getDataItem(holder.adapterPosition)?.play_url
        PreloadManager.getInstance(mContext).removePreloadTask(playUrl)
    }

    abstract fun onSelect(data: VideoData, position: Int)

    abstract fun onDoubleTap(position: Int)

}
