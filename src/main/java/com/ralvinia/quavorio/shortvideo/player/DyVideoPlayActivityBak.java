/*
 * Shows videos as vertical full-screen pages, starting at the page index passed in the intent, and
 * plays the page on screen. The videos come from a serialized list in the intent; if a non-blank
 * "video_id" extra is given, one more item from a detail request is appended. The pager layout
 * manager reports first layout, a page leaving and a page being selected to mOnViewPagerListener,
 * which stops the leaving page and starts the first attached child. The playing VideoView is kept
 * in a field so onResume, onPause and onDestroy can resume, pause and stop it.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.JustVideoAdapter;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.VideoBean;
import com.peldavik.base.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DyVideoPlayActivityBak extends BaseNoTitleActivity {

    /**
     * Start page from the "currentItem" extra, 0 if absent; used for the initial scroll and passed
     * to playVideo.
     */
    private int mCurrentItem;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private ViewPagerLayoutManager mLayoutManager;
    private JustVideoAdapter mAdapter;
    /**
     * Shared with the adapter: filled from the intent before initView runs and grown later by
     * initData.
     */
    private List<VideoBean> mList = new ArrayList<>();
    /**
     * Null until playVideo first runs, which is why every lifecycle method checks it before use.
     */
    private VideoView mCurrentVideoView;
    private View mIvBack;
    /**
     * Kept so onDestroy can cancel the detail request.
     */
    private Disposable mDetailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        mCurrentItem = getIntent().getIntExtra("currentItem", 0);
        // Unchecked cast: the extra must hold a serialized List of VideoBean; a missing extra
        // leaves mList empty.
        List<VideoBean> list = (List<VideoBean>) getIntent().getSerializableExtra("list");
        if (list != null) {
            mList.addAll(list);
        }
        // initView must come first, because the detail callback in initData calls
        // mAdapter.setData.
        initView();
        initData();
    }

    @Override
    public void initStatusBar() {
        initStatusBarFitWindows();
    }

    private void initView() {
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mLayoutManager.setOnViewPagerListener(mOnViewPagerListener);
        mAdapter = new JustVideoAdapter(this);
        mAdapter.setType(getIntent().getStringExtra("from"));
        mAdapter.setData(mList);
        rvVideo.setLayoutManager(mLayoutManager);
        // Position is requested on the layout manager before the adapter is attached, so the first
        // layout is meant to land on mCurrentItem rather than page 0.
        mLayoutManager.scrollToPosition(mCurrentItem);
        rvVideo.setAdapter(mAdapter);
    }

    private void initData() {
        String videoId = getIntent().getStringExtra("video_id");
        // Without a usable id the list is exactly what the intent supplied.
        if (StringUtil.isNotBlank(videoId)) {
            mDetailDisposable = Api.getInstance().getVideoDetail(videoId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(voidBaseResponse -> {
                        // The single detail item is appended at the end; for example, with 3
                        // videos from the intent it becomes index 3.
                        mList.add(voidBaseResponse.getList());
                        mAdapter.setData(mList);
                    }, throwable -> {
                    });
        }
    }

    private OnViewPagerListener mOnViewPagerListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete(View view) {
            // Runs once the first layout is done, so the RecyclerView already has children for
            // playVideo to look up.
            playVideo(mCurrentItem);
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // the page leaving the screen is the first child when moving forward, the second otherwise
            int index;
            if (isNext) {
                index = 0;
            } else {
                index = 1;
            }
            // If no child exists at that index, the lookups inside releaseVideo throw, and the
            // exception is swallowed here.
            try {
                releaseVideo(index);
            } catch (Exception e) {
                // ignore exception here
            }
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            playVideo(mCurrentItem);
        }
    };

    /**
     * Stops the page's playback, shows its cover again and hides its play button, so when the page
     * is shown again the cover stays visible until the info callback fades it out.
     */
    private void releaseVideo(int index) {
        View itemView = rvVideo.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imageView = itemView.findViewById(R.id.video_play_cover);
        ImageView ivPlay = itemView.findViewById(R.id.video_play_btn);
        videoView.stopPlayback();
        imageView.animate().alpha(1f).start();
        ivPlay.animate().alpha(0f).start();
    }

    private void playVideo(int index) {
        // Views are taken from the first child attached to the RecyclerView.
        View itemView = rvVideo.getChildAt(0);
        mCurrentVideoView = itemView.findViewById(R.id.video_view);
        ImageView imageView = itemView.findViewById(R.id.video_play_btn);
        RelativeLayout rlCover = itemView.findViewById(R.id.rl_video);
        mIvBack = itemView.findViewById(R.id.iv_back);
        ImageView videoCover = itemView.findViewById(R.id.video_play_cover);
        // A one-element array lets the anonymous listener store the player, because a captured
        // local variable must be effectively final.
        MediaPlayer[] mediaPlayerA = new MediaPlayer[1];
        mCurrentVideoView.start();
        // On an info event the player is set to loop and the cover fades out over 200 ms;
        // returning false reports the event as unhandled.
        mCurrentVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayerA[0] = mp;
                mp.setLooping(true);
                videoCover.animate().alpha(0f).setDuration(200).start();
                return false;
            }
        });
        mCurrentVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        // Toggles playback: while playing, it shows the button and pauses; otherwise it hides the
        // button and starts.
        imageView.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                if (mCurrentVideoView.isPlaying()) {
                    imageView.animate().alpha(1f).start();
                    mCurrentVideoView.pause();
                    isPlaying = false;
                } else {
                    imageView.animate().alpha(0f).start();
                    mCurrentVideoView.start();
                    isPlaying = true;
                }
            }
        });
        // A tap anywhere on the video area behaves like tapping the play button.
        rlCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.performClick();
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the last played video on return to the foreground, unless it is already
        // running.
        if (mCurrentVideoView != null) {
            if (!mCurrentVideoView.isPlaying()) {
                mCurrentVideoView.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCurrentVideoView != null && mCurrentVideoView.isPlaying()) {
            mCurrentVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late detail response from updating the adapter after the activity is
        // gone.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        if (mCurrentVideoView != null) {
            mCurrentVideoView.stopPlayback();
        }
    }

}
