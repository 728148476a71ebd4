/*
 * Runs a paged video feed in which only the page at mPlayPosition plays, looping, while the other
 * pages stay idle. When a page is selected, startPlay finds that page's attached item view, gives
 * its VideoView the URL from PreloadManager and moves the one shared VideoCoreController onto it.
 * Scroll callbacks record the scroll direction relative to the playing page, and scroll-state
 * changes pause or resume preloading around the selected page in that direction. Lifecycle
 * callbacks pause, resume or release the player through VideoViewManager.
 */
package com.ralvinia.quavorio.refactory.ui

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.model.adapter.VideoPlayCoreAdapter
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.video.PreloadManager
import com.ralvinia.quavorio.refactory.views.controller.VideoCoreController
import com.dueeeke.videoplayer.player.AndroidMediaPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.player.VideoViewManager
import com.xm.androidlv.adapter.BasePageAdapter

class VideoCoreFragment(private val adapter: VideoPlayCoreAdapter, private var mPlayPosition: Int = 0) :
    BaseListViewPagerFragment<VideoData>() {
    private lateinit var mVideoView: VideoView<AndroidMediaPlayer>
    /**
     * -1 means no page has been selected yet, which is how onPageSelected recognises the first
     * selection.
     */
    private var mCurrentPosition = -1
    /**
     * True when the pager moved to a lower position than the playing page; it tells PreloadManager
     * which neighbours to handle.
     */
    private var mIsReverseScroll = false

    private val videoController by lazy { VideoCoreController(requireContext()) }
    private val mPreloadManager by lazy { PreloadManager.getInstance(requireContext()) }

    override fun initializeUI() {
        super.initializeUI()
        videoController.setControllerListener(onControllerListener)
        // A detached placeholder so that mVideoView is set before any page plays; the first
        // startPlay call takes the controller from it and replaces it.
        mVideoView = VideoView(requireContext())
        mVideoView.setLooping(true)
        mVideoView.setVideoController(videoController)
    }

    override fun initViewPager() {
        super.initViewPager()
        val pager = requireView().findViewById<ViewPager2>(R.id.pager)
        // startPlay searches only the RecyclerView's attached children, so keeping more pages
        // attached keeps those neighbours findable.
        pager.offscreenPageLimit = 4
        pager.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun bindAdapter(): BasePageAdapter<VideoData> {
        return adapter
    }

    override fun provideRepository(): BasePageRepository<VideoData> {
        return adapter.repo
    }

    override fun onPageSelected(data: VideoData, position: Int) {
        val isFirstSelection = mCurrentPosition == -1
        mCurrentPosition = position
        // The page already playing is not restarted. The page the pager opens on is started on
        // the first selection even though mPlayPosition starts at the constructor value.
        if (position == mPlayPosition && !isFirstSelection) return
        startPlay(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        //根据滚动的位置，判断是上滑还是下滑，上滑预加载上一个，下滑预加载下一个
        if (position > mPlayPosition) {
            mIsReverseScroll = false
        } else if (position < mPlayPosition) {
            mIsReverseScroll = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // When the selected page is already playing, for example after a drag that snapped back,
        // preloading is left as it is.
        if (mCurrentPosition == mPlayPosition) return

        // Idle resumes preloading around the selected page, while dragging or settling pauses it.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            mPreloadManager.resumePreload(mCurrentPosition, mIsReverseScroll)
        } else {
            mPreloadManager.pausePreload(mCurrentPosition, mIsReverseScroll)
        }
    }


    private fun startPlay(position: Int) {
        // If no attached child has the requested adapter position, nothing starts and
        // mPlayPosition keeps its old value.
        val childCount = mPagerRecyclerView.childCount
        for (i in 0 until childCount) {
            val itemView = mPagerRecyclerView.getChildAt(i)
            val holder = mPagerRecyclerView.getChildViewHolder(itemView)
            if (holder!!.adapterPosition == position) {
                val videoView = itemView.findViewById<VideoView<AndroidMediaPlayer>>(R.id.video_view)
                val dataItem = adapter.getDataItem(position)
                videoView.setUrl(mPreloadManager.getPlayUrl(dataItem?.play_url))
                // The single controller is taken off the previous view before it is attached to
                // the new one, so taps and double taps reach only the view now playing.
                mVideoView.setVideoController(null)
                videoView.setVideoController(videoController)
                mVideoView = videoView
                videoView.start()
                // This is set only after playback starts, so the skip in onPageSelected and the
                // direction test in onPageScrolled compare against the page that is really
                // playing.
                mPlayPosition = position
                break
            }
        }
    }

    /**
     * Taps toggle pause and resume on whichever view holds the controller, and double taps pass
     * the playing position to the adapter.
     */
    private val onControllerListener = object : VideoCoreController.OnControllerListener {
        override fun onTap() {
            super.onTap()
            if (mVideoView.isPlaying) {
                mVideoView.pause()
            } else {
                mVideoView.resume()
            }
        }

        override fun onDoubleTap() {
            super.onDoubleTap()
            adapter.onDoubleTap(mPlayPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases playback through the manager when the view is torn down, before the preload
        // tasks are cancelled.
        VideoViewManager.instance().release()
        //取消所有预加载任务
        mPreloadManager.removeAllPreloadTask()
    }

    override fun onPause() {
        super.onPause()
        VideoViewManager.instance().pause()
    }

    override fun onResume() {
        super.onResume()
        VideoViewManager.instance().resume()
    }
}
