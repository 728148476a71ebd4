/*
 * Shows a resume preview for the user id kept in shared preferences: onCreate inflates and binds
 * the layout, init wires a title bar that fades in with scrolling plus navigation to the editing
 * screens, and then a POST request fetches the resume. The response is parsed into result, and
 * initResumeData fills the header, the photo and video grids (showView, showVideoView), the
 * education and work lists and the job-direction tag rows (refresh). result, mWidth and
 * blurBitmap2 are shared between these steps; init must run before data arrives because the grid
 * and tag sizing read mWidth. The blurred avatar is built on a worker thread and handed to
 * blurHandler for display on the main thread.
 */
package com.ralvinia.quavorio.dy;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.FastBlurUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.LabelViewJob;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

/**
 * 描述：预览简历
 */
public class PreviewResumeActivity extends BaseNoTitleActivity {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.tvSalaryText)
    TextView tvSalaryText;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tvSelectLifePic)
    TextView tvSelectLifePic;
    @BindView(R.id.rl_top_below)
    RelativeLayout rlTopBelow;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rlOther)
    RelativeLayout rlOther;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvExperience)
    TextView tvExperience;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivPhoto)
    CircleImageView ivPhoto;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvProjectHint)
    TextView tvProjectHint;
    @BindView(R.id.tv_selfIntroduce)
    TextView tvSelfIntroduce;
    @BindView(R.id.tvIntentText)
    TextView tvIntentText;
    @BindView(R.id.tvIntent)
    TextView tvIntent;
    @BindView(R.id.rlIntent)
    RelativeLayout rlIntent;
    @BindView(R.id.tvPositionText)
    TextView tvPositionText;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvOtherText)
    TextView tvOtherText;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.llLifePic)
    RelativeLayout llLifePic;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvPersonInfoHint)
    TextView tvPersonInfoHint;
    @BindView(R.id.llPersonInfoRoot)
    LinearLayout llPersonInfoRoot;
    @BindView(R.id.llPersonInfo)
    RelativeLayout llPersonInfo;
    @BindView(R.id.llEducationRoot)
    LinearLayout llEducationRoot;
    @BindView(R.id.tvEducationHint)
    TextView tvEducationHint;
    @BindView(R.id.llWorkExperienceRoot)
    LinearLayout llWorkExperienceRoot;
    @BindView(R.id.tvWorkHint)
    TextView tvWorkHint;
    @BindView(R.id.llProjectRoot)
    LinearLayout llProjectRoot;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBackSv)
    ImageView ivBackSv;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rlRootTop)
    RelativeLayout rlRootTop;
    @BindView(R.id.llRootVideo)
    LinearLayout llRootVideo;
    @BindView(R.id.llProject)
    RelativeLayout llProject;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.llWorkExperience)
    RelativeLayout llWorkExperience;
    @BindView(R.id.llEducation)
    RelativeLayout llEducation;
    @BindView(R.id.view_fill_work)
    View viewFillWork;
    @BindView(R.id.tvSelectLifeVideo)
    TextView tvSelectLifeVideo;
    @BindView(R.id.rlLifeVideo)
    RelativeLayout rlLifeVideo;
    @BindView(R.id.rlEditBaseInfo)
    RelativeLayout rlEditBaseInfo;
    @BindView(R.id.rlExpectInfo)
    RelativeLayout rlExpectInfo;

    /**
     * Blurred copy of the avatar, written by the worker thread started in initResumeData and read
     * by blurHandler once its message arrives.
     */
    private Bitmap blurBitmap2;
    /**
     * Parsed server response; null until the request succeeds, which is why the section click
     * listeners return early while it or its list is null.
     */
    private PreviewResumeResp result;
    /**
     * Screen width in pixels, set in init and used both to size grid cells and to decide where tag
     * rows wrap.
     */
    private int mWidth;
    /**
     * Text put into the top bar each time its alpha is updated while scrolling.
     */
    private String topTitle = "简历预览";

    /**
     * Order matters: the layout must be set and bound before init touches views, and init sets
     * mWidth before the asynchronous response can reach initResumeData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_resume);
        ButterKnife.bind(this);
        init();
        // map is the request parameter map inherited from the base class; the preview is requested
        // for the user id stored in shared preferences.
        map.put("to_user_id", SharedPreferenceUtil.getInfoString(this, "user_id"));
        OkHttpUtil.post(PreviewResumeActivity.this, "https://api.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String s) {
                // The JSON body is turned into a PreviewResumeResp and kept in result so the click
                // listeners set up in init can use it later.
                result = JsonUtil.parseJsonToBean(s, PreviewResumeResp.class);
                initResumeData(result);
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    /**
     * Sets up everything that does not depend on the response: screen width, back button, the
     * scroll-driven title bar and the click targets for each section.
     */
    public void init() {
        mWidth = CommonUtil.getScreenWidth(this);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // View.setAlpha exists only from API 11, hence the version guard; because the test is
        // strictly greater than HONEYCOMB, API 11 itself skips it. Both bars start fully
        // transparent so they can fade in as the page scrolls.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            rlRootTop.setAlpha(0);
            rlTopBelow.setAlpha(0);

        }

        // Drives the title bar fade: alpha is scrollY divided by height (142dp in pixels), so if
        // 142dp converts to 284 px a scroll of 142 px gives alpha 0.5 and the bar reaches full
        // opacity at 284 px.
        sv.setOnTouchListener(new View.OnTouchListener() {
            // lastY remembers the offset seen by the previous poll, touchEventId is the message
            // code used for polling, and i counts reposts since the last ACTION_UP.
            private int lastY = 0;
            private int touchEventId = 0;
            private int i = 0;
            private int height = CommonUtil.dip2px(PreviewResumeActivity.this, 142);

            // A no-argument Handler binds to the looper of the creating thread, here the main
            // thread since init runs from onCreate, so alpha changes happen on the UI thread. It
            // polls the scroll offset after the finger lifts, because a fling keeps moving the
            // view without further touch events.
            Handler handler = new Handler() {   //handler处理事件
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void handleMessage(Message msg) {   //handler接收到消息后就会执行此方法
                    super.handleMessage(msg);

                    View scroller = (View) msg.obj;
                    // When the previous poll saw offset 0 and the view is still at 0, the bars are
                    // set once and polling ends without a repost; in every other case the alpha is
                    // updated, another poll is queued and lastY is refreshed.
                    if (msg.what == touchEventId) {
                        if (lastY == scroller.getScrollY() && lastY == 0) {

                            rlRootTop.setBackgroundColor(getResources().getColor(R.color.white));
                            tvTop.setText(topTitle);
                            // In this branch scrollY is 0, so the bars become fully transparent.
                            float alpha = (float) scroller.getScrollY() / (float) height;
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                rlRootTop.setAlpha(alpha);
                                rlTopBelow.setAlpha(alpha);
                                tvTop.setAlpha(alpha);

                            }
                        } else {
                            rlRootTop.setBackgroundColor(getResources().getColor(R.color.white));
                            tvTop.setText(topTitle);
                            float alpha = (float) scroller.getScrollY() / (float) height;
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                rlRootTop.setAlpha(alpha);
                                rlTopBelow.setAlpha(alpha);
                                tvTop.setAlpha(alpha);

                            }
                            // Caps polling: ACTION_UP resets i to 0 and the test reads i before
                            // incrementing, so at most 100 reposts follow, each at least 5 ms
                            // apart, and a chain spans roughly half a second or more unless it
                            // ends early at offset 0.
                            if (i++ < 100)
                                handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 5);
                            lastY = scroller.getScrollY();

                        }
                    }


                }
            };

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    // On release the alpha is applied for the current offset and a fresh poll
                    // chain starts with the scroll view as msg.obj, which handleMessage casts back
                    // to a View.
                    case MotionEvent.ACTION_UP:
                        rlRootTop.setBackgroundColor(getResources().getColor(R.color.white));
                        float alpha1 = (float) view.getScrollY() / (float) height;
                        tvTop.setText(topTitle);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                            rlRootTop.setAlpha(alpha1);
                            rlTopBelow.setAlpha(alpha1);
                            tvTop.setAlpha(alpha1);

                        }
                        i = 0;
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, view), 5);
                        break;
                    // While dragging, the alpha tracks the offset directly; ACTION_DOWN changes
                    // nothing.
                    case MotionEvent.ACTION_MOVE:
                        rlRootTop.setBackgroundColor(getResources().getColor(R.color.white));
                        tvTop.setText(topTitle);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                            float alpha = (float) view.getScrollY() / (float) height;
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                rlRootTop.setAlpha(alpha);
                                rlTopBelow.setAlpha(alpha);
                                tvTop.setAlpha(alpha);

                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls and
                // flings itself.
                return false;
            }
        });


        llEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs the response for the resume id, so taps before it arrives do nothing; the
                // extras carry from=preview_resume and the resume id to the list screen.
                if (result == null || result.getList() == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("from", "preview_resume");
                bundle.putString("resume_id", result.getList().getResumeInfo().getResume_id());
                openActivity(EducationListActivity.class, bundle);
            }
        });
        llWorkExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (result == null || result.getList() == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("from", "preview_resume");
                bundle.putString("resume_id", result.getList().getResumeInfo().getResume_id());
                openActivity(ExperienceListActivity.class, bundle);
            }
        });
        rlExpectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (result == null || result.getList() == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("from", "preview_resume");
                // putSerializable takes a Serializable, so the whole resume info bean travels as
                // one extra rather than just its id.
                bundle.putSerializable("resume_info", result.getList().getResumeInfo());
                openActivity(PersonalIntentionActivity.class, bundle);
            }
        });

        // Photo, video and base-info editing screens open without extras, so these taps work even
        // before the response arrives.
        llLifePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ResumeUploadPicActivity.class);
            }
        });

        rlLifeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ResumeUploadVideoActivity.class);
            }
        });


        rlEditBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PreviewResumeActivity.this, EditUserInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads both resp and the result field, which hold the same object when called from onCreate.
     * getList() is dereferenced without a null check, so the response must carry a list.
     */
    private void initResumeData(final PreviewResumeResp resp) {
        // A non-null photo list shows the grid even when it is empty, in which case showView
        // leaves llRoot visible with no rows; a missing list shows the prompt text instead.
        if (result.getList().getResumeInfo() != null && result.getList().getResumeInfo().getPhotoList() != null) {
            llRoot.setVisibility(View.VISIBLE);
            showView(result.getList().getResumeInfo());
            tvSelectLifePic.setVisibility(View.GONE);
        } else {
            tvSelectLifePic.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
        }

        // Same rule for the video list and its prompt text.
        if (result.getList().getResumeInfo() != null && result.getList().getResumeInfo().getVideoList() != null) {
            llRootVideo.setVisibility(View.VISIBLE);
            showVideoView(result.getList().getResumeInfo());
            tvSelectLifeVideo.setVisibility(View.GONE);
        } else {
            tvSelectLifeVideo.setVisibility(View.VISIBLE);
            llRootVideo.setVisibility(View.GONE);
        }

        if (result.getList().getResumeInfo() != null) {
            Glide.with(this).load(result.getList().getResumeInfo().getAvatar()).into(ivPhoto);

            // The blur is computed off the main thread; the worker stores the bitmap in
            // blurBitmap2 before signalling blurHandler, so the handler sees the new bitmap when
            // it sets ivBg on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    blurBitmap2 = FastBlurUtil.GetUrlBitmap(result.getList().getResumeInfo().getAvatar(), 2);
                    blurHandler.sendEmptyMessage(0);
                }
            }).start();

            tvName.setText(result.getList().getResumeInfo().getFamily_name());
            tvAge.setText(result.getList().getResumeInfo().getAge() + "岁");
            tvLocation.setText(result.getList().getResumeInfo().getPresent_city());
            tvExperience.setText(result.getList().getResumeInfo().getWork_experience_max() + "年工作经验");

            tvSelfIntroduce.setText(result.getList().getResumeInfo().getProfile());

            // Replaces the plain text set just above: a non-empty profile is wrapped in curly
            // quotes, while null or empty text leaves the field blank.
            if (!TextUtils.isEmpty(result.getList().getResumeInfo().getProfile())) {
                tvSelfIntroduce.setText("“" + result.getList().getResumeInfo().getProfile() + "”");
            } else {
                tvSelfIntroduce.setText("");
            }

            tvInfo.setText(result.getList().getResumeInfo().getBaseInfo());
            tvIntent.setText(result.getList().getResumeInfo().getExpected_job_address());
            tvPosition.setText(result.getList().getResumeInfo().getExpected_job_position());
            tvOther.setText(result.getList().getResumeInfo().getExpected_job_welfare_tags());
            // Salary reads as a range, e.g. min 8000 and max 12000 give ￥8000~12000.
            tvSalary.setText("￥" + result.getList().getResumeInfo().getExpected_treatment_min() +
                    "~" + result.getList().getResumeInfo().getExpected_treatment_max());
        }

        // Old rows are removed first so a repeated call does not stack duplicates. Each entry
        // inflates perview_resume_item without a parent, so the root's XML layout params are
        // ignored and addView supplies defaults; the title reads School(title), the second line
        // start~end, and the detail line is hidden.
        llEducationRoot.removeAllViews();
        if (resp.getList().getEducationList() != null && resp.getList().getEducationList().size() > 0) {
            llEducationRoot.setVisibility(View.VISIBLE);
            tvEducationHint.setVisibility(View.GONE);
            for (int i = 0; i < resp.getList().getEducationList().size(); i++) {
                RelativeLayout educationRoot = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);

                TextView tvTitle = (TextView) educationRoot.findViewById(R.id.tvTitle);
                TextView tvTime = (TextView) educationRoot.findViewById(R.id.tvSubTitle);
                TextView tvContent = (TextView) educationRoot.findViewById(R.id.tvDetail);

                tvTitle.setText(resp.getList().getEducationList().get(i).getSchool_name()
                        + "(" + resp.getList().getEducationList().get(i).getTitle() + ")");
                tvTime.setText(resp.getList().getEducationList().get(i).getStart_time()
                        + "~" + resp.getList().getEducationList().get(i).getEnd_time());
                tvContent.setVisibility(View.GONE);

                llEducationRoot.addView(educationRoot);
            }
        } else {
            // A null or empty education list hides the container and shows the hint.
            llEducationRoot.setVisibility(View.GONE);
            tvEducationHint.setVisibility(View.VISIBLE);
        }

        //求职方向
        if (resp.getList().getWork_experience_tags() != null)
            refresh(resp.getList().getWork_experience_tags());

        // Three outcomes: work entries present give one row each, with the detail line shown only
        // for non-empty content; no entries but job-direction tags present shows viewFillWork and
        // no hint; neither shows the hint.
        llWorkExperienceRoot.removeAllViews();
        if (resp.getList().getWorkList() != null && resp.getList().getWorkList().size() > 0) {
            llWorkExperienceRoot.setVisibility(View.VISIBLE);
            tvWorkHint.setVisibility(View.GONE);
            viewFillWork.setVisibility(View.GONE);
            for (int i = 0; i < resp.getList().getWorkList().size(); i++) {
                RelativeLayout educationRoot = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);

                TextView tvTitle = (TextView) educationRoot.findViewById(R.id.tvTitle);
                TextView tvTime = (TextView) educationRoot.findViewById(R.id.tvSubTitle);
                TextView tvContent = (TextView) educationRoot.findViewById(R.id.tvDetail);

                tvTitle.setText(resp.getList().getWorkList().get(i).getCompany_name());
                tvTime.setText(resp.getList().getWorkList().get(i).getStart_time()
                        + "~" + resp.getList().getWorkList().get(i).getEnd_time());
                if (!TextUtils.isEmpty(resp.getList().getWorkList().get(i).getContent())) {
                    tvContent.setText(resp.getList().getWorkList().get(i).getContent());
                    tvContent.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setVisibility(View.GONE);

                }

                llWorkExperienceRoot.addView(educationRoot);
            }
        } else if (resp.getList().getWork_experience_tags() != null && resp.getList().getWork_experience_tags().size() > 0) {
            llWorkExperienceRoot.setVisibility(View.GONE);
            tvWorkHint.setVisibility(View.GONE);
            viewFillWork.setVisibility(View.VISIBLE);
        } else {
            llWorkExperienceRoot.setVisibility(View.GONE);
            tvWorkHint.setVisibility(View.VISIBLE);
            viewFillWork.setVisibility(View.GONE);
        }
    }

    /**
     * Packs tag labels into rows that fit the usable width, mWidth minus 24dp. Each row starts at
     * 2dp and adds each label's measured width, stopping when that sum plus 1dp would pass the
     * limit. Example with a 1080 px screen where 24dp is 72 px and 2dp is 6 px: limit 1008, labels
     * 400 px wide bring the row to 406 then 806, both kept, and the third reaches 1206 and moves
     * to the next row.
     */
    private void refresh(List<PreviewResumeResp.ListBean.WorkExperienceTagsBean> tags) {
        // jobd_content holds all rows; each row is a LinearLayout, horizontal by default, with 1dp
        // side margins.
        LinearLayout jobd_content = (LinearLayout) getLayoutInflater().inflate(
                R.layout.jobd_content_layout, null);
        LayoutParams jobd_contentParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        jobd_content.setLayoutParams(jobd_contentParam);
        for (int j = 0; j < tags.size(); j++) {
            LinearLayout linearLayout2 = new LinearLayout(PreviewResumeActivity.this);
            LayoutParams linearLayout2Param2 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            linearLayout2Param2.rightMargin = CommonUtil.dip2px(PreviewResumeActivity.this, 1);
            linearLayout2Param2.leftMargin = CommonUtil.dip2px(PreviewResumeActivity.this, 1);
            linearLayout2Param2.topMargin = CommonUtil.dip2px(PreviewResumeActivity.this, 0);
            linearLayout2.setLayoutParams(linearLayout2Param2);

            // Running width of the current row, compared against the same limit in the overflow
            // check below.
            int w = CommonUtil.dip2px(PreviewResumeActivity.this, 2);

            while (w < mWidth - CommonUtil.dip2px(PreviewResumeActivity.this, 12 * 2) && j < tags.size()) {
                LinearLayout tv = (LinearLayout) getLayoutInflater().inflate(
                        R.layout.job_direction_text, null);
                LabelViewJob labViewJob = (LabelViewJob) tv.findViewById(R.id.labViewJob);
                labViewJob.setLeftText(tags.get(j).getTitle());

                tv.setTag(j);
                LayoutParams tv2Param = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                tv.setLayoutParams(tv2Param);
                tv.requestLayout();
                // Measuring with UNSPECIFIED specs gives the label's natural width before it is
                // attached, which is what the row width sum needs.
                tv.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                w += tv.getMeasuredWidth();

                // When this label would overflow the row, j is stepped back so the outer loop's
                // j++ lands on the same tag again and that tag opens the next row. A tag too wide
                // even for an empty row gets a row of its own. The inner loop ends only here or
                // when j reaches tags.size(). In the second case the outer j++ moves j past the end
                // and packing stops.
                if ((w + CommonUtil.dip2px(PreviewResumeActivity.this, 1)) > mWidth - CommonUtil.dip2px(PreviewResumeActivity.this, 12 * 2)) {
                    if (linearLayout2.getChildCount() > 0) {
                        j--;
                    } else {
                        linearLayout2.addView(tv);
                    }
                    break;
                }
                j++;

                linearLayout2.addView(tv);
            }

            jobd_content.addView(linearLayout2);
        }
        // The previous tag block is dropped and the new one added, so after each call llLabel
        // holds just the new block; an empty tag list leaves an empty block.
        llLabel.removeAllViewsInLayout();

        llLabel.addView(jobd_content);
    }


    /**
     * Lays photos out in rows of three: a new horizontal row is appended to llRoot whenever i is a
     * multiple of 3, and each image goes into the last row. Cells are square, (mWidth - 62dp)/3
     * wide; with mWidth 1080 px and 62dp at 186 px that is 298 px, plus 5dp side and 10dp top
     * margins.
     */
    private void showView(PreviewResumeResp.ListBean.ResumeInfoBean baseInfoBean) {
        llRoot.removeAllViews();
        // i is advanced in the last-item check below
        for (int i = 0; i < baseInfoBean.getPhotoList().size(); ) {
            if (i % 3 == 0) {
                LinearLayout l = new LinearLayout(this);
                l.setOrientation(LinearLayout.HORIZONTAL);
                LayoutParams timeParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                l.setLayoutParams(timeParam);
                llRoot.addView(l);
            }

            ImageView iv = new ImageView(this);

            int iwidth = (mWidth - CommonUtil.dip2px(this, 31 * 2)) / 3;

            LayoutParams ivPram = new LayoutParams(iwidth, iwidth);
            ivPram.rightMargin = CommonUtil.dip2px(this, 5);
            ivPram.leftMargin = CommonUtil.dip2px(this, 5);
            ivPram.topMargin = CommonUtil.dip2px(this, 10);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            iv.setLayoutParams(ivPram);

            Glide.with(this).load(baseInfoBean.getPhotoList().get(i).getContent()).into(iv);


            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(iv);


            // After the last image the final row is padded with invisible placeholders so its
            // images keep the column positions of full rows: 4 photos give rows [0,1,2] and [3,
            // blank, blank], 5 photos get one blank, and a multiple of 3 gets none.
            if (baseInfoBean.getPhotoList().size() == ++i) {
                int s = baseInfoBean.getPhotoList().size() % 3;
                if (s == 1) {
                    TextView tv = new TextView(this);
                    tv.setLayoutParams(ivPram);
                    tv.setTag("more");
                    tv.setVisibility(View.INVISIBLE);

                    TextView tv2 = new TextView(this);
                    tv2.setLayoutParams(ivPram);
                    tv2.setTag("more");
                    tv2.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tv);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tv2);
                }
                if (s == 2) {
                    TextView tv = new TextView(this);
                    tv.setLayoutParams(ivPram);
                    tv.setTag("more");
                    tv.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tv);
                }
            }
        }
    }


    /**
     * Same three-column grid and padding as showView, filled with each video's cover image instead
     * of a photo.
     */
    private void showVideoView(PreviewResumeResp.ListBean.ResumeInfoBean baseInfoBean) {
        llRootVideo.removeAllViews();
        // i is advanced in the last-item check below
        for (int i = 0; i < baseInfoBean.getVideoList().size(); ) {
            if (i % 3 == 0) {
                LinearLayout l = new LinearLayout(this);
                l.setOrientation(LinearLayout.HORIZONTAL);
                LayoutParams timeParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                l.setLayoutParams(timeParam);
                llRootVideo.addView(l);
            }

            ImageView iv = new ImageView(this);
            int iwidth = (mWidth - CommonUtil.dip2px(this, 31 * 2)) / 3;

            LayoutParams ivPram = new LayoutParams(iwidth, iwidth);
            ivPram.rightMargin = CommonUtil.dip2px(this, 5);
            ivPram.leftMargin = CommonUtil.dip2px(this, 5);
            ivPram.topMargin = CommonUtil.dip2px(this, 10);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            iv.setLayoutParams(ivPram);

            Glide.with(this).load(baseInfoBean.getVideoList().get(i).cover_url).into(iv);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(iv);


            if (baseInfoBean.getVideoList().size() == ++i) {
                int s = baseInfoBean.getVideoList().size() % 3;
                if (s == 1) {
                    TextView tv = new TextView(this);
                    tv.setLayoutParams(ivPram);
                    tv.setTag("more");
                    tv.setVisibility(View.INVISIBLE);

                    TextView tv2 = new TextView(this);
                    tv2.setLayoutParams(ivPram);
                    tv2.setTag("more");
                    tv2.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(tv);
                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(tv2);
                }
                if (s == 2) {
                    TextView tv = new TextView(this);
                    tv.setLayoutParams(ivPram);
                    tv.setTag("more");
                    tv.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(tv);
                }
            }
        }
    }

    /**
     * Created during construction on the main thread, so it runs there; it ignores the message
     * contents and shows whatever blurBitmap2 holds, center-cropped.
     */
    private Handler blurHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivBg.setImageBitmap(blurBitmap2);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
