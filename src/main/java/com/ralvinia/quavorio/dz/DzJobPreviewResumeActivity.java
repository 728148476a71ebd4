/*
 * Shows another user's resume preview. onCreate binds the views, sets up the fading title bar and
 * posts the target user id to a resume-preview endpoint. On a successful reply the parsed response
 * is kept in a field, and initWorkEducationData fills the header, life-photo grid,
 * self-introduction, expectations, education, work tags and work history, collapsing sections
 * whose data is absent. refresh wraps work tags into width-limited rows and showView lays photos
 * out three per row; both size themselves from the screen width captured in initView, so initView
 * must run before any data is rendered. The avatar is blurred on a worker thread and handed back
 * to the main thread through blurHandler and the shared blurBitmap2 field.
 */
package com.ralvinia.quavorio.dz;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.FastBlurUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.LabelViewJob;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

public class DzJobPreviewResumeActivity extends BaseNoTitleActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until then, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.rlRootTop)
    RelativeLayout rlRootTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rl_top_below)
    RelativeLayout rlTopBelow;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.ivPhoto)
    CircleImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvExperience)
    TextView tvExperience;
    @BindView(R.id.tv_selfIntroduce)
    TextView tvSelfIntroduce;
    @BindView(R.id.tv_selfIntroduce_text)
    TextView tvSelfIntroduceText;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.tvIntent)
    TextView tvIntent;
    @BindView(R.id.tvIntentText)
    TextView tvIntentText;
    @BindView(R.id.rlIntent)
    RelativeLayout rlIntent;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvPositionText)
    TextView tvPositionText;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.tvSalaryText)
    TextView tvSalaryText;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.rlEditBaseInfo)
    RelativeLayout rlEditBaseInfo;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvOtherText)
    TextView tvOtherText;
    @BindView(R.id.rlOther)
    RelativeLayout rlOther;
    @BindView(R.id.ivBg)
    ImageView ivBg;

    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.ivBackSv)
    ImageView ivBackSv;
    @BindView(R.id.viewLifePicHead)
    View viewLifePicHead;
    @BindView(R.id.llLifePic)
    RelativeLayout llLifePic;
    @BindView(R.id.viewLifePicMid)
    View viewLifePicMid;
    @BindView(R.id.rlLifePicInfo)
    RelativeLayout rlLifePicInfo;
    @BindView(R.id.viewLifePicFoot)
    View viewLifePicFoot;
    @BindView(R.id.viewSelfIntrHead)
    View viewSelfIntrHead;
    @BindView(R.id.rl_self_introduce)
    RelativeLayout rlSelfIntroduce;
    @BindView(R.id.viewSelfIntrMid)
    View viewSelfIntrMid;
    @BindView(R.id.rlSelfIntrInfo)
    RelativeLayout rlSelfIntrInfo;
    @BindView(R.id.viewSelfIntrFoot)
    View viewSelfIntrFoot;
    @BindView(R.id.viewEducationHead)
    View viewEducationHead;
    @BindView(R.id.llEducation)
    RelativeLayout llEducation;
    @BindView(R.id.viewEducationMid)
    View viewEducationMid;
    @BindView(R.id.rlEducationInfo)
    RelativeLayout rlEducationInfo;
    @BindView(R.id.viewEducationFoot)
    View viewEducationFoot;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.viewWorkExperienceHead)
    View viewWorkExperienceHead;
    @BindView(R.id.llWorkExperience)
    RelativeLayout llWorkExperience;
    @BindView(R.id.viewWorkExperienceMid)
    View viewWorkExperienceMid;
    @BindView(R.id.rlWorkExperienceInfo)
    RelativeLayout rlWorkExperienceInfo;
    @BindView(R.id.viewWorkExperienceFoot)
    View viewWorkExperienceFoot;
    @BindView(R.id.llEducationRoot)
    LinearLayout llEducationRoot;
    @BindView(R.id.llWorkExperienceRoot)
    LinearLayout llWorkExperienceRoot;
    @BindView(R.id.tvEducationHint)
    TextView tvEducationHint;
    @BindView(R.id.tvWorkHint)
    TextView tvWorkHint;
    @BindView(R.id.rlExpectInfo)
    RelativeLayout rlExpectInfo;
    @BindView(R.id.view_fill_work)
    View viewFillWork;
    @BindView(R.id.tvSelectLifePic)
    TextView tvSelectLifePic;

    /**
     * Re-applied to tvTop on every touch and scroll poll, not only once in initView.
     */
    private String topTitle = "简历详情";
    /**
     * Written by the response callback, then read by initWorkEducationData and by the blur worker
     * thread.
     */
    PreviewResumeResp previewResumeResp;
    /**
     * Screen width in pixels, set in initView; refresh uses it to wrap label rows and showView
     * uses it to size photo cells.
     */
    private int mWidth;
    /**
     * Written by the blur worker thread and read by blurHandler only after that thread sends its
     * message.
     */
    private Bitmap blurBitmap2;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it binds to
     * that thread's looper and its handleMessage can touch ivBg; the message's contents are
     * ignored.
     */
    private Handler blurHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Center-crop lets the blurred avatar fill the background whatever its aspect ratio.
            ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivBg.setImageBitmap(blurBitmap2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_job_preview_resume);
        ButterKnife.bind(this);
        initView();
        // The id of the resume to preview comes from the launching intent's "user_id" extra and is
        // sent under the key "to_user_id" in the inherited request map.
        String user_id = getIntent().getStringExtra("user_id");
        map.put("to_user_id", user_id);
        OkHttpUtil.post(this, "https://api.resume-app.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // The parsed response is kept in a field so later steps and the blur thread can
                // reach it.
                previewResumeResp = JsonUtil.parseJsonToBean(response, PreviewResumeResp.class);
                // Content is populated only when the success flag is 1 and the list is non-null;
                // any other reply shows the same toast as a transport failure.
                if (previewResumeResp.getSuccess() == 1 && previewResumeResp.getList() != null) {
                    // An exception thrown while populating is caught and printed, so the screen
                    // keeps whatever sections were filled before it.
                    try {
                        initWorkEducationData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MentionUtil.showToast(DzJobPreviewResumeActivity.this, "网络错误，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(DzJobPreviewResumeActivity.this, "网络错误，请稍后重试");

            }
        });
    }

    private void initView() {
        // Captured here, before the request is posted, so mWidth is set by the time refresh and
        // showView run.
        mWidth = ScreenUtils.getScreenWidth(this);
        // View.setAlpha needs API level 11, hence the guard; both bars start fully transparent and
        // fade in only as the content scrolls.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            rlRootTop.setAlpha(0);
            rlTopBelow.setAlpha(0);
        }
        tvTop.setText(topTitle);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener returns false, so the ScrollView still scrolls normally; it only mirrors
        // the scroll offset onto the bars' opacity.
        sv.setOnTouchListener(new View.OnTouchListener() {
            // Scroll offset seen at the previous poll, used to detect that motion has stopped.
            private int lastY = 0;
            // Stays 0 and serves as the message what value that marks polling messages.
            private int touchEventId = 0;
            // Counts reposts since the last finger lift; onTouch resets it on ACTION_UP.
            private int i = 0;
            // Scroll distance over which the bars fade in: alpha is scrollY divided by this, so at
            // density 3 height is 426 px and scrollY 213 gives alpha 0.5, reaching 1 at 426.
            private int height = CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 142);
            // Polls the scroll offset after the finger lifts so the bars keep following a fling
            // that continues without touch events.
            Handler handler = new Handler() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Polling ends when the offset matches the last poll and sits at the top,
                        // leaving the bars at alpha 0.
                        if (lastY == scroller.getScrollY() && scroller.getScrollY() == 0) {
                            rlRootTop.setBackgroundColor(getResources().getColor(R.color.white));
                            tvTop.setText(topTitle);
                            float alpha = (float) scroller.getScrollY() / height;
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                rlRootTop.setAlpha(alpha);
                                rlTopBelow.setAlpha(alpha);
                                tvTop.setAlpha(alpha);
                            }
                        } else {
                            rlRootTop.setBackgroundColor(getResources().getColor(R.color.white));
                            tvTop.setText(topTitle);
                            float alpha = (float) scroller.getScrollY() / height;
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                rlRootTop.setAlpha(alpha);
                                rlTopBelow.setAlpha(alpha);
                                tvTop.setAlpha(alpha);
                            }
                            // Otherwise the offset is recorded and another poll is queued 5 ms
                            // later, at most 100 times per lift, so a fling that stops mid-page
                            // stops being polled once the cap is reached.
                            lastY = scroller.getScrollY();
                            if (i++ < 100) {
                                handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 5);
                            }
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // On lift the opacity is set from the current offset, the counter is reset and
                    // polling starts with the view as the message object.
                    case MotionEvent.ACTION_UP:
                        rlRootTop.setBackgroundColor(getResources().getColor(R.color.white));
                        float alpha = (float) v.getScrollY() / height;
                        tvTop.setText(topTitle);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                            rlRootTop.setAlpha(alpha);
                            rlTopBelow.setAlpha(alpha);
                            tvTop.setAlpha(alpha);
                        }
                        i = 0;
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                        break;
                    // While dragging, the opacity follows the offset directly with no polling.
                    case MotionEvent.ACTION_MOVE:
                        rlRootTop.setBackgroundColor(getResources().getColor(R.color.white));
                        tvTop.setText(topTitle);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                            float alpha1 = (float) v.getScrollY() / height;
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                rlRootTop.setAlpha(alpha1);
                                rlTopBelow.setAlpha(alpha1);
                                tvTop.setAlpha(alpha1);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // A second back button inside the scroll content also closes the screen.
        ivBackSv.setVisibility(View.VISIBLE);
        ivBackSv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWorkEducationData() {
        // The photo grid is shown only when resume info and its photo list are both non-null; an
        // empty non-null list still takes this branch and produces an empty grid.
        if (previewResumeResp.getList().getResumeInfo() != null && previewResumeResp.getList().getResumeInfo().getPhotoList() != null) {
            llRoot.setVisibility(View.VISIBLE);
            showView(previewResumeResp.getList().getResumeInfo());
            tvSelectLifePic.setVisibility(View.GONE);
        } else {
            // Otherwise all five views of the life-photo section are hidden, so no empty header or
            // divider remains.
            findViewById(R.id.viewLifePicHead).setVisibility(View.GONE);
            findViewById(R.id.llLifePic).setVisibility(View.GONE);
            findViewById(R.id.viewLifePicMid).setVisibility(View.GONE);
            findViewById(R.id.rlLifePicInfo).setVisibility(View.GONE);
            findViewById(R.id.viewLifePicFoot).setVisibility(View.GONE);
        }
        if (previewResumeResp.getList().getResumeInfo() != null) {
            // The avatar is loaded into the round header image here, and separately in blurred
            // form for the background.
            GlideApp.with(this).load(previewResumeResp.getList().getResumeInfo().getAvatar()).into(ivPhoto);
            // The blurred bitmap is built off the main thread with factor 2 and handed back
            // through blurHandler, which is the only code that touches ivBg.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    blurBitmap2 = FastBlurUtil.GetUrlBitmap(previewResumeResp.getList().getResumeInfo().getAvatar(), 2);
                    blurHandler.sendEmptyMessage(0);
                }
            }).start();
            tvName.setText(previewResumeResp.getList().getResumeInfo().getFull_name());
            // Age and years of experience are shown as the raw numbers followed by fixed suffix
            // text.
            tvAge.setText(previewResumeResp.getList().getResumeInfo().getAge() + "岁");
            tvLocation.setText(previewResumeResp.getList().getResumeInfo().getPresent_city());
            tvExperience.setText(previewResumeResp.getList().getResumeInfo().getWork_experience_max() + "年工作经验");
            // The profile is first set as-is and then replaced by a quoted copy when non-empty;
            // when empty, the five self-introduction views are hidden instead.
            tvSelfIntroduce.setText(previewResumeResp.getList().getResumeInfo().getProfile());
            if (!TextUtils.isEmpty(previewResumeResp.getList().getResumeInfo().getProfile())) {
                tvSelfIntroduce.setText("“" + previewResumeResp.getList().getResumeInfo().getProfile() + "”");
            } else {
                findViewById(R.id.viewSelfIntrHead).setVisibility(View.GONE);
                findViewById(R.id.rl_self_introduce).setVisibility(View.GONE);
                findViewById(R.id.viewSelfIntrMid).setVisibility(View.GONE);
                findViewById(R.id.rlSelfIntrInfo).setVisibility(View.GONE);
                findViewById(R.id.viewSelfIntrFoot).setVisibility(View.GONE);
            }
            tvInfo.setText(previewResumeResp.getList().getResumeInfo().getBaseInfo());
            tvIntent.setText(previewResumeResp.getList().getResumeInfo().getExpected_job_address());
            tvPosition.setText(previewResumeResp.getList().getResumeInfo().getExpected_job_position());
            tvOther.setText(previewResumeResp.getList().getResumeInfo().getExpected_job_welfare_tags());
            // Salary shows the currency sign, minimum, a tilde and maximum, e.g. min 5000 and max
            // 8000 give ￥5000~8000.
            tvSalary.setText("￥" + previewResumeResp.getList().getResumeInfo().getExpected_treatment_min() + "~" + previewResumeResp.getList().getResumeInfo().getExpected_treatment_max());
        }

        //教育
        llEducationRoot.removeAllViews();
        // The container is cleared first, so a repeated call does not duplicate rows; each
        // education entry becomes one inflated item titled school(title) with subtitle start~end
        // and no detail line.
        if (previewResumeResp.getList().getEducationList() != null && previewResumeResp.getList().getEducationList().size() > 0) {
            llEducationRoot.setVisibility(View.VISIBLE);
            tvEducationHint.setVisibility(View.GONE);
            for (int i = 0; i < previewResumeResp.getList().getEducationList().size(); i++) {
                RelativeLayout linearLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);
                TextView tvTitle = linearLayout.findViewById(R.id.tvTitle);
                TextView tvSubTitle = linearLayout.findViewById(R.id.tvSubTitle);
                TextView tvDetail = linearLayout.findViewById(R.id.tvDetail);
                tvTitle.setText(previewResumeResp.getList().getEducationList().get(i).getSchool_name() +
                        "(" + previewResumeResp.getList().getEducationList().get(i).getTitle() + ")");
                tvSubTitle.setText(previewResumeResp.getList().getEducationList().get(i).getStart_time() +
                        "~" + previewResumeResp.getList().getEducationList().get(i).getEnd_time());
                tvDetail.setVisibility(View.GONE);
                llEducationRoot.addView(linearLayout);
            }
        } else {
            // With no education entries the five views of the section are hidden.
            findViewById(R.id.viewEducationHead).setVisibility(View.GONE);
            findViewById(R.id.llEducation).setVisibility(View.GONE);
            findViewById(R.id.viewEducationMid).setVisibility(View.GONE);
            findViewById(R.id.rlEducationInfo).setVisibility(View.GONE);
            findViewById(R.id.viewEducationFoot).setVisibility(View.GONE);
        }

        // Work tags go into llLabel through refresh only when the list is non-empty; otherwise
        // llLabel keeps its layout content.
        if (previewResumeResp.getList().getWork_experience_tags() != null && previewResumeResp.getList().getWork_experience_tags().size() > 0) {
            refresh(previewResumeResp.getList().getWork_experience_tags());
        }
        //工作
        llWorkExperienceRoot.removeAllViews();
        // Three cases: entries in the work list become rows; tags alone keep the section header
        // but swap the list for viewFillWork; neither hides the whole section.
        if (previewResumeResp.getList().getWorkList() != null && previewResumeResp.getList().getWorkList().size() > 0) {
            llWorkExperienceRoot.setVisibility(View.VISIBLE);
            tvWorkHint.setVisibility(View.GONE);
            viewFillWork.setVisibility(View.GONE);
            for (int i = 0; i < previewResumeResp.getList().getWorkList().size(); i++) {
                RelativeLayout linearLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);
                TextView tvTitle = linearLayout.findViewById(R.id.tvTitle);
                TextView tvSubTitle = linearLayout.findViewById(R.id.tvSubTitle);
                TextView tvDetail = linearLayout.findViewById(R.id.tvDetail);
                tvTitle.setText(previewResumeResp.getList().getWorkList().get(i).getCompany_name());
                // The subtitle is the start time followed by in_company_date in parentheses.
                tvSubTitle.setText(previewResumeResp.getList().getWorkList().get(i).getStart_time() +
                        "(" + previewResumeResp.getList().getWorkList().get(i).getIn_company_date() + ")");
                // The detail line is shown only for entries with non-empty content, since the same
                // inflated item is reused for every row.
                if (TextUtils.isEmpty(previewResumeResp.getList().getWorkList().get(i).getContent())) {
                    tvDetail.setVisibility(View.GONE);
                } else {
                    tvDetail.setText(previewResumeResp.getList().getWorkList().get(i).getContent());
                    tvDetail.setVisibility(View.VISIBLE);
                }
                llWorkExperienceRoot.addView(linearLayout);
            }
        } else if (previewResumeResp.getList().getWork_experience_tags() != null && previewResumeResp.getList().getWork_experience_tags().size() > 0) {
            // Only tags exist, so the list and the hint are hidden and viewFillWork stands in for
            // the entries.
            llWorkExperienceRoot.setVisibility(View.GONE);
            tvWorkHint.setVisibility(View.GONE);
            viewFillWork.setVisibility(View.VISIBLE);
        } else {
            // Neither work entries nor tags, so all five views of the work section are hidden.
            findViewById(R.id.viewWorkExperienceHead).setVisibility(View.GONE);
            findViewById(R.id.llWorkExperience).setVisibility(View.GONE);
            findViewById(R.id.viewWorkExperienceMid).setVisibility(View.GONE);
            findViewById(R.id.rlWorkExperienceInfo).setVisibility(View.GONE);
            findViewById(R.id.viewWorkExperienceFoot).setVisibility(View.GONE);
        }
    }

    /**
     * Packs tag labels greedily into horizontal rows no wider than the screen minus 24 dp; the
     * inner while shares the for loop's index, so each for pass builds one row and the while
     * consumes labels until one does not fit.
     */
    private void refresh(List<PreviewResumeResp.ListBean.WorkExperienceTagsBean> list) {
        // All rows go into this inflated container, which then replaces llLabel's contents.
        LinearLayout mFlowLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        mFlowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < list.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(DzJobPreviewResumeActivity.this);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //创建LinearLayout容器的布局参数
            linearParams.rightMargin = CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 1);
            linearParams.leftMargin = CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 1);
            linearParams.topMargin = CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 0);
            linearLayout.setLayoutParams(linearParams);

            // j is the width used so far in the current row, starting at a 2 dp inset.
            int j = CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 2);
            while (j < mWidth - CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 24) && i < list.size()) {
                LinearLayout textView_layout = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text, null);
                LabelViewJob textview = textView_layout.findViewById(R.id.labViewJob);
                textview.setLeftText(list.get(i).getTitle());
                // Each label is tagged with its index in the list.
                textView_layout.setTag(i);
                textView_layout.setLayoutParams(new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView_layout.requestLayout();
                // Measuring with UNSPECIFIED specs gives the label's natural width before it is
                // attached to any parent.
                textView_layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Example at density 3 on a 1080 px screen: the limit is 1008 px and j starts at
                // 6; three 300 px labels bring j to 906, and 906 + 3 fits; a fourth brings j to
                // 1206, fails, and begins the next row.
                j += textView_layout.getMeasuredWidth();
                if (j + CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 1) <= mWidth - CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 24)) {
                    i++;
                    linearLayout.addView(textView_layout);
                } else {
                    // Undoes the for loop's i++ so the label that did not fit opens the next row
                    // instead of being skipped. A label too wide even for an empty row gets a row
                    // of its own.
                    if (linearLayout.getChildCount() == 0) {
                        linearLayout.addView(textView_layout);
                    } else {
                        i--;
                    }
                    break;
                }
            }
            // Each row is added even when the while stopped only because the list ran out.
            mFlowLayout.addView(linearLayout);
        }
        // Previous labels are removed before the new container is attached, so only one set of
        // labels is shown.
        llLabel.removeAllViewsInLayout();
        llLabel.addView(mFlowLayout);
    }

    /**
     * Lays the photos out in rows of three square cells inside llRoot, padding the last row so its
     * cells keep the same positions.
     */
    private void showView(PreviewResumeResp.ListBean.ResumeInfoBean reqLifeBean) {
        // Rows left from an earlier call are cleared first.
        llRoot.removeAllViews();
        for (int i = 0; i < reqLifeBean.getPhotoList().size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on; the row being filled is always
            // llRoot's last child.
            if (i % 3 == 0) {
                LinearLayout linearLayout = new LinearLayout(DzJobPreviewResumeActivity.this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llRoot.addView(linearLayout);
            }
            ImageView imageView = new ImageView(DzJobPreviewResumeActivity.this);
            // Cell side is the screen width minus 62 dp, split three ways; at density 3 on a 1080
            // px screen that is (1080 - 186) / 3 = 298 px, with 5 dp side margins and 10 dp above.
            int width = (mWidth - CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 62)) / 3;
            LinearLayout.LayoutParams child = new LinearLayout.LayoutParams(width, width);
            child.rightMargin = CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 5);
            child.leftMargin = CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 5);
            child.topMargin = CommonUtil.dip2px(DzJobPreviewResumeActivity.this, 10);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(child);
            // Glide loads each photo's content URL into its cell.
            Glide.with(DzJobPreviewResumeActivity.this).load(reqLifeBean.getPhotoList().get(i).getContent()).into(imageView);
            ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(imageView);
            // After the last photo, invisible TextViews with the same layout params fill the row:
            // 4 photos leave remainder 1 and get two fillers, 5 get one, 6 get none.
            if (reqLifeBean.getPhotoList().size() == i + 1) {
                int s = reqLifeBean.getPhotoList().size() % 3;
                if (s == 1) {
                    TextView img1 = new TextView(DzJobPreviewResumeActivity.this);
                    img1.setLayoutParams(child);
                    // Fillers are tagged "more", which sets them apart from the photo ImageViews.
                    img1.setTag("more");
                    img1.setVisibility(View.INVISIBLE);
                    TextView img2 = new TextView(DzJobPreviewResumeActivity.this);
                    img2.setLayoutParams(child);
                    img2.setTag("more");
                    img2.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(img1);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(img2);
                }
                if (s == 2) {
                    TextView img1 = new TextView(DzJobPreviewResumeActivity.this);
                    img1.setLayoutParams(child);
                    img1.setTag("more");
                    img1.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(img1);
                }
            }
        }
    }
}
