/*
 * Plays a vertical, page-at-a-time feed of videos. initView reads the start index and item list
 * from the arguments, gives the list to the pager adapter and scrolls to the start index. The
 * layout manager's pager callbacks then start playback in an attached item view and stop the page
 * being left. The VideoView started last is kept, so the lifecycle methods and the public pause
 * and start methods can control it. getCurrentData reports the item at the latest selected
 * position.
 */
package com.ralvinia.quavorio.fragment;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.shortvideo.player.DzVideoPagerAdapter;
import com.ralvinia.quavorio.shortvideo.player.OnViewPagerListener;
import com.ralvinia.quavorio.shortvideo.player.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DzVideoPlayFragment extends BaseFragment {

    @Deprecated
    private List<DzRecommendVideoResp.ListBean> mList = new ArrayList<>();
    /**
     * mCurrentPosition follows page selections, while mCurrentItem keeps the start index from the
     * arguments.
     */
    private int mCurrentPosition = 0;
    private int mCurrentItem;
    private ImageView mIvBack;
    private ViewPagerLayoutManager mLayoutManager;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    //控制视频播放
    private VideoView mCurrentVideoView;

    private List<VideoBean> videoList;
    private DzVideoPagerAdapter mAdapter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dy_video_play, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();
        // The fragment must be created with arguments. currentItem defaults to 0, and a missing
        // list leaves mList empty.
        mCurrentItem = bundle.getInt("currentItem", 0);
        mCurrentPosition = mCurrentItem;
        List<DzRecommendVideoResp.ListBean> listExtra = (List<DzRecommendVideoResp.ListBean>) bundle.getSerializable("list");
        List<VideoBean> videos = (List<VideoBean>) bundle.getSerializable("videos");
        if (listExtra != null) {
            mList.clear();
            mList.addAll(listExtra);
        }

        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mLayoutManager.setOnViewPagerListener(mOnViewPagerListener);

        mAdapter = new DzVideoPagerAdapter(getActivity());
        mAdapter.setNewData(mList);
        rvVideo.setLayoutManager(mLayoutManager);
        mLayoutManager.scrollToPosition(mCurrentItem);

        rvVideo.setAdapter(mAdapter);
    }

    private void getData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * index is a child index among the RecyclerView's attached views, not an adapter position.
     * Stopping playback and fading the cover back in resets the page, and the play icon is faded
     * out.
     */
    private void releaseVideo(int index) {
        View itemView = rvVideo.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView videoThumb1 = itemView.findViewById(R.id.video_play_cover);
        ImageView ivPlay = itemView.findViewById(R.id.img_play);

        videoView.stopPlayback();
        videoThumb1.animate().alpha(1f).start();
        ivPlay.animate().alpha(0f).start();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void playVideo(int position) {
        // Child 0 of the RecyclerView is taken as the page to play, and mCurrentVideoView is
        // replaced so that the lifecycle calls reach it.
        View itemView = rvVideo.getChildAt(0);

        mCurrentVideoView = itemView.findViewById(R.id.video_view);
        ImageView ivPlay = itemView.findViewById(R.id.img_play);
        mIvBack = itemView.findViewById(R.id.iv_back);
        ImageView videoThumb = itemView.findViewById(R.id.video_play_cover);

        // The one-element array lets the anonymous listener store the MediaPlayer, because
        // captured locals must be effectively final.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        mCurrentVideoView.start();
        // On an info callback the player is set to loop and the cover fades out over 200 ms, and
        // returning false leaves the event unhandled.
        mCurrentVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer[0] = mp;
                mp.setLooping(true);
                videoThumb.animate().alpha(0f).setDuration(200).start();
                return false;
            }
        });
        mCurrentVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                //cover will be hidden after starting to play
            }
        });

        // The toggle reads the VideoView's own playing state: the play icon is shown while paused
        // and hidden while playing.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                if (mCurrentVideoView.isPlaying()) {
                    ivPlay.animate().alpha(1f).start();
                    mCurrentVideoView.pause();
                    isPlaying = false;
                } else {
                    ivPlay.animate().alpha(0f).start();
                    mCurrentVideoView.start();
                    isPlaying = true;
                }
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private OnViewPagerListener mOnViewPagerListener = new OnViewPagerListener() {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onInitComplete(View view) {
            playVideo(mCurrentItem);
        }

        /**
         * 释放离开页面的视频
         */
        @Override
        public void onPageRelease(boolean isNext, int position) {

            // The page being left is child 0 when moving forward and child 1 when moving back.
            releaseVideo(isNext ? 0 : 1);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onPageSelected(int position, boolean isNext) {
            // Updating mCurrentPosition here is what lets getCurrentData report the selected page.
            mCurrentPosition = position;
            playVideo(mCurrentItem);
        }
    };

    public DzRecommendVideoResp.ListBean getCurrentData() {
        // Returns null for an empty list; otherwise mCurrentPosition must lie within mList.
        if (mList.isEmpty()) return null;
        return mList.get(mCurrentPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新播放
        if (mCurrentVideoView != null) {
            if (!mCurrentVideoView.isPlaying()) {
                mCurrentVideoView.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //        暂停播放
        if (mCurrentVideoView != null) {
            if (mCurrentVideoView.isPlaying()) {
                mCurrentVideoView.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopPlayback ends the player of the view started last.
        if (mCurrentVideoView != null) {
            mCurrentVideoView.stopPlayback();
        }
    }

    /**
     * These apply the same checks as onPause and onResume, for callers outside the lifecycle.
     */
    public void onVideoPause() {
        if (mCurrentVideoView != null) {
            if (mCurrentVideoView.isPlaying()) {
                mCurrentVideoView.pause();
            }
        }
    }

    public void onVideoStart() {
        if (mCurrentVideoView != null) {
            if (!mCurrentVideoView.isPlaying()) {
                mCurrentVideoView.start();
            }
        }
    }
}
