/*
 * Shows videos one per screen in a vertical RecyclerView paged by ViewPagerLayoutManager, and
 * plays the VideoView of the RecyclerView's first attached child. The arguments supply a start
 * index and a serialized list, which is copied into mList and handed to DyVideoPagerAdapter. The
 * layout manager's listener drives playback: init-complete and page-selected start the video, and
 * page-release stops the outgoing child. mCurrentVideoView is shared between playVideo, the
 * lifecycle hooks and the public pause/start methods, and each of these null-checks it before use.
 * mCurrentPosition tracks the selected page so getCurrentData can return the matching mList entry.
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
import com.ralvinia.quavorio.adapter.VideoPagerAdapter;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPagerAdapter;
import com.ralvinia.quavorio.shortvideo.player.OnViewPagerListener;
import com.ralvinia.quavorio.shortvideo.player.ViewPagerLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DyVideoPlayFragment extends BaseFragment {
    private DyVideoPagerAdapter mAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    private VideoView mCurrentVideoView;
    private List<VideoBean> videos;
    private List<DyRecommendVideoResp.ListBean> mList = new ArrayList<>();
    private int mCurrentPosition = 0;
    private int mCurrentItem;
    /**
     * Both play paths pass mCurrentItem, but playVideo always works on child 0 of the
     * RecyclerView, so the argument does not pick the item that plays.
     */
    private OnViewPagerListener mOnViewPagerListener = new OnViewPagerListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onInitComplete(View view) {
            playVideo(mCurrentItem);
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Moving forward stops child 0 and moving back stops child 1, because releaseVideo
            // addresses attached children by index, not by adapter position.
            releaseVideo(isNext ? 0 : 1);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onPageSelected(int position, boolean isBottom) {
            // Recorded so that getCurrentData indexes mList at the page now showing.
            mCurrentPosition = position;
            playVideo(mCurrentItem);
        }
    };
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    Unbinder unbinder;
    private ImageView mIvBack;


    public DyVideoPlayFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root gets no layout params from the container.
        View inflate = inflater.inflate(R.layout.fragment_dy_video_play, null);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        Bundle arguments = getArguments();
        // Starts at 0 when "currentItem" is absent; mCurrentPosition starts equal so
        // getCurrentData works before any page change.
        mCurrentItem = arguments.getInt("currentItem", 0);
        mCurrentPosition = mCurrentItem;
        List<DyRecommendVideoResp.ListBean> list = (List<DyRecommendVideoResp.ListBean>) arguments.getSerializable("list");
        BaseQuickAdapter adapter = null;
        // videos takes precedence over the list argument; if neither is set, adapter stays null
        // and the RecyclerView gets a null adapter.
        if (videos != null) {
            adapter = new VideoPagerAdapter(getContext());
            ((VideoPagerAdapter) adapter).setNewData(videos);
        } else if (list != null) {
            // Copying into mList keeps getCurrentData indexing the same data the adapter shows.
            mList.addAll(list);
            adapter = new DyVideoPagerAdapter(getActivity());
            ((DyVideoPagerAdapter) adapter).setNewData(mList);
        }
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mLayoutManager.setOnViewPagerListener(mOnViewPagerListener);
        rvVideo.setLayoutManager(mLayoutManager);

        // Called before setAdapter; the layout manager keeps the pending position and applies it
        // on the first layout.
        mLayoutManager.scrollToPosition(mCurrentItem);

        rvVideo.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData() {
    }

    /**
     * Expects an attached child at index with video_view, video_play_cover and img_play; it stops
     * playback, fades the cover in and hides the play icon.
     */
    private void releaseVideo(int index) {
        View itemView = rvVideo.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imageView = itemView.findViewById(R.id.video_play_cover);
        ImageView play = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imageView.animate().alpha(1f).start();
        play.animate().alpha(0f).start();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void playVideo(int position) {
        View itemView = rvVideo.getChildAt(0);
        mCurrentVideoView = itemView.findViewById(R.id.video_view);
        ImageView play = itemView.findViewById(R.id.img_play);
        mIvBack = itemView.findViewById(R.id.iv_back);
        ImageView ivCover = itemView.findViewById(R.id.video_play_cover);
        // A one-element array lets the anonymous listener store the player, since captured locals
        // must be effectively final.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        mCurrentVideoView.start();
        mCurrentVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Looping is enabled from the first info callback and the cover fades out over 200
                // ms; returning false leaves the event unhandled.
                mediaPlayer[0] = mp;
                mp.setLooping(true);
                ivCover.animate().alpha(0f).setDuration(200).start();
                return false;
            }
        });

        mCurrentVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                // The branch reads the VideoView's own playing state; pausing shows the play icon
                // and resuming hides it.
                if (mCurrentVideoView.isPlaying()) {
                    play.animate().alpha(1f).start();
                    mCurrentVideoView.pause();
                    isPlaying = false;
                } else {
                    play.animate().alpha(0f).start();
                    mCurrentVideoView.start();
                    isPlaying = true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mCurrentVideoView stays null until playVideo has run, so resuming before then does
        // nothing.
        if (mCurrentVideoView != null && !mCurrentVideoView.isPlaying()) {
            mCurrentVideoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCurrentVideoView != null && mCurrentVideoView.isPlaying()) {
            mCurrentVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCurrentVideoView != null) {
            mCurrentVideoView.stopPlayback();
        }
    }

    /**
     * Public hooks for an owner to pause or resume the current video with the same guards as
     * onPause and onResume.
     */
    public void onVideoPause() {
        if (mCurrentVideoView != null && mCurrentVideoView.isPlaying()) {
            mCurrentVideoView.pause();
        }
    }

    public void onVideoStart() {
        if (mCurrentVideoView != null && !mCurrentVideoView.isPlaying()) {
            mCurrentVideoView.start();
        }
    }

    //获取当前数据
    public DyRecommendVideoResp.ListBean getCurrentData() {
        // Returns null on an empty list; otherwise the entry at mCurrentPosition.
        if (mList.isEmpty()) {
            return null;
        }
        return mList.get(mCurrentPosition);
    }
}
