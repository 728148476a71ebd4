/*
 * Plays a vertically paged list of videos by moving one shared VideoView into the container of the
 * selected page. The view model's paged data is sent to the adapter, and the list then scrolls to
 * the starting position. The layout manager's page callbacks start play when the pager first
 * initializes and on each newly selected page. They also drop that page's preload task and release
 * the player when the playing page leaves. Scroll state pauses or resumes preloading, and
 * controller taps toggle pause or pass double taps to the adapter.
 */
package com.ralvinia.quavorio.refactory.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.R

import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.VideoPlayCoreAdapter
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.video.PreloadManager
import com.ralvinia.quavorio.refactory.viewmodels.BasePageViewModel
import com.ralvinia.quavorio.refactory.views.OnRecyclerViewPagerChangeListener
import com.ralvinia.quavorio.refactory.views.VideoPlayLayoutManager
import com.ralvinia.quavorio.refactory.views.controller.VideoCoreController
import com.dueeeke.videoplayer.player.ExoMediaPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.xm.androidlv.net.resource.Resource
import kotlinx.android.synthetic.main.fragment_video_play_core.*

class VideoPlayPreloadCoreFragment(private val adapter: VideoPlayCoreAdapter, private var mPlayPosition: Int = 0) :
    DpBaseFragment<VideoData>() {
    // The selected page, set on every page selection, as opposed to mPlayPosition, the page last
    // passed to startPlay.
    private var mCurrentPosition = mPlayPosition

    private lateinit var mVideoView: VideoView<ExoMediaPlayer>
    // Lazy because requireContext only works once the fragment is attached.
    private val videoController by lazy { VideoCoreController(requireContext()) }
    private val pageViewModel: BasePageViewModel<VideoData> by viewModels {
        InjectorUtil.providerPageViewModelFactory(adapter.repo)
    }


    private val mPreloadManager: PreloadManager by lazy {
        PreloadManager.getInstance(requireContext())
    }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_video_play_core, container, false)
    }

    override fun initializeUI() {
        super.initializeUI()
        // Every page reuses this one player, and looping repeats the current video until another
        // page starts.
        mVideoView = VideoView<ExoMediaPlayer>(requireContext()).apply {
            setLooping(true)
            setVideoController(videoController)
        }
        rvPager.run {
            layoutManager =
                VideoPlayLayoutManager(requireContext(), RecyclerView.VERTICAL).apply {
                    setOnViewPagerListener(onPagerChangeListener)
                }
            adapter = this@VideoPlayPreloadCoreFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A negative dy means scrolling toward earlier items, and the flag is passed
                    // to the preload manager as the direction.
                    mIsReverseScroll = dy < 0
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Preloading is paused or resumed only while the selected page differs from
                    // the playing one.
                    if (mCurrentPosition == mPlayPosition) return
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mPreloadManager.resumePreload(mCurrentPosition, mIsReverseScroll)
                    } else {
                        mPreloadManager.pausePreload(mCurrentPosition, mIsReverseScroll)
                    }
                }
            })

        }
        videoController.setControllerListener(onControllerListener)
    }

    override fun observableUI(observer: Observer<Resource<VideoData>>) {
        pageViewModel.pageData.observe(this, Observer<PagedList<VideoData>> {
            adapter.submitList(it)
            // Each new list submission scrolls back to mPlayPosition, so loading more pages does
            // not move away from the playing video.
            rvPager.scrollToPosition(mPlayPosition)
        })
    }

    private val onPagerChangeListener = object : OnRecyclerViewPagerChangeListener {
        override fun onInitComplete() {
            startPlay(mPlayPosition)
        }

        override fun onPageRelease(isNext: Boolean, position: Int) {
            // A released page with no item gives a null URL here.
            PreloadManager.getInstance(requireContext())
                .removePreloadTask(adapter.getDataItem(position)?.play_url)
            // The shared player is released only if the page leaving is the one being played.
            if (position == mPlayPosition) mVideoView.release()
        }

        override fun onPageSelected(position: Int, isBottom: Boolean) {
            mCurrentPosition = position
            // Selecting the page that is already playing does not restart it.
            if (position == mPlayPosition) return
            startPlay(position)
        }
    }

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
            // The double tap is reported for the playing page, not the selected one.
            adapter.onDoubleTap(mPlayPosition)
        }
    }

    private fun startPlay(position: Int) {
        val data = adapter.getDataItem(position)
        if (data != null) {
            adapter.onSelect(data, position)
            // The first attached child is taken as the page whose container receives the player.
            val itemView = rvPager.getChildAt(0)
            val container = itemView.findViewById<FrameLayout>(com.peldavik.base.R.id.container)
            val iv_thumb = itemView.findViewById<ImageView>(R.id.video_play_cover)
            // The cover already drawn in the item is preferred as the thumbnail, and cover_url is
            // used only if none is shown.
            if (iv_thumb != null && iv_thumb.getDrawable() != null) {
                videoController.setThump(iv_thumb.getDrawable())
            } else {
                videoController.setThump(data.cover_url)
            }
            // The player must leave its previous page before addView, because a view can have only
            // one parent.
            val parent = mVideoView.parent
            if (parent is FrameLayout) {
                (parent as ViewGroup?)!!.removeView(mVideoView)
            }
            container.addView(mVideoView)
            // Integer.parseInt throws NumberFormatException if width or height is not a plain
            // integer.
            val videoW = Integer.parseInt(data.width)
            val videoH = Integer.parseInt(data.height)
            //根据视频尺寸，判断按通过哪种模式来播放视频
            var playerScale = 0
            // Only portrait video gets scale 5. For example, 720x1280 gives 5, while 1280x720 or a
            // square video keeps 0.
            if (videoW < videoH && videoH > videoW) {
                playerScale = 5
            }
            videoController.resizeThump(videoW, videoH, playerScale)
            //边播边存
            val playUrl = mPreloadManager.getPlayUrl(data.play_url)
            mVideoView.screenScaleType = playerScale
            mVideoView.setUrl(playUrl)
            //开始播放
            mVideoView.start()
        }
        // Recorded even when no item exists at the position, so that position counts as playing.
        mPlayPosition = position
    }

    // Pausing and resuming follow the fragment's lifecycle, so playback stops while it is not in
    // the foreground.
    override fun onPause() {
        super.onPause()
        mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView.release()
        // Clears every pending preload once the fragment is gone, not just the tasks for nearby
        // pages.
        mPreloadManager.removeAllPreloadTask()
    }

    // Updated by the scroll listener on every scroll event and read when the scroll state changes.
    private var mIsReverseScroll = false
}
