/*
 * Runs a vertically paged video feed in which one shared VideoView is moved into whichever page is
 * selected. Paged data from BasePageViewModel goes to the adapter, and the list then scrolls to
 * playPosition. VideoPlayLayoutManager callbacks start playback when layout finishes and when a
 * new page is selected, and release it when the playing page leaves. currentPlayPosition is the
 * state shared by the page callbacks and the double-tap handler. initializeUI must run before any
 * of these callbacks, because mVideoView is lateinit.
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
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.VideoPlayCoreAdapter
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.viewmodels.BasePageViewModel
import com.ralvinia.quavorio.refactory.views.OnRecyclerViewPagerChangeListener
import com.ralvinia.quavorio.refactory.views.VideoPlayLayoutManager
import com.ralvinia.quavorio.refactory.views.controller.VideoCoreController
import com.dueeeke.videoplayer.player.AndroidMediaPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.xm.androidlv.net.resource.Resource

class VideoPlayCoreFragment(private val adapter: VideoPlayCoreAdapter, private val playPosition: Int = 0) :
    DpBaseFragment<VideoData>() {

    private lateinit var mVideoView: VideoView<AndroidMediaPlayer>

    /**
     * Starts equal to playPosition, so a later onPageSelected for that same page is ignored rather
     * than restarting playback.
     */
    private var currentPlayPosition: Int = playPosition;

    private val videoController: VideoCoreController by lazy {
        VideoCoreController(requireContext());
    }

    /**
     * The factory is built from adapter.repo, so the paged data source is supplied through the
     * adapter passed to this fragment.
     */
    private val pageViewModel by viewModels<BasePageViewModel<VideoData>>(factoryProducer = {
        InjectorUtil.providerPageViewModelFactory(adapter.repo)
    })

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_video_play_core, container, false);
    }

    override fun initializeUI() {
        super.initializeUI();
        var tempRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvPager);

        var pagerLayootManager = VideoPlayLayoutManager(
            requireContext(), OrientationHelper.VERTICAL
        );

        pagerLayootManager.setOnViewPagerListener(onPagerChangeListener);
        tempRecyclerView.layoutManager = pagerLayootManager;

        requireView().findViewById<RecyclerView>(R.id.rvPager).adapter = adapter;

        videoController.setControllerListener(onControllerListener);

        // A single player instance serves every page; startPlay reparents it instead of creating a
        // new player per page.
        mVideoView = VideoView(requireContext());
        mVideoView.setLooping(true);
        mVideoView.setVideoController(videoController);
    }


    override fun observableUI(observer: Observer<Resource<VideoData>>) {

        pageViewModel.pageData.observe(this, object : Observer<PagedList<VideoData>> {
            override fun onChanged(t: PagedList<VideoData>?) {
                adapter.submitList(t);
                // Every new PagedList scrolls back to playPosition, not to currentPlayPosition.
                requireView().findViewById<RecyclerView>(R.id.rvPager)
                    .scrollToPosition(playPosition);
            }
        });

    }


    private val onPagerChangeListener =
        object : OnRecyclerViewPagerChangeListener {
            override fun onInitComplete() {
                // Uses the constructor position; currentPlayPosition already holds the same value
                // at this point unless a page selection came first.
                startPlay(playPosition);
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Only a page that is currently playing releases the player; pages leaving without
                // playback are ignored.
                if (position == currentPlayPosition) {
                    releasePlay()
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // A repeated selection of the playing page returns early, so playback is not
                // restarted from the beginning.
                if (position == currentPlayPosition) {
                    return;
                }
                currentPlayPosition = position;
                startPlay(position);
            }
        }

    private val onControllerListener = object : VideoCoreController.OnControllerListener {
        override fun onTap() {
            super.onTap();
            // A tap toggles playback: it pauses while playing and otherwise resumes.
            if (mVideoView.isPlaying()) {
                mVideoView.pause()
            } else {
                //停止播放再恢复
                mVideoView.resume();
            }
        }

        override fun onDoubleTap() {
            super.onDoubleTap();
            adapter.onDoubleTap(currentPlayPosition);
        }
    };

    private fun startPlay(position: Int) {
        // Returns without effect when the adapter has no item at this position.
        val item = adapter.getDataItem(position) ?: return;
        adapter.onSelect(item, position);

        var tempRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvPager);

        // Takes the first attached child of the RecyclerView as the page to play into.
        tempRecyclerView.getChildAt(0).also {
            var tContainer = it.findViewById<FrameLayout>(com.peldavik.base.R.id.container);

            var videoCoverImg = it.findViewById<ImageView>(R.id.video_play_cover);
            //封面图存在
            if (videoCoverImg != null && videoCoverImg.drawable != null) {
                videoController.setThump(videoCoverImg.drawable);
            } else {
                videoController.setThump(item.cover_url);
            }

            // The player must leave its previous FrameLayout first, because Android throws
            // IllegalStateException when addView gets a view that already has a parent.
            var parent = mVideoView.getParent();
            if (parent is FrameLayout) {
                parent.removeView(mVideoView);
            }

            tContainer.addView(mVideoView);
            mVideoView.setUrl(item.play_url);

            val w: Int = item.width.toInt();
            val h: Int = item.height.toInt();
            // portrait videos use scale type 5, everything else the default type 0
            var mode =
                if (w >= h || h < w) 0 else 5

            mVideoView.setScreenScaleType(mode);
            // The cover gets the same size and mode as the video so that both scale the same way.
            videoController.resizeThump(w, h, mode)
            mVideoView.start();
        };
    }

    private fun releasePlay() {
        mVideoView.release();
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here frees the player once the view it was attached to is gone.
        releasePlay();
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses when the fragment pauses and resumes with it in onResume below.
        mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView.resume()
    }

}
