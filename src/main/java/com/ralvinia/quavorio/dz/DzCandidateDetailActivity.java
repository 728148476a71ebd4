/*
 * Shows one candidate's resume from a server response and offers call, chat and interview actions
 * on it. onCreate binds the views, lets initView read the intent ids and attach click listeners,
 * then posts those ids for the resume detail. The callback stores the parsed response in
 * candidateDetailResp and, on success, initWorkEducationData fills the page, using refresh for the
 * experience label rows and showView for the photo grid. The click handlers read that stored
 * response later. checkChatMsg and the btnNo handler each send their own request before opening a
 * chat or the dialer.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CallPhoneResp;
import com.ralvinia.quavorio.bean.CandidateDetailResp;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.CallDialog;
import com.ralvinia.quavorio.view.LabelViewJob;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class DzCandidateDetailActivity extends BaseNoTitleActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivPhoto)
    CircleImageView ivPhoto;
    @BindView(R.id.handle)
    ImageView handle;

    @BindView(R.id.rlBaseInfo)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.rlExpectInfo)
    RelativeLayout rlExpectInfo;
    @BindView(R.id.rlIntent)
    RelativeLayout rlIntent;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.rlOther)
    RelativeLayout rlOther;
    @BindView(R.id.rlEducation)
    RelativeLayout rlEducation;
    @BindView(R.id.rlEducationInfo)
    RelativeLayout rlEducationInfo;
    @BindView(R.id.llEducationRoot)
    LinearLayout llEducationRoot;
    @BindView(R.id.tvEducationHint)
    TextView tvEducationHint;
    @BindView(R.id.rlWorkExperience)
    RelativeLayout rlWorkExperience;
    @BindView(R.id.rlWorkExperienceInfo)
    RelativeLayout rlWorkExperienceInfo;
    @BindView(R.id.llWorkExperienceRoot)
    LinearLayout llWorkExperienceRoot;
    @BindView(R.id.tvWorkHint)
    TextView tvWorkHint;
    @BindView(R.id.view_fill_work)
    View viewFillWork;

    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBaseInfo)
    TextView tvBaseInfo;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.tvIntent)
    TextView tvIntent;
    @BindView(R.id.tvIntentText)
    TextView tvIntentText;
    @BindView(R.id.tvSalaryText)
    TextView tvSalaryText;
    @BindView(R.id.tvPositionText)
    TextView tvPositionText;
    @BindView(R.id.tvOtherText)
    TextView tvOtherText;
    @BindView(R.id.btnNo)
    TextView btnNo;
    @BindView(R.id.btnInvite)
    TextView btnInvite;
    @BindView(R.id.btnChat)
    TextView btnChat;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;

    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.rlLifePic)
    RelativeLayout rlLifePic;
    @BindView(R.id.tvSelectLifePic)
    TextView tvSelectLifePic;
    @BindView(R.id.rlLifePicInfo)
    RelativeLayout rlLifePicInfo;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tv_selfIntroduce_text)
    TextView tvSelfIntroduceText;
    @BindView(R.id.llmain)
    LinearLayout llmain;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.tvFristSalary)
    TextView tvFristSalary;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.rlEditBaseInfo)
    RelativeLayout rlEditBaseInfo;
    @BindView(R.id.rlOrderDetailBottom)
    LinearLayout rlOrderDetailBottom;
    /**
     * Screen width in pixels; refresh uses it to work out how many labels fit in one row.
     */
    private int mWidth;

    /**
     * Rebuilt on each showCallDialog call; its button listeners read this field to dismiss the
     * dialog that is showing.
     */
    private CallDialog callDialog;

    /**
     * title, apply_id, resume_id and user_id come from the launching intent in initView; they feed
     * the detail request, the chat ids and the interview screen extras.
     */
    private String title, apply_id, resume_id, user_id, full_name;
    private int width;
    /**
     * Holds the last parsed detail response so the invite and chat handlers can read the resume
     * and interview data after loading.
     */
    private CandidateDetailResp candidateDetailResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in it.
        setContentView(R.layout.activity_dz_candidate_detail);
        ButterKnife.bind(this);
        // initView must run before the map is filled below, since it reads the intent extras that
        // give apply_id, resume_id and title their values.
        initView();
        mWidth = CommonUtil.getScreenWidth(this);
        width = CommonUtil.getScreenInfo(this).widthPixels / 3;
        // The request keys are apply_id, resume_id and title; a missing extra is put in as null.
        map.put("apply_id", apply_id);
        map.put("resume_id", resume_id);
        map.put("title", title);
        OkHttpUtil.post(this, "http://api.example/Resume/resume_detail", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // The parsed bean is kept in the field, not a local, so the click handlers see the
                // same data the page shows.
                candidateDetailResp = JsonUtil.parseJsonToBean(response, CandidateDetailResp.class);
                // Only success 1 fills the page; any other value shows the scroll view with the
                // rlDefault placeholder on top.
                if (candidateDetailResp.getSuccess() == 1) {
                    sv.setVisibility(View.VISIBLE);
                    rlDefault.setVisibility(View.GONE);
                    initWorkEducationData(candidateDetailResp);
                } else {
                    sv.setVisibility(View.VISIBLE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure gives the same view state as a non-1 success code.
                sv.setVisibility(View.VISIBLE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the page from the response. When resumeInfo is null only the bottom action bar is
     * hidden and nothing else is touched, so the views keep their layout defaults.
     */
    private void initWorkEducationData(CandidateDetailResp candidateDetailResp) {
        if (candidateDetailResp.getList().getResumeInfo() != null) {
            rlOrderDetailBottom.setVisibility(View.VISIBLE);
            // The avatar loads only for a non-empty url; otherwise ivPhoto keeps its layout image.
            if (!TextUtils.isEmpty(candidateDetailResp.getList().getResumeInfo().getAvatar())) {
                GlideApp.with(this).load(candidateDetailResp.getList().getResumeInfo().getAvatar()).into(ivPhoto);
            }

            // Labels are rebuilt only for a non-empty tag list; with none, llLabel is left as it
            // was.
            if (candidateDetailResp.getList().getWork_experience_tags() != null && candidateDetailResp.getList().getWork_experience_tags().size() > 0) {
                refresh(candidateDetailResp.getList().getWork_experience_tags());
            }

            // Cleared first so that a second call replaces the rows instead of adding to them.
            llWorkExperienceRoot.removeAllViews();
            if (candidateDetailResp.getList().getWorkList() != null && candidateDetailResp.getList().getWorkList().size() > 0) {
                llWorkExperienceRoot.setVisibility(View.VISIBLE);
                tvWorkHint.setVisibility(View.GONE);
                viewFillWork.setVisibility(View.GONE);
                // Each job gets its own inflated row: title "Company(Title)", subtitle
                // "start~end", and a detail line shown only when the content is non-empty.
                for (int i = 0; i < candidateDetailResp.getList().getWorkList().size(); i++) {
                    RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);
                    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                    TextView tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
                    TextView tvDetail = (TextView) view.findViewById(R.id.tvDetail);
                    tvTitle.setText(candidateDetailResp.getList().getWorkList().get(i).getCompany_name() + "(" + candidateDetailResp.getList().getWorkList().get(i).getTitle() + ")");
                    tvSubTitle.setText(candidateDetailResp.getList().getWorkList().get(i).getStart_time() + "~" + candidateDetailResp.getList().getWorkList().get(i).getEnd_time());
                    if (!TextUtils.isEmpty(candidateDetailResp.getList().getWorkList().get(i).getContent())) {
                        tvDetail.setText(candidateDetailResp.getList().getWorkList().get(i).getContent());
                        tvDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvDetail.setVisibility(View.GONE);
                    }
                    llWorkExperienceRoot.addView(view);
                }
            } else {
                // With no jobs, the section header and its info block are both hidden by id, not
                // just the list.
                findViewById(R.id.rlWorkExperience).setVisibility(View.GONE);
                findViewById(R.id.rlWorkExperienceInfo).setVisibility(View.GONE);
            }
            // Same pattern as the work list, except education rows never show a detail line.
            llEducationRoot.removeAllViews();
            if (candidateDetailResp.getList().getEducationList() != null && candidateDetailResp.getList().getEducationList().size() > 0) {
                llEducationRoot.setVisibility(View.VISIBLE);
                tvEducationHint.setVisibility(View.GONE);
                for (int i = 0; i < candidateDetailResp.getList().getEducationList().size(); i++) {
                    RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);
                    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                    TextView tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
                    TextView tvDetail = (TextView) view.findViewById(R.id.tvDetail);
                    tvTitle.setText(candidateDetailResp.getList().getEducationList().get(i).getSchool_name() + "(" + candidateDetailResp.getList().getEducationList().get(i).getTitle() + ")");
                    tvSubTitle.setText(candidateDetailResp.getList().getEducationList().get(i).getStart_time() + "~" + candidateDetailResp.getList().getEducationList().get(i).getEnd_time());
                    tvDetail.setVisibility(View.GONE);
                    llEducationRoot.addView(view);
                }
            } else {

                findViewById(R.id.rlEducation).setVisibility(View.GONE);
                findViewById(R.id.rlEducationInfo).setVisibility(View.GONE);
            }
            // These texts are set from resumeInfo as given; a null getter value just gives empty
            // text.
            tvName.setText(candidateDetailResp.getList().getResumeInfo().getFull_name());
            tvSubtitle.setText(candidateDetailResp.getList().getResumeInfo().getNotice());
            tvBaseInfo.setText(candidateDetailResp.getList().getResumeInfo().getBaseInfo());
            tvSelfIntroduceText.setText(candidateDetailResp.getList().getResumeInfo().getProfile());
            tvSalary.setText(candidateDetailResp.getList().getResumeInfo().getBase_treatment());
            tvIntent.setText(candidateDetailResp.getList().getResumeInfo().getExpected_job_address());

            // Position and welfare texts are only replaced when non-empty, so the layout text
            // stays otherwise.
            if (!TextUtils.isEmpty(candidateDetailResp.getList().getResumeInfo().getExpected_job_position())) {
                tvPosition.setText(candidateDetailResp.getList().getResumeInfo().getExpected_job_position());
            }

            if (!TextUtils.isEmpty(candidateDetailResp.getList().getResumeInfo().getExpected_job_welfare_tags())) {
                tvOther.setText(candidateDetailResp.getList().getResumeInfo().getExpected_job_welfare_tags());
            }
            // The job title comes from the intent, not the response.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText("应聘职位: " + title);
            }
            // The click listeners were attached in initView, and setOnClickListener makes a view
            // clickable. These setClickable calls come later, so they decide the final state.
            if (TextUtils.equals(candidateDetailResp.getList().getResumeInfo().getIs_think(), "0")) {//不感兴趣
                btnNo.setClickable(false);
            } else {//可操作
                btnNo.setClickable(true);
            }
            // When is_interview is "0" the invite button is greyed and made unclickable; the other
            // branch keeps its current background.
            if (TextUtils.equals(candidateDetailResp.getList().getResumeInfo().getIs_interview(), "0")) {
                btnInvite.setClickable(false);
                btnInvite.setBackground(getResources().getDrawable(R.drawable.grey_color_button_shape));
            } else {
                btnInvite.setClickable(true);
            }
            //已符合面试要求
            if (candidateDetailResp.getList().getInterview() != null && TextUtils.equals(candidateDetailResp.getList().getInterview().getStatus(), "2")) {
                // This block runs only for an interview with status "2". The first salary line is
                // set only when non-empty.
                if (!TextUtils.isEmpty(candidateDetailResp.getList().getInterview().getFirst_salary())) {
                    tvFristSalary.setText("初定薪水: " + candidateDetailResp.getList().getInterview().getFirst_salary());
                }
                // The invite button, relabelled for calling below, is shown only when the resume
                // has a mobile number.
                if (!TextUtils.isEmpty(candidateDetailResp.getList().getResumeInfo().getMobile_phone())) {
                    btnInvite.setVisibility(View.VISIBLE);
                } else {
                    btnInvite.setVisibility(View.GONE);
                }
                    // In this state the reject button is hidden and the two remaining buttons get
                    // call and chat captions.
                    btnNo.setVisibility(View.GONE);
                btnInvite.setText("打电话");
                btnChat.setText("聊一聊");
            }
            // The photo grid is built only for a non-empty list; otherwise the life photo header
            // and its info block are hidden by id.
            if (candidateDetailResp.getList().getPhotoList() != null && candidateDetailResp.getList().getPhotoList().size() > 0) {
                llRoot.setVisibility(View.VISIBLE);
                showView(candidateDetailResp.getList());
                tvSelectLifePic.setVisibility(View.GONE);
            } else {
                findViewById(R.id.rlLifePic).setVisibility(View.GONE);
                findViewById(R.id.rlLifePicInfo).setVisibility(View.GONE);
            }
        } else {
            // With no resume info the action buttons can't act, so the whole bottom bar is hidden.
            rlOrderDetailBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the tags into rows that fit a width budget, wraps them in one inflated container, and
     * swaps that into llLabel.
     */
    private void refresh(List<CandidateDetailResp.ListBean.WorkExperienceTagsBean> works) {
        // The container is inflated without a parent, so its size comes from the LayoutParams set
        // next.
        LinearLayout jobContent_layout = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        jobContent_layout.setLayoutParams(params);
        // Each pass builds one row. The inner while loop moves i forward itself, so the for loop's
        // i++ only steps past the last tag the row took.
        for (int i = 0; i < works.size(); i++) {
            // 动态生成一个LinearLayout用来存放标签
            LinearLayout linearLayout_row = new LinearLayout(this);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.rightMargin = CommonUtil.dip2px(this, 1f);
            params.leftMargin = CommonUtil.dip2px(this, 1f);
            params.topMargin = CommonUtil.dip2px(this, 0f);

            linearLayout_row.setLayoutParams(params);
            // rowWidth starts at 2dp. The budget is the screen width minus 44dp. For example, at
            // 1080px and density 3 the budget is 948px; with 300px labels the width runs 306, 606,
            // 906, then 1206 on the fourth label, so three labels fit in each row.
            int rowWidth = CommonUtil.dip2px(this, 2);
            // 按可用宽度逐个放入标签
            while (rowWidth < mWidth - CommonUtil.dip2px(this, 20 + 24) && i < works.size()) {
                // 添加标签
                LinearLayout mArea = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text, null);
                LabelViewJob labviJob = (LabelViewJob) mArea.findViewById(R.id.labViewJob);
                labviJob.setLeftText(works.get(i).getTitle());
                mArea.setTag(i);

                mArea.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                mArea.requestLayout();
                // An UNSPECIFIED measure gives each label its natural width before it is placed,
                // so the row can be filled without a layout pass.
                mArea.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED));
                rowWidth += mArea.getMeasuredWidth();
                // Adding 1dp of slack means a label that ends exactly at the budget still starts a
                // new row.
                if (rowWidth + CommonUtil.dip2px(this, 1) > mWidth - CommonUtil.dip2px(this, 20 + 24)) {
                    // 超过边界了
                    if (linearLayout_row.getChildCount() == 0) {
                        linearLayout_row.addView(mArea);
                    } else {
                        // The label that overflowed is left out of this row. i-- cancels the for
                        // loop's i++, so the next row starts with that same label. A label wider
                        // than the whole budget goes alone into an empty row, so the loop can
                        // never stall on it.
                        i--;
                    }
                    break;
                }
                i++;
                linearLayout_row.addView(mArea);
            }

            // Every row is added, including the single-label row made for an oversized label.
            jobContent_layout.addView(linearLayout_row);
        }
        // Old label content is cleared so repeated loads don't stack containers.
        llLabel.removeAllViewsInLayout();
        llLabel.addView(jobContent_layout);
    }

    /**
     * Lays the photos out in rows of four 60dp squares, each loaded through Glide.
     */
    private void showView(CandidateDetailResp.ListBean list) {
        llRoot.removeAllViews();
        for (int i = 0; i < list.getPhotoList().size(); i++) {
            // Indices 0, 4, 8… each start a new horizontal row, and the photo then goes into
            // llRoot's last child. For example, 6 photos make one row of 4 and one of 2.
            if (i % 4 == 0) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                llRoot.addView(linearLayout);
            }
            ImageView imageView = new ImageView(this);
            // Each image is 60dp square with 5dp left, right and top margins. This params object
            // is reused for the invisible fillers below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(this, 60), CommonUtil.dip2px(this, 60));
            params.rightMargin = CommonUtil.dip2px(this, 5);
            params.leftMargin = CommonUtil.dip2px(this, 5);
            params.topMargin = CommonUtil.dip2px(this, 5);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            GlideApp.with(this).load(list.getPhotoList().get(i).getContent()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            LinearLayout viewGroup = (LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1);
            viewGroup.addView(imageView);
            // The fillers are added only after the last photo, to the last row.
            if (list.getPhotoList().size() == (i + 1)) {
                // The fillers share the photos' params and are INVISIBLE, not GONE, so they keep
                // their space. Five photos leave a last row of one photo plus two fillers.
                if ((list.getPhotoList().size() % 4) == 1) {//需要添加2个不可见元素
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);

                    TextView textView2 = new TextView(this);
                    textView2.setLayoutParams(params);
                    textView2.setTag("more");
                    textView2.setVisibility(View.INVISIBLE);

                    LinearLayout viewGroup2 = (LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1);
                    viewGroup2.addView(textView);
                    LinearLayout viewGroup3 = (LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1);
                    viewGroup3.addView(textView2);

                }

                // Six photos leave a last row of two photos plus one filler. With a remainder of 3
                // or 0 no filler is added.
                if ((list.getPhotoList().size() % 4) == 2) {//需要添加1个不可见元素
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);

                    LinearLayout viewGroup2 = (LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1);

                    viewGroup2.addView(textView);
                }
            }

        }
    }

    /**
     * Reads the intent ids and sets up the header and the click handlers; it uses bound views, so
     * it must run after ButterKnife.bind.
     */
    private void initView() {
        apply_id = getIntent().getStringExtra("apply_id");
        resume_id = getIntent().getStringExtra("resume_id");
        user_id = getIntent().getStringExtra("user_id");
        title = getIntent().getStringExtra("title");
        tvTop.setText("简历详情");

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Posts the candidate's user_id as to_user_id. Only a success of 1 with status "1" opens
        // the dialer on the returned number. Status other than "1" shows the server message in the
        // call dialog, and other success values do nothing.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkedHashMap<String, String> map_phone = new LinkedHashMap<String, String>();
                map_phone.put("to_user_id", user_id);

                OkHttpUtil.post(DzCandidateDetailActivity.this, "http://api.example/UCenter/call_phone", map_phone,
                        new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onResponse(String response) {
                                CallPhoneResp callPhoneResp = JsonUtil.parseJsonToBean(response, CallPhoneResp.class);
                                if (callPhoneResp.getSuccess() == 1) {
                                    if (TextUtils.equals(callPhoneResp.getList().getStatus(), "1")) {//1允许拨打电话
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in, so the user still has to place the call.
                                        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                                                Uri.parse("tel:" + callPhoneResp.getList().getMobile()));
                                        startActivity(phoneIntent);
                                    } else {
                                        showCallDialog(callPhoneResp.getList().getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                MentionUtil.showToast(DzCandidateDetailActivity.this, "网络异常，请稍后重试");
                            }
                        });
            }
        });
        // Chat access is checked on the server first; see checkChatMsg.
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkChatMsg();
            }
        });

        // The branch is chosen from the stored response, so it depends on onCreate's callback
        // having set candidateDetailResp.
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When is_interview is "0", the click dials the resume's mobile number, or shows a
                // toast when there is none.
                if ("0".equals(candidateDetailResp.getList().getResumeInfo().getIs_interview())) {
                    String phoneNum = candidateDetailResp.getList().getResumeInfo().getMobile_phone();
                    if (!TextUtils.isEmpty(phoneNum)) {
                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
                        startActivity(phoneIntent);
                    } else {
                        MentionUtil.showToast(DzCandidateDetailActivity.this, "抱歉！未获取到手机号");
                    }
                } else {
                    // Otherwise it opens the appointment screen with request code 20.
                    Intent intent = new Intent(DzCandidateDetailActivity.this, ChatAppointmentDetailActivity.class);
                    intent.putExtra("user_id", user_id);
                    CandidateDetailResp.ListBean.InterviewBean interview = candidateDetailResp.getList().getInterview();
                    // apply_id and title come from the interview when there is one, and fall back
                    // to the intent values when getInterview() is null.
                    intent.putExtra("apply_id", interview != null ? interview.getApply_id() : apply_id);
                    intent.putExtra("title", interview != null ? interview.getTitle() : title);
                    startActivityForResult(intent, 20);
                }
            }
        });
    }

    /**
     * Shows a CallDialog with the server message and three actions: open the report screen,
     * cancel, or open the set selection screen.
     */
    private void showCallDialog(String msg) {
        // The listeners read the callDialog field when clicked, after the assignment here has
        // finished, so each one dismisses this dialog.
        callDialog = new CallDialog(this, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DzCandidateDetailActivity.this, DzReportActivity.class);
                startActivity(intent);
                callDialog.dismiss();
            }
        }, new View.OnClickListener() {//取消，关闭对话框
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        }, new View.OnClickListener() {//续费
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DzCandidateDetailActivity.this, SelectSetActivity.class);
                startActivity(intent);
                callDialog.dismiss();
            }
        });
        // The dialog is shown only once all three listeners are attached.
        callDialog.show();
    }

    //聊一聊检测是否可以聊聊
    private void checkChatMsg() {
        // from_user_id is the stored company_id with a "dpz" prefix, and to_user_id is the
        // candidate's user_id with a "dpy" prefix. The chat screen below gets the same "dpy" id.
        LinkedHashMap<String, String> map = new LinkedHashMap();
        map.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(this, "company_id"));
        map.put("to_user_id", "dpy" + user_id);

        OkHttpUtil.post(DzCandidateDetailActivity.this, "http://api.example/UCenter/check_easemob_msg", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                CheckEasemobMsgResp checkEasemobMsgResp = JsonUtil.parseJsonToBean(response, CheckEasemobMsgResp.class);
                //success为1 跳转聊天并带招呼语，为2 跳转聊天并带错误信息，其他提示错误消息
                if (checkEasemobMsgResp.getSuccess() == 1) {
                    // nickName comes from the stored resume info, so this needs the detail
                    // response to have loaded.
                    Intent intent = new Intent(DzCandidateDetailActivity.this, ChatActivity.class);
                    intent.putExtra("userId", "dpy" + user_id);
                    intent.putExtra("nickName", candidateDetailResp.getList().getResumeInfo().getFull_name());
                    intent.putExtra("extra_say_hello", checkEasemobMsgResp.getList().getHello_msg());//招呼语
                    intent.putExtra("error", "");//错误信息
                    startActivity(intent);
                } else if (checkEasemobMsgResp.getSuccess() == 2) {
                    // Unlike success 1, this path sends the server message as the error extra,
                    // sends no greeting, and closes this screen once the chat opens.
                    Intent intent = new Intent(DzCandidateDetailActivity.this, ChatActivity.class);
                    intent.putExtra("userId", "dpy" + user_id);
                    intent.putExtra("nickName", candidateDetailResp.getList().getResumeInfo().getFull_name());
                    intent.putExtra("error", checkEasemobMsgResp.getMsg());//错误信息
                    startActivity(intent);
                    finish();
                } else {
                    // Any other success value only shows the server message, and the user stays on
                    // this screen.
                    MentionUtil.showToast(DzCandidateDetailActivity.this, checkEasemobMsgResp.getMsg());
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(DzCandidateDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
