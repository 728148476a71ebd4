/*
 * Pages one video per VideoData in a PagerAdapter, reusing detached page views from a pool.
 * instantiateItem takes a pooled view or inflates a new one, loads the cover, queues a preload
 * task, and stores the position and data in the view's ViewHolder tag. destroyItem removes the
 * page, cancels the preload for the data stored in that holder, and returns the view to the pool.
 * Because getItemPosition always returns POSITION_NONE, every notifyDataSetChanged destroys and
 * rebuilds all current pages. Company entries from the repository are appended to a list.
 */
package com.ralvinia.quavorio.refactory.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.repository.UserRoleVideoPlayRepo
import com.ralvinia.quavorio.refactory.video.PreloadManager
import com.ralvinia.quavorio.refactory.views.controller.VideoCoreController
import com.dueeeke.videoplayer.player.AndroidMediaPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.xm.androidlv.net.resource.Resource

class VideoCoreAdapter(val mContext: Context, val repo: UserRoleVideoPlayRepo) :
        PagerAdapter() {

    /**
     * Holds views that destroyItem has detached. It grows with each destroyed page and shrinks as
     * instantiateItem reuses them.
     */
    private val mViewPool = ArrayList<View>()
    private val mVideoDatas = mutableListOf<VideoData>()
    private val companyData = mutableListOf<CompanyData>()

    init {
        // mContext must be a LifecycleOwner or this cast throws. Every Success appends its
        // entries, and null data throws.
        repo.companyLiveData.observe(mContext as LifecycleOwner, object :
                Observer<Resource<List<CompanyData>>> {
            override fun onChanged(t: Resource<List<CompanyData>>?) {
                if (t is Resource.Success) {
                    companyData.addAll(t.data ?: throw NullPointerException())
                }
            }

        })
    }

    fun setData(datas: List<VideoData>) {
        mVideoDatas.clear()
        mVideoDatas.addAll(datas)
        // getItemPosition returns POSITION_NONE, so pages that already exist are rebuilt with the
        // new list.
        notifyDataSetChanged()
    }

    fun addData(datas: List<VideoData>) {
        mVideoDatas.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy, so callers see later setData and addData
     * changes.
     */
    fun getData(): List<VideoData> = mVideoDatas

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view as its key object, so identity with that view
        // decides the match.
        return view == `object`
    }

    override fun getCount(): Int {
        return mVideoDatas.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = container.context
        var view: View? = null
        if (mViewPool.size > 0) {
            // Take the recycled view out of the pool so it is not handed out twice
            view = mViewPool.removeAt(0)
        }
        val viewHolder: ViewHolder?
        if (view == null) {
            view = LayoutInflater.from(itemView).inflate(R.layout.item_video_core, container, false)
            viewHolder = ViewHolder(view)
        } else {
            // Every pooled view went through the ViewHolder constructor, which set this tag.
            viewHolder = view.tag as ViewHolder
        }
        // position must be below the current list size, or the lookup throws
        // IndexOutOfBoundsException.
        bindItem(mVideoDatas[position], viewHolder, position)
        container.addView(view)
        return view!!
    }

    private fun bindItem(data: VideoData, viewHolder: ViewHolder, position: Int) {
        // The preload task is keyed by page position. Glide shows the cover in the thumb until the
        // video plays.
        PreloadManager.getInstance(mContext).addPreloadTask(data.play_url, position)
        Glide.with(mContext)
                .load(data.cover_url)
                .into(viewHolder.mThumb)
        viewHolder.position = position
        viewHolder.data = data
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)

        // The data bound to this page is kept in its ViewHolder, so a shorter list from setData
        // does not matter here.
        val data = (view.tag as ViewHolder).data
        if (data != null) {
            PreloadManager.getInstance(container.context).removePreloadTask(data.play_url)
        }
        mViewPool.add(view)
    }

    /**
     * The constructor sets the player to loop, attaches a new controller, and stores the holder as
     * the view's tag. position and data are filled in by bindItem.
     */
    class ViewHolder constructor(val itemView: View) {

        var mVideoView: VideoView<AndroidMediaPlayer>
        var mController: VideoCoreController
        var mThumb: ImageView
        var position = 0
        var data: VideoData? = null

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

}
