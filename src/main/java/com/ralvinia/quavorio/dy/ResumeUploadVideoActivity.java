/*
 * Shows the user's main video and a grid of their other video covers, fetched from the server, and
 * routes taps to the template picker or the main-video editor. onCreate binds the views, wires
 * click handlers in initView, then calls requestData. requestData stores the parsed reply in
 * videoInfoResp and fills the cover, the description and the grid. showVideoView builds the grid
 * by hand. A FinishUploadVideoEvent posted on the EventBus triggers another fetch, so the screen
 * refreshes after an upload elsewhere.
 */
package com.ralvinia.quavorio.dy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.VideoInfoResp;
import com.ralvinia.quavorio.event.FinishUploadVideoEvent;
import com.ralvinia.quavorio.shortvideo.ui.IntroduceTemplateActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 上传视频
 */

public class ResumeUploadVideoActivity extends BaseNoTitleActivity {

    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rlLifeVideo)
    RelativeLayout rlLifeVideo;
    @BindView(R.id.llRootVideo)
    LinearLayout llRootVideo;
    @BindView(R.id.tvSelectLifeVideo)
    TextView tvSelectLifeVideo;
    @BindView(R.id.llTopIcon)
    LinearLayout llTopIcon;
    @BindView(R.id.llEditMainVideo)
    LinearLayout llEditMainVideo;
    @BindView(R.id.btn_publish)
    Button btnPublish;

    /**
     * Screen width in pixels, set once in initView and used by showVideoView to size each cover.
     */
    private int mWidth;
    /**
     * Last parsed server reply; null until the first response arrives, and read by the
     * edit-main-video click handler.
     */
    VideoInfoResp videoInfoResp;
    /**
     * Taken from the launching intent and only passed on unchanged to the template screen.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_upload_video);
        // Must run before initView, which reads the bound fields.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        type = this.getIntent().getStringExtra("type");
        // initView runs before requestData so mWidth is already set when a reply reaches
        // showVideoView.
        initView();
        requestData();
    }


    /**
     * Posts to the user-videos endpoint and renders the reply on the callback; a second call, such
     * as one from the upload event, redraws over the previous result.
     */
    private void requestData() {
        OkHttpUtil.post(ResumeUploadVideoActivity.this, "http://api.app.example/Video/get_videos_by_user_id", map,
                new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        // An answer that comes after the screen is gone has no views to fill.
                        if (isDestroyed()) return;
                        videoInfoResp = JsonUtil.parseJsonToBean(s, VideoInfoResp.class);
                        // Any success value other than 1 only shows a toast and leaves the views
                        // as they were.
                        if (videoInfoResp.getSuccess() == 1) {
                            // Without a main video nothing on screen is updated, even if the list
                            // is present.
                            if (videoInfoResp.getMain_video() != null) {
                                GlideApp.with(ResumeUploadVideoActivity.this).load(videoInfoResp.getMain_video().getCover_url()).into(ivCover);
                                etDescription.setText(videoInfoResp.getMain_video().getDescription());

                                // A non-null list replaces the prompt with the cover grid; a null
                                // list hides the grid and shows the prompt instead.
                                if (videoInfoResp.getList() != null) {
                                    llRootVideo.setVisibility(View.VISIBLE);
                                    showVideoView(videoInfoResp.getList());
                                    tvSelectLifeVideo.setVisibility(View.GONE);

                                } else {
                                    tvSelectLifeVideo.setVisibility(View.VISIBLE);
                                    llRootVideo.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            MentionUtil.showToast(ResumeUploadVideoActivity.this, "暂无信息");
                        }
                    }
                });
    }


    private void initView() {
        // Used by showVideoView to divide the width into three covers.
        mWidth = CommonUtil.getScreenWidth(this);
        tvTop.setText("视频管理");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTemplate();
            }
        });

        llEditMainVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first reply, or when the user has no main video, the tap falls
                // through to the template picker.
                if (videoInfoResp != null && videoInfoResp.getMain_video() != null) {
                    Intent intent = new Intent(ResumeUploadVideoActivity.this, EditMainVideoActivity.class);
                    intent.putExtra("video_id", videoInfoResp.getMain_video().getVideo_id());
                    startActivity(intent);
                } else {
                    chooseTemplate();
                }
            }
        });
    }

    /**
     * Shared by the publish button and the edit row when there is no main video yet.
     */
    private void chooseTemplate() {
        Intent intent = new Intent(ResumeUploadVideoActivity.this, IntroduceTemplateActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Builds rows of three square covers inside llRootVideo; each cover is added to the last
     * child, which is always the newest row because only rows are added after the clear.
     */
    private void showVideoView(List<VideoInfoResp.ListBean> list) {
        // Without this, a refresh after an upload event would append a second copy of the grid.
        llRootVideo.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // three covers per row
            if (i % 3 == 0) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                llRootVideo.addView(linearLayout);
            }
            ImageView videoCover = new ImageView(this);
            // Worked example: on a 1080 px screen where 62 dp converts to 186 px, imageSize is
            // (1080 - 186) / 3 = 298 px.
            int imageSize = (mWidth - CommonUtil.dip2px(this, (31 + 31))) / 3;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
            layoutParams.rightMargin = CommonUtil.dip2px(this, 5);
            layoutParams.leftMargin = CommonUtil.dip2px(this, 5);
            layoutParams.topMargin = CommonUtil.dip2px(this, 10);
            videoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoCover.setLayoutParams(layoutParams);
            Glide.with(ResumeUploadVideoActivity.this).load(list.get(i).getCover_url()).into(videoCover);
            videoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(videoCover);
            // pad the last row with invisible placeholders
            if (list.size() == i + 1) {
                // With 4 videos the remainder is 1, so two placeholders are added; with 5, one is
                // added; with 6, none are, because the last row is already full.
                int videoCount = (list.size()) % 3;
                if (videoCount == 1) {
                    TextView tvA = new TextView(this);
                    // The placeholders reuse the cover's LayoutParams object, so they take the
                    // same size and margins and keep the last row aligned with the full rows.
                    tvA.setLayoutParams(layoutParams);
                    tvA.setTag("more");
                    tvA.setVisibility(View.INVISIBLE);
                    TextView tvB = new TextView(this);
                    tvB.setLayoutParams(layoutParams);
                    tvB.setTag("more");
                    tvB.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(tvA);
                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(tvB);
                }
                if (videoCount == 2) {
                    TextView tvE = new TextView(this);
                    tvE.setLayoutParams(layoutParams);
                    tvE.setTag("more");
                    tvE.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(tvE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no events are delivered after the activity is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FinishUploadVideoEvent finishUploadVideoEvent) {
        // Refetches only while the activity is not finishing, so a closing screen does not start a
        // new request.
        if (!isFinishing()) requestData();
    }
}
