/*
 * Extends VideoPlayCoreAdapter to show one looping video per item, each player driven by its own
 * VideoCoreController. Binding queues a preload task for the item's play_url at its position and
 * sizes both the cover and the player from the item's width and height. Recycling a holder removes
 * the preload task again. Company entries emitted by the repository are collected into a list.
 * Selection and double tap do nothing here.
 */
package com.ralvinia.quavorio.refactory.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.VideoPlayCoreAdapter
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.repository.UserRoleVideoPlayRepo
import com.ralvinia.quavorio.refactory.video.PreloadManager
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModel
import com.ralvinia.quavorio.refactory.views.controller.VideoCoreController
import com.dueeeke.videoplayer.player.AndroidMediaPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.net.resource.Resource

class UserRoleVideoAdapter(context: Context, repo: UserRoleVideoPlayRepo):VideoPlayCoreAdapter(context, repo) {
    private val companyData = mutableListOf<CompanyData>()
    private val shareViewModel: ShareViewModel =
        InjectorUtil.providerShareViewModelFactory().create(ShareViewModel::class.java)
    private var onSelected:((company:CompanyData, video:VideoData)->Unit)? = null
    init {
        // mContext must be a LifecycleOwner or this cast throws ClassCastException. Each Success
        // appends its entries to the list, so repeated emissions accumulate duplicates. A Success
        // carrying null data throws.
        repo.companyLiveData.observe(mContext as LifecycleOwner, object :
            Observer<Resource<List<CompanyData>>> {
            override fun onChanged(t: Resource<List<CompanyData>>?) {
                if (t is Resource.Success) {
                    companyData.addAll(t.data ?: throw NullPointerException())
                }
            }

        })
    }
    /**
     * The item layout is inflated through DataBindingUtil, and UserHolder's init wires the player
     * to a fresh controller.
     */
    override fun createBodyViewHolder(parent: ViewGroup): BaseViewHolder {
        return UserHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    mContext
                ), itemLayoutId, parent, false
            )
        )
    }

    override fun onBindItem(holder: BaseViewHolder, data: VideoData, position: Int) {
        // Holders come from createBodyViewHolder; any other holder type makes this cast throw
        // ClassCastException.
        holder as UserHolder
        PreloadManager.getInstance(mContext).addPreloadTask(data.play_url, position)
        // width and height are strings; a value that is not a plain decimal integer throws
        // NumberFormatException here.
        val vW = Integer.parseInt(data.width)
        val vH = Integer.parseInt(data.height)
        // Portrait videos use scale type 5, everything else 0
        val scaleType = if (vW < vH && vH > vW) 5 else 0
        holder.mController.setThump(data.cover_url)
        // The cover and the player get the same scale type, so the thumbnail is framed like the
        // video that replaces it.
        holder.mController.resizeThump(vW, vH, scaleType)
        holder.mVideoView.setScreenScaleType(scaleType)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The data is looked up again by adapter position. If getDataItem returns null, a null
        // play_url is passed on.
        val dataItem = getDataItem(holder.adapterPosition)
        PreloadManager.getInstance(mContext).removePreloadTask(dataItem?.play_url)
    }

    override fun onSelect(data: VideoData, position: Int) {

    }

    override fun onDoubleTap(position: Int) {

    }

    /**
     * The holder stores itself as the item view's tag. The scale type 5 set here is overridden on
     * every bind.
     */
    class UserHolder(itemBinding: ViewDataBinding) : BaseViewHolder(itemBinding) {
        var mVideoView: VideoView<AndroidMediaPlayer>
        var mController: VideoCoreController
        var mThumb: ImageView

        init {
            mVideoView = itemView.findViewById(R.id.video_view)
            mVideoView.isLooping = true
            mVideoView.setScreenScaleType(5)
            mController = VideoCoreController(itemView.context)
            mVideoView.setVideoController(mController)
            mThumb = mController.findViewById(R.id.videoThump)
            itemView.tag = this
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_video_core
    }
}
