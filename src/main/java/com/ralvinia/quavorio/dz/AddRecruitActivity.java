/*
 * Drives the job-posting form. It reads the position from the launching intent and prefills the
 * form and two tag grids from server responses. The user changes each field through pickers and
 * child screens, and everything is submitted in one post. Picked values live on the screen's
 * TextViews and are mirrored in a RecruitDetail written to mCache under "recruit_detail"; the
 * store picker and the submit step reload that cached copy. The map inherited from the base
 * activity carries position_id and industry_id into every request, picks up question_ids from the
 * question screen, and becomes the body of the final post. Back presses go through a confirmation
 * dialog.
 */
package com.ralvinia.quavorio.dz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.DefaultMerchantResp;
import com.ralvinia.quavorio.bean.JobTagResp;
import com.ralvinia.quavorio.bean.PositionConfigResp;
import com.ralvinia.quavorio.bean.RecruitDetail;
import com.ralvinia.quavorio.kotlin.data.PostJobData;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog;
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog;
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.company.JobQuestionActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.Builder;
import com.ralvinia.quavorio.view.FlowLayout;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.xm.androidlv.manager.StackManager;
import com.peldavik.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布招聘页
 */

public class AddRecruitActivity extends BaseNoTitleActivity {
    /**
     * Request code for the question screen. The introduction editor uses 0 and the store picker
     * uses 1. onActivityResult tells the question and introduction results apart by request code,
     * but recognises the store picker only by its result code 100.
     */
    private static final int REQUEST_JOB_QUESTION = 0x33;

    @BindView(R.id.rlOne)
    RelativeLayout rlOne;
    @BindView(R.id.rlSecond)
    RelativeLayout rlSecond;
    @BindView(R.id.rlThirdly)
    RelativeLayout rlThirdly;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.tvThirdly)
    TextView tvThirdly;
    @BindView(R.id.tvUrgent)
    TextView tvUrgent;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivSecond)
    ImageView ivSecond;
    @BindView(R.id.ivThirdly)
    ImageView ivThirdly;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.rlPositionName)
    RelativeLayout rlPositionName;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.rlPositionCount)
    RelativeLayout rlPositionCount;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.rlEducationLevel)
    RelativeLayout rlEducationLevel;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.rlAge)
    RelativeLayout rlAge;
    @BindView(R.id.rlWorkExp)
    RelativeLayout rlWorkExp;
    @BindView(R.id.rlRestType)
    RelativeLayout rlRestType;
    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.llRelateMerchant)
    LinearLayout llRelateMerchant;
    @BindView(R.id.tvPositionCount)
    TextView tvPositionCount;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.tvEducationLevel)
    TextView tvEducationLevel;
    @BindView(2131298482)
    TextView tvSex;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvWorkExp)
    TextView tvWorkExp;
    @BindView(R.id.tvRestType)
    TextView tvRestType;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    @BindView(R.id.tvPositionDescText)
    TextView tvPositionDescText;
    @BindView(R.id.tvPositionDesc)
    TextView tvPositionDesc;
    @BindView(R.id.llSecond)
    LinearLayout llSecond;
    @BindView(R.id.llThirdly)
    LinearLayout llThirdly;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.llFlowLayout)
    FlowLayout llFlowLayout;
    @BindView(R.id.llPositionHotLayout)
    FlowLayout llPositionHotLayout;
    @BindView(R.id.btnFinish)
    TextView btnFinish;
    @BindView(2131298012)
    AutoCompleteTextView search;
    /**
     * Optional alias for the position title. If it is left blank, submit sends position_title as
     * title_alias instead.
     */
    @BindView(R.id.etPositionName)
    EditText etPositionName;

    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * Filled from intent extras in initData. position_id and industry_id must be set before
     * onCreate puts them into map, or the requests would carry nulls.
     */
    private String position_title, from, position_id, industry_id;
    /**
     * Welfare tag list from the tag request. It stays null until that request succeeds, and submit
     * then sends an empty welfare_tags.
     */
    private JobTagResp jobTagResp;
    /**
     * Hot-position tag list from its own request. While it is null, submit sends an empty
     * job_advs.
     */
    private JobTagResp jobAdvTagResp;

    /**
     * Fade animation loaded in onCreate and replayed by changeTextViewStatus each time a field
     * value changes.
     */
    private Animation aniout;
    private String[] merchant_ids;
    /**
     * Position config that seeds the default field values and the tag preselection. Both tag
     * requests are started inside its callback, so this field is already assigned when they read
     * it.
     */
    private PositionConfigResp positionConfigResp;
    /**
     * Position description returned by the introduction editor. It starts empty, which makes
     * submit stop with a toast until text comes back, and it is handed to the editor so editing
     * resumes from the current text.
     */
    private String selfIntroduce = "";

    /**
     * Working copy of the chosen values. The server callbacks, showDialog and the store-picker
     * result write it to mCache under "recruit_detail". The store row click, the store result and
     * submit swap in the cached instance before reading merchant_ids.
     */
    private RecruitDetail recruitDetail = new RecruitDetail();
    /**
     * Default-store response. It supplies the store count shown on tvMerchant and the initial
     * merchant_ids.
     */
    private DefaultMerchantResp defaultMerchantResp;

    /**
     * Single picker helper shared by every field row. Each row opens a different picker on it and
     * receives the chosen value through a callback.
     */
    private XiaoMeiDialog xiaoMeiDialog = new XiaoMeiDialog(AddRecruitActivity.this);
    /**
     * Questions chosen on the question screen. The list is handed back on each visit so the
     * earlier choice is kept, and it is replaced in full on each RESULT_OK.
     */
    private List<JobQuestionData> jobQuestionDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recruit);
        // Binding has to come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        // Loaded ahead of any user interaction, since changeTextViewStatus plays it on every field
        // change.
        aniout = AnimationUtils.loadAnimation(AddRecruitActivity.this, R.anim.fade_out_five_s);
        // initView only registers listeners. initData then reads the intent extras that the two
        // map entries below depend on.
        initView();
        initData();

        // These entries stay in the shared map, so every request made with it in this screen sends
        // them, the final post included.
        map.put("position_id", position_id);
        map.put("industry_id", industry_id);
        //自动关联门店的接口
        OkHttpUtil.post(AddRecruitActivity.this, "http://api.example/CompanyJob/get_push_job_default_merchant", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                // Parsed on every response. Only a success of 1 with a non-null list sets the
                // store label and merchant_ids; for example, a count of 3 shows "已关联3家门店" (3
                // stores linked). Any other outcome leaves tvMerchant and merchant_ids unchanged.
                defaultMerchantResp = JsonUtil.parseJsonToBean(result, DefaultMerchantResp.class);
                if (defaultMerchantResp.getSuccess() == 1) {
                    if (defaultMerchantResp.getList() != null) {
                        tvMerchant.setText("已关联" + defaultMerchantResp.getList().getCount() + "家门店");
                        recruitDetail.merchant_ids = defaultMerchantResp.getList().getMerchant_id();
                        // Cached because the store picker and submit reload recruitDetail from
                        // mCache before reading merchant_ids.
                        mCache.put("recruit_detail", recruitDetail);
                    }
                }

            }

            // A failure is ignored, and stores can still be picked by hand through the store row.
            @Override
            public void onFailure(Call call, Exception exception) {

            }
        });
        // Loads this position's default values. The two tag requests are nested in its success
        // callback so positionConfigResp is set before they read it. If this request fails,
        // neither tag request is sent and both grids stay empty.
        OkHttpUtil.post(AddRecruitActivity.this, "http://api.example/CompanyJob/get_position_config", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                positionConfigResp = JsonUtil.parseJsonToBean(result, PositionConfigResp.class);
                if (positionConfigResp.getSuccess() == 1) {
                    // Defaults go into recruitDetail and onto the labels. Submit reads the labels,
                    // so these values are posted unless the user picks others.
                    recruitDetail.head_count = positionConfigResp.getList().getHead_count();
                    recruitDetail.base_treatment = positionConfigResp.getList().getBase_treatment();
                    recruitDetail.gender = positionConfigResp.getList().getGender();
                    recruitDetail.age = positionConfigResp.getList().getAge();
                    recruitDetail.work_experience = positionConfigResp.getList().getWork_experience();
                    recruitDetail.job_advs = positionConfigResp.getList().getJob_advs();
                    recruitDetail.welfare_tags = positionConfigResp.getList().getWelfare_tags();
                    recruitDetail.res_time = positionConfigResp.getList().getRes_time();

                    tvPositionCount.setText(recruitDetail.head_count);
                    tvSalary.setText(recruitDetail.base_treatment);
                    tvSex.setText(recruitDetail.gender);
                    tvAge.setText(recruitDetail.age);
                    tvWorkExp.setText(recruitDetail.work_experience);
                    tvRestType.setText(recruitDetail.res_time);
                    mCache.put("recruit_detail", recruitDetail);
                }

                // Hot-position tags: one TextView per list item, added in list order so child
                // index matches list index.
                OkHttpUtil.post(AddRecruitActivity.this, "http://api.example/CompanyJob/get_job_adv_tag", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String result) {
                        jobAdvTagResp = JsonUtil.parseJsonToBean(result, JobTagResp.class);
                        if (jobAdvTagResp.getSuccess() == 1) {
                            for (int i = 0; i < jobAdvTagResp.getList().size(); i++) {
                                final TextView textView = new TextView(AddRecruitActivity.this);
                                textView.setText(jobAdvTagResp.getList().get(i).getTitle());
                                textView.setTextSize(15);
                                textView.setGravity(Gravity.CENTER);
                                // The view tag holds the selection state ("1" selected, "0" not),
                                // and the background and colour only show it. Submit checks the
                                // tag, not the look.
                                textView.setTag("0");
                                textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                if (positionConfigResp.getSuccess() == 1) {
                                    if (!TextUtils.isEmpty(positionConfigResp.getList().getJob_advs())) {
                                        // The config's job_advs string is split on either an ASCII
                                        // or a full-width comma and each title must match exactly.
                                        // For example, "A,B，C" preselects the tags titled A, B and
                                        // C, but a part written "B " with a trailing space would
                                        // not match B.
                                        if (Arrays.asList(positionConfigResp.getList().getJob_advs().split("[,，]")).contains(jobAdvTagResp.getList().get(i).getTitle())) {
                                            textView.setTag("1");
                                            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_yes));
                                            textView.setTextColor(getResources().getColor(R.color.main_black));
                                        } else {
                                            textView.setTag("0");
                                            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                            textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                        }
                                    }
                                } else {
                                    textView.setTag("0");
                                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                    textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                }

                                // Tapping flips the tag between "1" and "0" and swaps the
                                // background and text colour. Selecting by tap uses main_font,
                                // while preselection above uses main_black.
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if ("1".equals(textView.getTag().toString())) {
                                            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                            textView.setTag("0");
                                            textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                        } else {
                                            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_yes));
                                            textView.setTag("1");
                                            textView.setTextColor(getResources().getColor(R.color.main_font));
                                        }
                                    }
                                });
                                // Each tag wraps its content, and the FlowLayout handles the
                                // placement.
                                llPositionHotLayout.addView(textView, new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception exception) {

                    }
                });

                //福利标签，和岗位热招的情况不一样
                OkHttpUtil.post(AddRecruitActivity.this, "http://api.example/CompanyJob/get_job_tag", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String result) {
                        // The welfare tags follow the same build, preselect and toggle pattern as
                        // the hot-position tags, but use their own list and grid.
                        jobTagResp = JsonUtil.parseJsonToBean(result, JobTagResp.class);
                        if (jobTagResp.getSuccess() == 1) {
                            // A null list is skipped here, so the grid stays empty and submit
                            // sends no welfare tags.
                            if(jobTagResp.getList()!=null){
                                for (int i = 0; i < jobTagResp.getList().size(); i++) {
                                    final TextView textView = new TextView(AddRecruitActivity.this);
                                    textView.setText(jobTagResp.getList().get(i).getTitle());
                                    textView.setTextSize(14);
                                    textView.setTag("0");
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                    // Only a title match switches a tag on. When the config has no
                                    // welfare_tags, or the title is absent, the tag keeps the
                                    // unselected look set just above.
                                    if (positionConfigResp.getSuccess() == 1) {
                                        if (!TextUtils.isEmpty(positionConfigResp.getList().getWelfare_tags())) {
                                            if (Arrays.asList(positionConfigResp.getList().getWelfare_tags().split("[,，]")).contains(jobTagResp.getList().get(i).getTitle())) {
                                                textView.setTag("1");
                                                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_yes));
                                                textView.setTextColor(getResources().getColor(R.color.main_black));
                                            }
                                        }
                                    } else {
                                        textView.setTag("0");
                                        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                        textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                    }

                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if ("1".equals(textView.getTag().toString())) {
                                                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                                textView.setTag("0");
                                                textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                            } else {
                                                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_yes));
                                                textView.setTag("1");
                                                textView.setTextColor(getResources().getColor(R.color.main_black));
                                            }
                                        }
                                    });
                                    llFlowLayout.addView(textView, new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception exception) {

                    }
                });

            }

            // A failed config request skips both nested tag requests and leaves the default labels
            // as they were.
            @Override
            public void onFailure(Call call, Exception exception) {

            }
        });

    }

    /**
     * Copies the launch extras into fields and sets up the header, the urgent-hint text and the
     * title field. onCreate must call it before filling map.
     */
    private void initData() {
        position_title = getIntent().getStringExtra("position_title");
        position_id = getIntent().getStringExtra("position_id");
        industry_id = getIntent().getStringExtra("industry_id");
        from = getIntent().getStringExtra("from");
        // TextUtils.equals accepts null, so a launch without a "from" extra shows the store row.
        // Only "login" hides it.
        if (TextUtils.equals(from, "login")) {
            // 登录后跳转发布职位，隐藏门店选择
            llRelateMerchant.setVisibility(View.GONE);

        } else {
            llRelateMerchant.setVisibility(View.VISIBLE);
        }
        ivBack.setVisibility(View.VISIBLE);
        // The back icon goes through onBackPressed, so it shows the same confirmation as the
        // system back key.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTop.setText("发布招聘");

        SpannableString spannableString = new SpannableString("加急招人（完善加急选项可以更快招到人）");
        // Spans are placed by the full-width parentheses. "（" is at index 4 and "）" at 18, so the
        // heading spans cover indices 0 to 4 (the four heading characters, 48 px). The hint spans
        // cover 5 to 18 (the text inside the parentheses, 36 px). The parentheses themselves keep
        // the view's default style.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rank_name_text)), 0, spannableString.toString().indexOf("（"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(48),0,spannableString.toString().indexOf("（"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_default_left_color)), spannableString.toString().indexOf("（")+1, spannableString.toString().indexOf("）"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(36),spannableString.toString().indexOf("（")+1, spannableString.toString().indexOf("）"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvUrgent.setText(spannableString);

        tvPosition = (TextView)findViewById(R.id.tvPosition);
        etPositionName = (EditText)findViewById(R.id.etPositionName);
        // The title is shown and offered as the hint with "（可编辑）" (editable) appended. A blank
        // field at submit falls back to this title.
        if (!TextUtils.isEmpty(position_title)) {
            tvPosition.setText(position_title);
            etPositionName.setHint(position_title + "（可编辑）");

        }
        etPositionName.clearFocus();
    }


    /**
     * Registers every listener on the form. Each picker updates its label through
     * changeTextViewStatus and stores the same string on recruitDetail.
     */
    private void initView() {

        etPositionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 30, for example 12 characters give
                // "12/30". It only displays the count and does not shorten the text.
                TextView tvCount = (TextView) findViewById(R.id.tv_count);
                tvCount.setText(s.length() + "/30");

            }
        });


        rlPositionCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choices come from the recruit_num array, and the current label goes to
                // setCurrentSelect before showing. The choice updates the label and recruitDetail
                // but is not written to mCache.
                xiaoMeiDialog.getDefault().reBuild(new Builder()
                        .setTitle("招聘人数")
                        .setData(Arrays.asList(getResources().getStringArray(R.array.recruit_num)))
                        .setBuildListener((DialogU, result, position) -> {
                            changeTextViewStatus(tvPositionCount, result, getResources().getColor(R.color.main_font));
                            recruitDetail.head_count = result;
                        })).setCurrentSelect(tvPositionCount.getText().toString()).show();
            }
        });

        rlSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wage picker returns two bounds joined with a hyphen, for example 3000 and
                // 5000 give "3000-5000". Submit sends that label text as base_treatment.
                xiaoMeiDialog.createWagesView((min,max,position)->{
                    String wages = min + "-" + max;
                    changeTextViewStatus(tvSalary, wages, getResources().getColor(R.color.main_font));
                    recruitDetail.base_treatment = wages;
                }).show();
            }
        });

        rlEducationLevel.setOnClickListener(v -> {
            // Education choices come from the recruit_edu_level array. Submit sends this label as
            // education but, unlike the other fields, does not require it.
            xiaoMeiDialog.getDefault().reBuild(new Builder()
                    .setTitle("学历要求")
                    .setData(Arrays.asList(getResources().getStringArray(R.array.recruit_edu_level)))
                    .setBuildListener((DialogU,result,position) -> {
                        changeTextViewStatus(tvEducationLevel, result, getResources().getColor(R.color.main_font));
                        recruitDetail.education_level = result;
                    })).setCurrentSelect(tvEducationLevel.getText().toString()).show();
        });

        rlSex.setOnClickListener(v -> {
            // The sex, age, work-experience and rest-time rows share one pattern: a dedicated
            // picker whose callback sets both the label and the matching recruitDetail field.
            xiaoMeiDialog.showSexDialog((DialogU,result,position)->{
                changeTextViewStatus(tvSex, result, getResources().getColor(R.color.main_font));
                recruitDetail.gender = result;
            });

        });

        rlAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoMeiDialog.showRecruitAgeDialog((DialogU,result,position)->{
                    changeTextViewStatus(tvAge, result, getResources().getColor(R.color.main_font));
                    recruitDetail.age = result;
                });
            }
        });

        rlWorkExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoMeiDialog.showWorkTimeDialog((DialogU,result,position)->{
                    changeTextViewStatus(tvWorkExp, result, getResources().getColor(R.color.main_font));
                    recruitDetail.work_experience = result;
                });
            }
        });

        rlRestType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiaoMeiDialog.showRestTimeDialog((DialogU,result,position)->{
                    changeTextViewStatus(tvRestType, result, getResources().getColor(R.color.main_font));
                    recruitDetail.res_time = result;
                });
            }
        });

        rlMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached merchant_ids are passed so the store picker starts from the current
                // selection. If nothing is cached, recruitDetail is kept and no extra is added.
                Intent intent = new Intent(AddRecruitActivity.this, RecruitRelevanceStoreActivity.class);
                RecruitDetail cachedDetail = (RecruitDetail) mCache.getAsObject("recruit_detail");
                if (cachedDetail != null) {
                    recruitDetail = cachedDetail;
                    intent.putExtra("merchant_id", recruitDetail.merchant_ids);
                }
                // Request code 1. onActivityResult matches this answer by result code 100, not by
                // this code.
                startActivityForResult(intent, 1);
            }
        });


        rlIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddRecruitActivity.this, EditPositionIntroduceActivity.class);
                // The current description is passed in so the editor opens with it. The answer
                // returns under request code 0.
                intent.putExtra("self_introduce", selfIntroduce);
                startActivityForResult(intent, 0);
            }
        });



        // Opens the question screen with the chosen list under REQUEST_JOB_QUESTION. The list is
        // cast to a raw ArrayList to fit the go call.
        findViewById(R.id.rl_question).setOnClickListener(v -> {
            //去问答
            JobQuestionActivity.Companion.go(this,REQUEST_JOB_QUESTION, (ArrayList)jobQuestionDataList);
        });

        //点击完成
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot send a second post. Every failed check
                // and every response turns it back on.
                btnFinish.setEnabled(false);
                String welfare_tags = ""; // 福利标签
                // Selected welfare titles are joined with a full-width comma in grid order; with
                // titles A, B and C and children 0 and 2 selected, the result is "A，C". Child i is
                // mapped to list item i, which holds because each child was added from the item at
                // the same index.
                if (jobTagResp != null && jobTagResp.getList() != null) {
                    for (int i = 0; i < llFlowLayout.getChildCount(); i++) {
                        if ("1".equals(llFlowLayout.getChildAt(i).getTag().toString())) {
                            if (TextUtils.isEmpty(welfare_tags)) {
                                welfare_tags = jobTagResp.getList().get(i).getTitle();
                            } else {
                                welfare_tags = welfare_tags + "，" + jobTagResp.getList().get(i).getTitle();
                            }
                        }
                    }
                }
                String job_advs = ""; //工作标签，叫做岗位热招，一个意思
                // Hot-position titles are collected the same way from their own grid and list, and
                // sent as job_advs.
                if (jobAdvTagResp != null && jobAdvTagResp.getList() != null) {
                    for (int i = 0; i < llPositionHotLayout.getChildCount(); i++) {
                        if ("1".equals(llPositionHotLayout.getChildAt(i).getTag().toString())) {
                            if (TextUtils.isEmpty(job_advs)) {
                                job_advs = jobAdvTagResp.getList().get(i).getTitle();
                            } else {
                                job_advs = job_advs + "，" + jobAdvTagResp.getList().get(i).getTitle();
                            }
                        }
                    }
                }


                // Validation reads the visible labels, not recruitDetail, so server defaults and
                // picker choices both count.
                String head_count = tvPositionCount.getText().toString().trim();  // 招聘人数
                String base_treatment = tvSalary.getText().toString().trim();  // 基本薪资
                String gender = tvSex.getText().toString().trim();   // 性别
                String age = tvAge.getText().toString().trim();   // 年龄
                String work_experience = tvWorkExp.getText().toString().trim();  //工作经验
                String education_level = tvEducationLevel.getText().toString().trim();   // 学历
                String res_time = tvRestType.getText().toString().trim();   // 休息时间

                // Checks run in form order and stop at the first empty field. Each failure shows
                // its toast and turns the button back on.
                if (TextUtils.isEmpty(head_count)) {
                    MentionUtil.showToast(AddRecruitActivity.this, "请选择招聘人数");
                    btnFinish.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(base_treatment)) {
                    MentionUtil.showToast(AddRecruitActivity.this, "请选择基本薪资");
                    btnFinish.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(gender)) {
                    MentionUtil.showToast(AddRecruitActivity.this, "请选择性别");
                    btnFinish.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    MentionUtil.showToast(AddRecruitActivity.this, "请选择年龄");
                    btnFinish.setEnabled(true);
                    return;
                }

                if (TextUtils.isEmpty(work_experience)) {
                    MentionUtil.showToast(AddRecruitActivity.this, "请选择工作经验");
                    btnFinish.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(res_time)) {
                    MentionUtil.showToast(AddRecruitActivity.this, "请选择休息方式");
                    btnFinish.setEnabled(true);
                    return;
                }

                // selfIntroduce stays empty until the introduction editor returns text, so a first
                // submit without opening it stops here.
                if (TextUtils.isEmpty(selfIntroduce)) {
                    MentionUtil.showToast(AddRecruitActivity.this, "请填写职位介绍");
                    btnFinish.setEnabled(true);
                    return;
                }

                // The store check needs merchant_ids on recruitDetail and a label that is neither
                // empty nor the "请关联门店" (link a store) prompt.
                if (TextUtils.isEmpty(recruitDetail.merchant_ids) || TextUtils.isEmpty(tvMerchant.getText().toString()) || "请关联门店".equals(tvMerchant.getText().toString())) {
                    btnFinish.setEnabled(true);
                    MentionUtil.showToast(AddRecruitActivity.this, "请选择招聘门店");
                    return;
                }
                String title_alias = etPositionName.getText().toString().trim();  // 岗位别名
                if (TextUtils.isEmpty(title_alias)) {
                    title_alias = position_title;
                }

                // Switches to the cached copy, so height, weight and merchant_ids below come from
                // whatever was last written to mCache.
                recruitDetail = (RecruitDetail) mCache.getAsObject("recruit_detail");

                // These go into the shared map, which still holds earlier entries such as
                // question_ids when questions were chosen.
                map.put("title", position_title);
                map.put("title_alias", title_alias);
                map.put("industry_id", industry_id);
                map.put("position_id", position_id);
                map.put("head_count", head_count);
                map.put("base_treatment", base_treatment);
                map.put("gender", gender);
                map.put("age", age);
                map.put("work_experience", work_experience);
                map.put("job_advs", job_advs);
                map.put("welfare_tags", welfare_tags);
                map.put("res_time", res_time);
                map.put("height", recruitDetail.height);
                map.put("weight", recruitDetail.weight);
                map.put("education", education_level);
                map.put("merchant_ids", recruitDetail.merchant_ids);
                map.put("description", selfIntroduce);

                OkHttpUtil.post(AddRecruitActivity.this, "http://api.example/CompanyJob/post_job", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String result) {
                        PostJobData postJobData = JsonUtil.parseJsonToBean(result, PostJobData.class);
                        // Only a success of 1 counts as posted. Any other value shows the server's
                        // msg and keeps the form open for another try.
                        if (postJobData.getSuccess() == 1) {
                            btnFinish.setEnabled(true);

                            // Posts the string "tab" on the default EventBus, then removes the
                            // cached draft so a later form does not start from these values.
                            EventBus.getDefault().post("tab");
                            mCache.remove("recruit_detail");
                            MentionUtil.showToast(AddRecruitActivity.this, "招聘发布成功");
                            // Stores the "refresh_resume" preference with the value
                            // "both_set_current_0".
                            PreferenceUtil.INSTANCE.putOne("refresh_resume","both_set_current_0");

                            Intent intent = new Intent(AddRecruitActivity.this, PostSuccessActivity.class);

                            intent.putExtra("share", postJobData.getList().getShare());
                            // The launch's "from" extra is forwarded only when it is non-empty.
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
                                intent.putExtra("from", getIntent().getStringExtra("from"));
                            }

                            // Calls StackManager.finishOthersTo for MainActivity first, then
                            // starts the success screen.
                            StackManager.INSTANCE.finishOthersTo(MainActivity.class);
                            startActivity(intent);
                        } else {
                            btnFinish.setEnabled(true);
                            MentionUtil.showToast(AddRecruitActivity.this, postJobData.getMsg());

                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception exception) {
                        // A network failure only turns the button back on. No message is shown,
                        // and the map keeps all entries for a retry.
                        btnFinish.setEnabled(true);
                    }
                });


            }

        });
    }

    /**
     * Full-screen list picker built from CategoryItemBean rows. The tapped item's type selects the
     * label and recruitDetail field to set: 0 count, 1 salary, 2 sex, 3 age, 4 experience, 5 rest
     * time, 11 education. Any other type changes nothing but still caches recruitDetail and closes
     * the dialog.
     */
    private void showDialog(final List<CategoryItemBean> itemBeans, final String title) {
        View view = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog categoryDialog = new Dialog(AddRecruitActivity.this, R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) view.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) view.findViewById(R.id.ivDialogBack);
        ivDialogBack.setVisibility(View.VISIBLE);
        final TextView tvTop = (TextView) view.findViewById(R.id.tvTop);
        tvTop.setText(title);
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryDialog.cancel();
            }
        });
        CategoryAdapter mCategoryAdapter = new CategoryAdapter(AddRecruitActivity.this, itemBeans, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean item) {
                int tvselectColor;
                // The "不限" (no limit) item gets the select_tips_font_color colour, and every other
                // item gets tv_home_info.
                if (item.name.equals("不限")) {
                    tvselectColor = getResources().getColor(R.color.select_tips_font_color);
                } else {
                    tvselectColor = getResources().getColor(R.color.tv_home_info);
                }
                if (item.type == 0) {
                    changeTextViewStatus(tvPositionCount, item.name, tvselectColor);
                    recruitDetail.head_count = item.name;
                } else if (item.type == 1) {
                    changeTextViewStatus(tvSalary, item.name, tvselectColor);
                    recruitDetail.base_treatment = item.name;
                } else if (item.type == 2) {  // 性别
                    changeTextViewStatus(tvSex, item.name, tvselectColor);
                    recruitDetail.gender = item.name;
                } else if (item.type == 3) {  // 年龄
                    changeTextViewStatus(tvAge, item.name, tvselectColor);
                    recruitDetail.age = item.name;
                } else if (item.type == 4) {  // 工作经验
                    changeTextViewStatus(tvWorkExp, item.name, tvselectColor);
                    recruitDetail.work_experience = item.name;
                } else if (item.type == 5) { // 休息时间
                    changeTextViewStatus(tvRestType, item.name, tvselectColor);
                    recruitDetail.res_time = item.name;
                } else if(item.type==11){  // 学历要求
                    changeTextViewStatus(tvEducationLevel, item.name, tvselectColor);
                    recruitDetail.education_level = item.name;
                }
                // Cached after each choice, so code that reloads recruitDetail from mCache sees
                // it.
                mCache.put("recruit_detail", recruitDetail);
                categoryDialog.cancel();
            }
        });
        lvAllCategory.setAdapter(mCategoryAdapter);
        // The no-title feature is requested before setContentView, which Dialog requires.
        categoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        categoryDialog.setContentView(view, new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        //调整dialog背景大小
        Window window = categoryDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        // The MATCH_PARENT width and height set here are applied through onWindowAttributesChanged
        // just before the dialog is shown.
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        view.findViewById(com.hyphenate.easeui.R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryDialog.cancel();
            }
        });
        categoryDialog.onWindowAttributesChanged(params);
        // A touch outside the list cancels the dialog the same way the title and cancel button do.
        categoryDialog.setCanceledOnTouchOutside(true);
        categoryDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the introduction editor. A null intent leaves the old description in place.
        if (requestCode == 0) {
            if (data != null) {
                selfIntroduce = data.getStringExtra("self_introduce");
                // The returned text passes through StringUtil.filterStringEmoj before it is shown
                // and later posted as description.
                selfIntroduce = StringUtil.filterStringEmoj(selfIntroduce);
                tvPositionDesc.setText(selfIntroduce);
            }
        } else if(requestCode==REQUEST_JOB_QUESTION){
            // Only RESULT_OK replaces the list. The question ids are joined with commas (questions
            // 12 and 7 give "12,7") and put into map so the final post includes them.
            if (resultCode == Activity.RESULT_OK){
                List<JobQuestionData> returnData = (List<JobQuestionData>) data.getSerializableExtra("question");
                jobQuestionDataList.clear();
                jobQuestionDataList.addAll(returnData);
                TextView tvQuestion = findViewById(R.id.tv_question);
                tvQuestion.setText("已关联" + jobQuestionDataList.size() + "个问答");
                StringBuffer idBuffer = new StringBuffer();
                for (JobQuestionData questionData: returnData) {
                    if (idBuffer.length() > 0) idBuffer.append(',');
                    idBuffer.append(questionData.getQuestion_id());
                }
                map.put("question_ids", idBuffer.toString());
            }
        } else if (resultCode == 100) {
            // Any other request that ends with result code 100 is handled as the store picker's
            // answer.
            String merchant_id = data.getStringExtra("merchant_id");
            String merchant_title = data.getStringExtra("merchant_title");
            if (!TextUtils.isEmpty(merchant_id) && !TextUtils.isEmpty(merchant_title)) {
                merchant_ids = merchant_id.split(",");
                String[] merchant_titles = merchant_title.split(",");
                // Ids and titles are split on commas and assumed to line up. One id shows its
                // title; more show the first title and the count, for example ids "4,9,11" with
                // titles "X,Y,Z" give "已关联X等3家企业".
                if (merchant_ids.length == 1) {
                    tvMerchant.setText("已关联" + merchant_titles[0]);
                } else {
                    tvMerchant.setText("已关联" + merchant_titles[0] + "等" + merchant_ids.length + "家企业");
                }
            }
            // The ids are written onto the cached copy when one exists, so the other cached values
            // are kept, and the result is cached again.
            RecruitDetail cachedDetail = (RecruitDetail) mCache.getAsObject("recruit_detail");
            if (cachedDetail != null)
                recruitDetail = cachedDetail;
            // The raw comma-separated string is stored even when empty, and the submit store check
            // then stops on it.
            recruitDetail.merchant_ids = data.getStringExtra("merchant_id");
            mCache.put("recruit_detail", recruitDetail);
        }
    }

    /**
     * Shared by all pickers: sets the label text and colour, then replays the fade so the change
     * is visible.
     */
    private void changeTextViewStatus(TextView tv, String text, int color) {
        tv.setText(text);
        tv.setTextColor(color);
        tv.startAnimation(aniout);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation dialog. Only the confirm button
        // calls the base onBackPressed, and cancel just dismisses.
        new BaseDialog(this).show(dialog -> {
            dialog.setCustomView(R.layout.dialog_recorder_quite, null, (dsl, view) -> {
                dsl.text(R.id.tv_title,tv -> {
                    tv.setText("你的职位尚未发布，确定退出么?");
                    // Each lambda returns Unit.INSTANCE because the dialog builder takes Kotlin
                    // function types.
                    return Unit.INSTANCE;
                });
                dsl.click(R.id.tvCancel,(view1,dialog1) -> {
                    dialog1.dismiss();
                    return Unit.INSTANCE;
                });
                dsl.click(R.id.tvConfirm,(view1,dialog1) -> {
                    dialog1.dismiss();
                    AddRecruitActivity.super.onBackPressed();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            // Applies the dialog's default configuration before it is shown.
            dialog.init(xs -> {
                dialog.defaultConfig(xs);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

}
