/*
 * Loads an existing job post by the id passed in the intent, fills an edit form with it, and lets
 * the user change and resubmit it. The detail request runs first. Its callback fills the views,
 * writes a RecruitDetail copy to the cache under "recruit_detail", and only then starts the two
 * tag requests, because their chip preselection reads the loaded detail. Pickers and the
 * description, store and question screens update both the visible text views and recruitDetail.
 * Submit validates the displayed text, fills the shared parameter map and posts it. On success it
 * clears the cache entry, sets a refresh preference and finishes with RESULT_OK.
 */
package com.ralvinia.quavorio.dz;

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
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.DefaultMerchantResp;
import com.ralvinia.quavorio.bean.JobTagResp;
import com.ralvinia.quavorio.bean.PublishJobDetailResp;
import com.ralvinia.quavorio.bean.RecruitDetail;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog;
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData;
import com.ralvinia.quavorio.refactory.ui.company.JobQuestionActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.FlowLayout;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class EditRecruitActivity extends BaseNoTitleActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.btnFinish)
    TextView btnFinish;

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlOne)
    RelativeLayout rlOne;
    @BindView(R.id.ivSecond)
    ImageView ivSecond;
    @BindView(R.id.llSecond)
    LinearLayout llSecond;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.rlSecond)
    RelativeLayout rlSecond;
    @BindView(R.id.ivThirdly)
    ImageView ivThirdly;
    @BindView(R.id.llThirdly)
    LinearLayout llThirdly;
    @BindView(R.id.tvThirdly)
    TextView tvThirdly;
    @BindView(R.id.rlThirdly)
    RelativeLayout rlThirdly;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.tvPositionCount)
    TextView tvPositionCount;
    @BindView(R.id.rlPositionCount)
    RelativeLayout rlPositionCount;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.rlAge)
    RelativeLayout rlAge;
    @BindView(R.id.tvWorkExp)
    TextView tvWorkExp;
    @BindView(R.id.rlWorkExp)
    RelativeLayout rlWorkExp;
    @BindView(R.id.tvRestType)
    TextView tvRestType;
    @BindView(R.id.rlRestType)
    RelativeLayout rlRestType;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.llRelateMerchant)
    LinearLayout llRelateMerchant;
    @BindView(R.id.tvPositionDescText)
    TextView tvPositionDescText;
    @BindView(R.id.tvPositionDesc)
    TextView tvPositionDesc;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.etPositionName)
    EditText etPositionName;
    @BindView(R.id.rlPositionName)
    RelativeLayout rlPositionName;
    @BindView(R.id.tvUrgent)
    TextView tvUrgent;
    @BindView(R.id.llFlowLayout)
    FlowLayout llFlowLayout;

    @BindView(R.id.llPositionHotLayout)
    FlowLayout llPositionHotLayout;
    /**
     * Job description text. It starts empty, is filled from the loaded detail or from the
     * description editor's result, and is sent as "description" only when non-empty.
     */
    private String selfIntroduce = "";
    /**
     * Salary picker, created on the first salary tap and reused after that, so its callback is
     * registered only once.
     */
    private OptionsPickerView<Object> wagesView;
    /**
     * Read from the intent in initView and put into the shared map before the first request. It
     * then also travels with the tag requests and the final post_job call.
     */
    private String job_id;
    /**
     * Split from the store picker's result and used only to count and label the chosen stores. The
     * submitted value comes from recruitDetail.merchant_ids instead.
     */
    private String[] merchant_ids;
    /**
     * Set by the detail response. The tag callbacks read job_advs and welfare_tags from it, and
     * submit reads title, industry_id and position_id from it.
     */
    private PublishJobDetailResp publishJobDetailResp;
    /**
     * Welfare tag list. Its item order matches the chip order in llFlowLayout, and submit maps
     * child i back to list item i.
     */
    private JobTagResp jobTagResp;
    private DefaultMerchantResp defaultMerchantResp;
    /**
     * Job highlight tag list, kept in step with the chips in llPositionHotLayout in the same
     * index-for-index way.
     */
    private JobTagResp jobAdvTagResp;
    /**
     * In-memory mirror of the form. It may be swapped for the cached copy when the store picker
     * opens, when its result returns and at submit, so only values that reached the cache survive
     * those swaps.
     */
    private RecruitDetail recruitDetail = new RecruitDetail();
    /**
     * Built in a field initializer with this activity as its context. It supplies the salary, sex,
     * age, work experience and rest pickers.
     */
    private XiaoMeiDialog xiaoMeiDialog=new XiaoMeiDialog(this);
    /**
     * Fade animation played by changeTextViewStatus. It must be loaded before any picker result
     * arrives.
     */
    private Animation aniout;
    /**
     * Request code for the question screen. It differs from 0 (description editor) and 1 (store
     * picker), which onActivityResult tells apart.
     */
    private static final int REQUEST_JOB_QUESTION=51;

    /**
     * Questions chosen on the question screen. The same instance is passed out and refilled in
     * place, so it stays an ArrayList.
     */
    private List<JobQuestionData> jobQuestionDataList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound, the animation is loaded, initView sets job_id, and only
        // then is job_id put into the map for the request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_recruit);
        ButterKnife.bind(this);

        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
        initView();
        initData();
        // If initView ran later, job_id would still be null here and the detail request would
        // carry no id.
        map.put("job_id",job_id);
        // A failed detail request is ignored: the form keeps its layout text, and the tag requests
        // are never started.
        OkHttpUtil.post(EditRecruitActivity.this, "https://api.recruit.example/CompanyJob/publish_job_detail", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Age, work experience and height are copied from their "max" fields. Merchant ids
                // keep the raw comma-separated string.
                publishJobDetailResp = JsonUtil.parseJsonToBean(response, PublishJobDetailResp.class);
                recruitDetail.title=publishJobDetailResp.getList().getJobDetail().getTitle();
                recruitDetail.head_count=publishJobDetailResp.getList().getJobDetail().getHead_count();
                recruitDetail.base_treatment=publishJobDetailResp.getList().getJobDetail().getBase_treatment();
                recruitDetail.gender=publishJobDetailResp.getList().getJobDetail().getGender();
                recruitDetail.age=publishJobDetailResp.getList().getJobDetail().getAge_max();
                recruitDetail.work_experience=publishJobDetailResp.getList().getJobDetail().getWork_experience_max();
                recruitDetail.merchant_ids=publishJobDetailResp.getList().getJobDetail().getMerchant_id();
                recruitDetail.res_time=publishJobDetailResp.getList().getJobDetail().getRes_time();
                recruitDetail.height=publishJobDetailResp.getList().getJobDetail().getHeight_max();
                recruitDetail.weight=publishJobDetailResp.getList().getJobDetail().getWeight();
                recruitDetail.house_hold=publishJobDetailResp.getList().getJobDetail().getHouse_hold();
                // The count is the number of comma-separated ids. For example, "12,34,56" gives 3
                // and the label "已关联3家企业". An empty value leaves the label as it is.
                if(!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getMerchant_id())){
                    String[] strings=publishJobDetailResp.getList().getJobDetail().getMerchant_id().split(",");
                    tvMerchant.setText("已关联"+strings.length+"家企业");
                }

                // The cache is written before the views are filled, so the store picker and submit
                // can read the server values even if the user never changes them.
                mCache.put("recruit_detail",recruitDetail);

                // Each empty server value leaves the view's existing text. Submit validates that
                // displayed text, so a value shown here counts as already chosen.
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getTitle())) {
                    tvPosition.setText(publishJobDetailResp.getList().getJobDetail().getTitle());
                }
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getTitle_alias())) {
                    // The alias is shown both as the hint, with an editable marker, and as the
                    // text. Setting the text also fires the length counter's watcher.
                    etPositionName.setHint(publishJobDetailResp.getList().getJobDetail().getTitle_alias()+"（可编辑）");
                    etPositionName.setText(publishJobDetailResp.getList().getJobDetail().getTitle_alias());
                }
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getHead_count())) {
                    tvPositionCount.setText(publishJobDetailResp.getList().getJobDetail().getHead_count());
                }
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getBase_treatment())) {
                    tvSalary.setText(publishJobDetailResp.getList().getJobDetail().getBase_treatment());
                }
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getAge_max())) {
                    // An age of "0" is treated as not set, so the view is left unchanged, the same
                    // as for an empty value.
                    if(!publishJobDetailResp.getList().getJobDetail().getAge_max().equals("0")){
                        tvAge.setText(publishJobDetailResp.getList().getJobDetail().getAge_max());
                    }
                }
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getGender())) {
                    tvSex.setText(publishJobDetailResp.getList().getJobDetail().getGender());
                }
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getWork_experience_max())) {
                    // A work experience of "0" is skipped in the same way as age.
                    if(!publishJobDetailResp.getList().getJobDetail().getWork_experience_max().equals("0")){
                        tvWorkExp.setText(publishJobDetailResp.getList().getJobDetail().getWork_experience_max());
                    }
                }
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getRes_time())) {
                    tvRestType.setText(publishJobDetailResp.getList().getJobDetail().getRes_time());
                }
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getDescription())) {
                    // Kept in selfIntroduce so the description editor opens with it and submit can
                    // send it.
                    selfIntroduce = publishJobDetailResp.getList().getJobDetail().getDescription();
                    tvPositionDesc.setText(selfIntroduce);
                }

                // Both tag requests start from inside the detail callback because preselection
                // reads publishJobDetailResp. They run independently, and either may answer first.
                OkHttpUtil.post(EditRecruitActivity.this, "https://api.recruit.example/CompanyJob/get_job_adv_tag", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        jobAdvTagResp = JsonUtil.parseJsonToBean(response, JobTagResp.class);
                        // Chips are built only when success is 1; any other reply leaves this
                        // layout empty.
                        if (jobAdvTagResp.getSuccess() == 1) {
                            // Chips are appended in list order, which is what lets submit map a
                            // selected child index back to its list title.
                            for (int i = 0; i < jobAdvTagResp.getList().size(); i++) {
                                // tag "1" marks a selected tag, "0" an unselected one
                                TextView textView = new TextView(EditRecruitActivity.this);
                                textView.setText(jobAdvTagResp.getList().get(i).getTitle());
                                textView.setTextSize(15);
                                textView.setTag("0");
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                // With no saved highlights, every chip keeps the unselected
                                // defaults set just above.
                                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getJob_advs())) {
                                    // Preselection matches whole items of the saved string, split
                                    // on either comma form.
                                    if (Arrays.asList(publishJobDetailResp.getList().getJobDetail().getJob_advs().split("[,，]")).contains(jobAdvTagResp.getList().get(i).getTitle())) {
                                        textView.setTag("1");
                                        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_yes));
                                        textView.setTextColor(getResources().getColor(R.color.black));
                                    } else {
                                        textView.setTag("0");
                                        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                        textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                    }
                                }
                                // A tap flips the chip between the two tag values and their
                                // styles. The tag string is the only record of selection that
                                // submit reads.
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
                                            textView.setTextColor(getResources().getColor(R.color.black));
                                        }
                                    }
                                });
                                // Added with wrap-content margin params, so the FlowLayout sizes
                                // each chip by its own text.
                                llPositionHotLayout.addView(textView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }
                });


                OkHttpUtil.post(EditRecruitActivity.this, "https://api.recruit.example/CompanyJob/get_job_tag", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        jobTagResp = JsonUtil.parseJsonToBean(response, JobTagResp.class);
                        // The welfare list is used only when success is 1 and the list exists;
                        // otherwise no chips are added.
                        if (jobTagResp.getSuccess() == 1 && jobTagResp.getList() != null) {
                            for (int i = 0; i < jobTagResp.getList().size(); i++) {
                                TextView textView = new TextView(EditRecruitActivity.this);
                                textView.setText(jobTagResp.getList().get(i).getTitle());
                                textView.setTextSize(15);
                                textView.setTag("0");
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                // Welfare preselection uses the same whole-item match on either
                                // comma form. For example, "Meals,Housing，Bonus" preselects a tag
                                // titled "Housing" but not one titled "House".
                                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getWelfare_tags())) {
                                    if (Arrays.asList(publishJobDetailResp.getList().getJobDetail().getWelfare_tags().split("[,，]")).contains(jobTagResp.getList().get(i).getTitle())) {
                                        textView.setTag("1");
                                        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_yes));
                                        textView.setTextColor(getResources().getColor(R.color.black));
                                    } else {
                                        textView.setTag("0");
                                        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_no));
                                        textView.setTextColor(getResources().getColor(R.color.dz_tags_text_color));
                                    }
                                }
                                // Same toggle as the highlight chips. Submit reads the resulting
                                // tag values from llFlowLayout.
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
                                            textView.setTextColor(getResources().getColor(R.color.black));
                                        }
                                    }
                                });
                                llFlowLayout.addView(textView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }
                });
            }
        });

    }

    private void initData() {
        // Both span ranges are found from the full-width brackets. The heading covers 0 to the
        // index of "（" (4), drawn at 48 px in rank_name_text. The note covers 5 to the index of
        // "）" (18), so the brackets themselves stay unstyled.
        SpannableString spannableString = new SpannableString("加急招人（完善加急选项可以更快招到人）");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rank_name_text)), 0, spannableString.toString().indexOf("（"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(48), 0, spannableString.toString().indexOf("（"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_default_left_color)), spannableString.toString().indexOf("（") + 1, spannableString.toString().indexOf("）"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(36), spannableString.toString().indexOf("（") + 1, spannableString.toString().indexOf("）"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUrgent.setText(spannableString);
        etPositionName.clearFocus();
    }

    private void initView() {
        // Must run before onCreate puts job_id into the map.
        job_id=getIntent().getStringExtra("job_id");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTop.setText("编辑职位");

        // The cast holds because jobQuestionDataList is created as an ArrayList and is only
        // cleared and refilled afterwards.
        findViewById(R.id.rl_question).setOnClickListener(v -> JobQuestionActivity.Companion.go(this,REQUEST_JOB_QUESTION, (ArrayList<JobQuestionData>) jobQuestionDataList));


        etPositionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((TextView)findViewById(R.id.tvNameCount)).setText(getString(R.string.edit_position_name_count,s.length()));
            }
        });


        rlPositionCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All eight options have type 0, so showDialog routes every pick to
                // tvPositionCount. The stored and displayed value is the name, such as "若干名", not
                // the id string.
                List<CategoryItemBean> categoryItemBeanList = new ArrayList<>();
                categoryItemBeanList.add(new CategoryItemBean(0, "0", "若干名"));
                categoryItemBeanList.add(new CategoryItemBean(0, "1", "1名"));
                categoryItemBeanList.add(new CategoryItemBean(0, "2", "2名"));
                categoryItemBeanList.add(new CategoryItemBean(0, "3", "3名"));
                categoryItemBeanList.add(new CategoryItemBean(0, "4", "5名"));
                categoryItemBeanList.add(new CategoryItemBean(0, "5", "10名"));
                categoryItemBeanList.add(new CategoryItemBean(0, "6", "15名"));
                categoryItemBeanList.add(new CategoryItemBean(0, "7", "30名"));
                showDialog(categoryItemBeanList, "招聘人数");
            }
        });


        // For example, a pick of 3000 and 5000 gives "3000-5000 /月". That string is shown and
        // stored as base_treatment.
        rlSalary.setOnClickListener(v -> {
            if (wagesView == null) {
                wagesView = xiaoMeiDialog.createWagesView((minWage, maxWage, unit) -> {
                    String salary =   minWage + "-" + maxWage+" /月";
                    changeTextViewStatus(tvSalary, salary, getResources().getColor(R.color.main_font));
                    recruitDetail.base_treatment=salary;
                });
            }
            wagesView.show();
        });
        // The picker's middle option becomes both the shown text and the stored value. Age, work
        // experience and rest type below follow the same pattern.
        rlSex.setOnClickListener(v -> xiaoMeiDialog.showSexDialog((options1, option2, options3) -> {
            changeTextViewStatus(tvSex, option2, getResources().getColor(R.color.main_font));
            recruitDetail.gender=option2;
        }));
        rlAge.setOnClickListener(view -> xiaoMeiDialog.showRecruitAgeDialog((options1, option2, options3) -> {
            changeTextViewStatus(tvAge, option2, getResources().getColor(R.color.main_font));
            recruitDetail.age=option2;
        }));
        rlWorkExp.setOnClickListener(v -> xiaoMeiDialog.showWorkTimeDialog((options1, option2, options3) -> {
            changeTextViewStatus(tvWorkExp, option2, getResources().getColor(R.color.main_font));
            recruitDetail.work_experience=option2;
        }));
        rlRestType.setOnClickListener(v -> xiaoMeiDialog.showRestTimeDialog((options1, option2, options3) -> {
            changeTextViewStatus(tvRestType, option2, getResources().getColor(R.color.main_font));
            recruitDetail.res_time=option2;
        }));

        rlMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditRecruitActivity.this, RecruitRelevanceStoreActivity.class);
                // When a cached copy exists, it replaces the in-memory recruitDetail, and its
                // merchant ids are passed so the picker can mark stores already linked. The reply
                // comes back under request code 1.
                RecruitDetail cachedDetail=(RecruitDetail)mCache.getAsObject("recruit_detail");
                if(cachedDetail!=null){
                    recruitDetail=cachedDetail;
                    intent.putExtra("merchant_id", recruitDetail.merchant_ids);
                }

                startActivityForResult(intent, 1);
            }
        });
        rlIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current description is handed to the editor. Its reply arrives under request
                // code 0.
                Intent intent = new Intent(EditRecruitActivity.this, EditPositionIntroduceActivity.class);
                intent.putExtra("self_introduce", selfIntroduce);
                startActivityForResult(intent, 0);
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot send a duplicate post_job. Every failed
                // check below, a non-success reply and a failed request turn it back on; only success leaves it off,
                // because the screen finishes.
                btnFinish.setEnabled(false);
                // Selected chips are mapped by child index to list titles and joined with a
                // full-width comma. For example, selecting chips 0 and 2 of titles A, B, C gives
                // "A，C".
                String jobTagStr = "";
                String advTagStr = "";
                if (jobTagResp != null && jobTagResp.getList()!=null) {
                    for (int i = 0; i < llFlowLayout.getChildCount(); i++) {
                        if ("1".equals(llFlowLayout.getChildAt(i).getTag().toString())) {
                            if (TextUtils.isEmpty(jobTagStr)) {
                                jobTagStr = jobTagResp.getList().get(i).getTitle();
                            } else {
                                jobTagStr = jobTagStr + "，" + jobTagResp.getList().get(i).getTitle();
                            }
                        }
                    }
                }
                if (jobAdvTagResp != null && jobAdvTagResp.getList()!=null) {
                    for (int i = 0; i < llPositionHotLayout.getChildCount(); i++) {
                        if ("1".equals(llPositionHotLayout.getChildAt(i).getTag().toString())) {
                            if (TextUtils.isEmpty(advTagStr)) {
                                advTagStr = jobAdvTagResp.getList().get(i).getTitle();
                            } else {
                                advTagStr = advTagStr + "，" + jobAdvTagResp.getList().get(i).getTitle();
                            }
                        }
                    }
                }
                // Validation reads the displayed text, not recruitDetail. Checks run in a fixed
                // order, and only the first empty field gets a toast.
                String head_countStr = tvPositionCount.getText().toString().trim();
                String base_treatmentStr = tvSalary.getText().toString().trim();
                String genderStr = tvSex.getText().toString().trim();
                String ageStr = tvAge.getText().toString().trim();
                String work_experienceStr = tvWorkExp.getText().toString().trim();
                String job_advsStr = advTagStr;
                String welfare_tagsStr = jobTagStr;
                String res_timeStr = tvRestType.getText().toString().trim();

                if (TextUtils.isEmpty(head_countStr)) {
                    MentionUtil.showToast(EditRecruitActivity.this, "请选择招聘人数");
                    btnFinish.setEnabled(true);
                } else if (TextUtils.isEmpty(base_treatmentStr)) {
                    MentionUtil.showToast(EditRecruitActivity.this, "请选择基本薪资");
                    btnFinish.setEnabled(true);
                } else if (TextUtils.isEmpty(genderStr)) {
                    MentionUtil.showToast(EditRecruitActivity.this, "请选择性别");
                    btnFinish.setEnabled(true);
                } else if (TextUtils.isEmpty(ageStr)) {
                    MentionUtil.showToast(EditRecruitActivity.this, "请选择年龄");
                    btnFinish.setEnabled(true);
                } else if (TextUtils.isEmpty(work_experienceStr)) {
                    MentionUtil.showToast(EditRecruitActivity.this, "请选择工作经验");
                    btnFinish.setEnabled(true);
                } else if (TextUtils.isEmpty(res_timeStr)) {
                    MentionUtil.showToast(EditRecruitActivity.this, "请选择休息方式");
                    btnFinish.setEnabled(true);
                }else if(TextUtils.isEmpty(recruitDetail.merchant_ids)||TextUtils.isEmpty(tvMerchant.getText().toString())||"请关联门店".equals(tvMerchant.getText().toString())){
                    btnFinish.setEnabled(true);
                    MentionUtil.showToast(EditRecruitActivity.this,"请选择招聘门店");
                } else {
                    String positionStr = etPositionName.getText().toString();//职位名称



                    // Reloads the cached copy, so height, weight, merchant ids and the other extra
                    // fields come from what was last cached rather than from in-memory edits.
                    recruitDetail=(RecruitDetail)mCache.getAsObject("recruit_detail");
                    // Title, industry and position come from the loaded detail. Only title_alias
                    // reflects the editable name field.
                    map.put("title",publishJobDetailResp.getList().getJobDetail().getTitle());
                    map.put("industry_id", publishJobDetailResp.getList().getJobDetail().getIndustry_id());//行业ID
                    map.put("position_id", publishJobDetailResp.getList().getJobDetail().getPosition_id());//工作岗位ID
                    map.put("title_alias", positionStr);//职位上传名字
                    map.put("head_count", head_countStr);//招聘人数
                    map.put("base_treatment", base_treatmentStr);//基本薪资
                    map.put("gender", genderStr);//性别
                    map.put("age", ageStr);//年龄
                    map.put("work_experience", work_experienceStr);//工作经验
                    map.put("job_advs", job_advsStr);//职位亮点
                    map.put("welfare_tags", welfare_tagsStr);//企业福利
                    map.put("res_time", res_timeStr);//休息方式
                    map.put("height",recruitDetail.height);
                    map.put("weight",recruitDetail.weight);
                    map.put("merchant_ids",recruitDetail.merchant_ids);
                    map.put("face",recruitDetail.face);
                    map.put("house_hold",recruitDetail.house_hold);
                    map.put("certificate",recruitDetail.certificate);
                    map.put("language",recruitDetail.language);
                    // When skipped, no description key is put here, so the post carries only what
                    // the map already held, including job_id and any question_ids.
                    if(!TextUtils.isEmpty(selfIntroduce)){
                        map.put("description",selfIntroduce);//岗位职责
                    }

                    OkHttpUtil.post(EditRecruitActivity.this, "https://api.recruit.example/CompanyJob/post_job", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            MentionUtil.showToast(EditRecruitActivity.this, "网络异常，请重试");
                            btnFinish.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            // Only success 1 counts as saved. Any other value shows the server's
                            // message and lets the user retry.
                            BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            if (baseBeanResp.getSuccess() == 1) {
                                // Cleared only on success, so a failed submit keeps the cached
                                // detail for another try. The preference flag and RESULT_OK
                                // tell the other screens that a job changed.
                                mCache.remove("recruit_detail");
                                PreferenceUtil.INSTANCE.putOne("refresh_resume", "both_set_current_0");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);//设置Result
                                finish();
                            } else {
                                MentionUtil.showToast(EditRecruitActivity.this, baseBeanResp.getMsg());
                                btnFinish.setEnabled(true);
                            }
                        }
                    });
                }
            }
        });
    }


    private void showDialog(final List<CategoryItemBean> list, final String dialogTypeName) {
        // Builds a full-screen list dialog. A tap on an item writes its name to the matching
        // field, and the dialog closes on an item tap, a title tap, the cancel button or a touch
        // outside.
        View dialogView = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) dialogView.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) dialogView.findViewById(R.id.ivDialogBack);
        ivDialogBack.setVisibility(View.VISIBLE);
        TextView tvDialogTop = (TextView) dialogView.findViewById(R.id.tvTop);
        tvDialogTop.setText(dialogTypeName);
        tvDialogTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        lvAllCategory.setAdapter(new CategoryAdapter(this, list, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean categoryItemBean) {
                int tType;
                // An item named "不限" is drawn in the tips color, and every other item uses the
                // normal info color.
                if (categoryItemBean.name.equals("不限")) {
                    tType = EditRecruitActivity.this.getResources().getColor(R.color.select_tips_font_color);
                } else {
                    tType = EditRecruitActivity.this.getResources().getColor(R.color.tv_home_info);
                }
                // The item's type picks the target field: 0 head count, 1 salary, 2 sex, 3 age, 4
                // work experience, 5 rest type. Any other type updates nothing but still closes
                // the dialog.
                if (categoryItemBean.type == 0) {
                    changeTextViewStatus(tvPositionCount, categoryItemBean.name, tType);
                    recruitDetail.head_count=categoryItemBean.name;
                } else if (categoryItemBean.type == 1) {
                    changeTextViewStatus(tvSalary, categoryItemBean.name, tType);
                    recruitDetail.base_treatment=categoryItemBean.name;
                } else if (categoryItemBean.type == 2) {
                    changeTextViewStatus(tvSex, categoryItemBean.name, tType);
                    recruitDetail.gender=categoryItemBean.name;
                } else if (categoryItemBean.type == 3) {
                    changeTextViewStatus(tvAge, categoryItemBean.name, tType);
                    recruitDetail.age=categoryItemBean.name;
                } else if (categoryItemBean.type == 4) {
                    changeTextViewStatus(tvWorkExp, categoryItemBean.name, tType);
                    recruitDetail.work_experience=categoryItemBean.name;
                } else if (categoryItemBean.type == 5) {
                    changeTextViewStatus(tvRestType, categoryItemBean.name, tType);
                    recruitDetail.res_time=categoryItemBean.name;
                }
                dialog.cancel();
            }
        }));
        // Android needs the window feature requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        // The cancel button is looked up by an id from another module's R class, so the inflated
        // layout must contain that id.
        View btnCancel = dialogView.findViewById(com.hyphenate.easeui.R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Applies the full-width and full-height params set above to the dialog window before it
        // is shown.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();// 显示对话框
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies are routed by request code: 0 for the description, 51 for questions, and any
        // other code by its result code, where 100 means stores were chosen.
        switch (requestCode) {
            case 0:
                // Any result code is accepted as long as data is present. A reply without data
                // leaves the description unchanged.
                if (data != null) {
                    selfIntroduce = data.getStringExtra("self_introduce");
                    tvPositionDesc.setText(selfIntroduce);
                }
                break;
            case REQUEST_JOB_QUESTION:
                // Only RESULT_OK replaces the question list.
                if (resultCode==RESULT_OK){
                    List<JobQuestionData> dataList= (List<JobQuestionData>) data.getSerializableExtra("question");
                    jobQuestionDataList.clear();
                    jobQuestionDataList.addAll(dataList);
                    ((TextView)findViewById(R.id.tv_question)).setText("已关联"+jobQuestionDataList.size()+"个问答");
                    // Ids are joined with commas and no leading comma, so questions 7 and 9 give
                    // "7,9". The string goes into the shared map for post_job to send.
                    StringBuilder question_ids=new StringBuilder();
                    for (JobQuestionData questionData:dataList){
                        if (question_ids.length() > 0) question_ids.append(',');
                        question_ids.append(questionData.getQuestion_id());
                    }
                    map.put("question_ids",question_ids.toString());
                }
                break;
            default:
                // The store picker replies with result code 100; code 21 changes nothing.
                switch (resultCode) {
                    case 100:
                        String storeIdStr = data.getStringExtra("merchant_id");
                        String categoryName = data.getStringExtra("merchant_title");
                        // Label example: ids "3,8" with titles "Alpha,Beta" give "已关联Alpha等2家企业".
                        // A single id gives "已关联Alpha".
                        if(!TextUtils.isEmpty(storeIdStr)&&!TextUtils.isEmpty(categoryName)){
                            merchant_ids=storeIdStr.split(",");
                            String[] category=categoryName.split(",");
                            if(merchant_ids.length==1){
                                tvMerchant.setText("已关联"+category[0]);
                            }else{
                                tvMerchant.setText("已关联"+category[0]+"等"+merchant_ids.length+"家企业");
                            }
                        }
                        // The cached copy is taken first so the values cached earlier are kept,
                        // and only merchant_ids is overwritten before caching again.
                        RecruitDetail cachedDetail=(RecruitDetail)mCache.getAsObject("recruit_detail");
                        if(cachedDetail!=null){
                            recruitDetail=cachedDetail;
                        }
                        recruitDetail.merchant_ids=data.getStringExtra("merchant_id");
                        mCache.put("recruit_detail",recruitDetail);
                        break;
                    case 21:
                        break;
                }
                break;
        }
    }

    /**
     * 改变textview样式
     */

    private void changeTextViewStatus(TextView tv, String str, int color) {
        // The fade plays on every update, so aniout must already be loaded, which onCreate does
        // before initView registers the pickers.
        tv.setText(str);
        tv.setTextColor(color);
        tv.startAnimation(aniout);
    }

}
