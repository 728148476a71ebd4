/*
 * Shows the details of one job posting: title, pay, first merchant, requirement summary, welfare
 * chips, descriptions, collection state, advantage labels and nearby section, plus actions to
 * chat, see the company, open a map or view an interview. doInitView binds the views and calls
 * initView, which reads job_id and merchant_id from the arguments and wires the click handlers.
 * getData posts those ids, parses the reply into jobDetailResp and, on success code 1, fills the
 * screen through initJobData; any other outcome shows the default panel instead. Most handlers
 * read jobDetailResp without checking it, so they expect a successful load first. mWidth, set in
 * onViewCreated, bounds the label rows that refresh builds.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.CompanyDetailActivity;
import com.ralvinia.quavorio.activity.MapGuidActivity;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.JobDetailResp;
import com.ralvinia.quavorio.dy.InterviewStatusActivity;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.FlowLayout;
import com.ralvinia.quavorio.view.VerticalScrollView;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class JobDetailActivityNewFragment  extends BaseFragment {
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvPositionName)
    TextView tvPositionName;
    @BindView(R.id.tvManagerName)
    TextView tvManagerName;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.tvAword)
    TextView tvAword;
    @BindView(R.id.tvWelfareBenefit)
    TextView tvWelfareBenefit;
    @BindView(R.id.tvRequire)
    TextView tvRequire;
    @BindView(R.id.tvPositionDesc)
    TextView tvPositionDesc;
    @BindView(R.id.tvAboutThisShop)
    TextView tvAboutThisShop;
    @BindView(R.id.tvNearbyMerchant)
    TextView tvNearbyMerchant;
    @BindView(R.id.lvNearbyMerchant)
    ListView lvNearbyMerchant;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.ivLogoOne)
    ImageView ivLogoOne;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.sv)
    VerticalScrollView sv;
    @BindView(R.id.tvLoaction)
    TextView tvLoaction;
    @BindView(R.id.ivEnshrine)
    ImageView ivEnshrine;
    @BindView(R.id.tvEnshrine)
    TextView tvEnshrine;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvSubmitChat)
    TextView tvSubmitChat;
    @BindView(R.id.llPositionDesc)
    LinearLayout llPositionDesc;
    @BindView(R.id.rlBottomBg)
    RelativeLayout rlBottomBg;
    @BindView(R.id.rlRequire)
    RelativeLayout rlRequire;
    @BindView(R.id.rlWelfareBenefit)
    RelativeLayout rlWelfareBenefit;
    @BindView(R.id.rlPositionDesc)
    RelativeLayout rlPositionDesc;
    @BindView(R.id.rlAboutThisShop)
    RelativeLayout rlAboutThisShop;
    @BindView(R.id.rlNearbyMechant)
    RelativeLayout rlNearbyMechant;
    @BindView(R.id.rlNearby)
    RelativeLayout rlNearby;
    @BindView(R.id.rlEnshrine)
    RelativeLayout rlEnshrine;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvJobTitle)
    TextView tvJobTitle;
    @BindView(R.id.tvJobPrice)
    TextView tvJobPrice;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.ivGoodEvaluate)
    ImageView ivGoodEvaluate;
    @BindView(R.id.tvGoodEvaluateCount)
    TextView tvGoodEvaluateCount;
    @BindView(R.id.ivTotalEvaluate)
    ImageView ivTotalEvaluate;
    @BindView(R.id.tvTotalEvaluateCount)
    TextView tvTotalEvaluateCount;
    @BindView(R.id.rlEvaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.JobPriceItem)
    TextView JobPriceItem;
    @BindView(R.id.JobWorkItem)
    TextView JobWorkItem;
    @BindView(R.id.JobWorkExp)
    TextView JobWorkExp;
    @BindView(R.id.JobRestTime)
    TextView JobRestTime;
    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.ivMerchantLogo)
    CircleImageView ivMerchantLogo;
    @BindView(R.id.tvJobWork)
    TextView tvJobWork;
    @BindView(R.id.tvJobWorkExp)
    TextView tvJobWorkExp;
    @BindView(R.id.tvJobRestTime)
    TextView tvJobRestTime;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.btnEnshrine)
    Button btnEnshrine;
    @BindView(R.id.view_fill_bottom)
    View viewFillBottom;
    @BindView(R.id.rlInviteInfo)
    RelativeLayout rlInviteInfo;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.rlTwo)
    LinearLayout rlTwo;

    /**
     * The last parsed job reply, replaced on every getData response, and read by the click
     * handlers and by initJobData; it is null until a response arrives and whenever parsing yields
     * null.
     */
    private JobDetailResp jobDetailResp;
    /**
     * Only allocated, lazily, in initJobData; it starts empty.
     */
    private List<JobDetailResp.ListBean.MerchantListBean> allNearbyMerchantItems;// 全部店铺
    @BindView(R.id.llFlowLayout)
    FlowLayout llFlowLayout;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.rlUserLogoTemp)
    RelativeLayout rlUserLogoTemp;
    /**
     * Both ids come from the fragment arguments in initView; jobId is also sent as link_id and
     * job_id in later requests.
     */
    private String jobId;
    private String merchantId;
    /**
     * Taken from the reply in initJobData and put into the request map by the collect button only
     * when the job is already collected.
     */
    private String collect_id;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;

    private int mWidth; // 屏幕宽度减去两侧边距
    /**
     * Kept from ButterKnife.bind so that onDestroy can release the bound views.
     */
    private Unbinder binder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Usable row width for refresh, for example a 1080 px screen minus 20 dp, which is 60 px
        // at a density of 3, leaves 1020 px.
        mWidth = CommonUtil.getScreenWidth(getContext()) - CommonUtil.dip2px(getContext(), 20);
    }

    /**
     * The Bundle must carry the strings job_id and merchant_id, since initView reads them without
     * a null check on the arguments.
     */
    public static JobDetailActivityNewFragment Instance(Bundle arguments) {
        JobDetailActivityNewFragment detailActivity = new JobDetailActivityNewFragment();
        detailActivity.setArguments(arguments);
        return detailActivity;
    }


    @Override
    protected void doInitView(View rootView) {
        super.doInitView(rootView);
        // Binding must come before initView, which sets texts and listeners on the bound fields.
        binder = ButterKnife.bind(this, rootView);
        // The cast needs the parent of R.id.top to give MarginLayoutParams, otherwise it throws
        // ClassCastException; setting the params back applies the new 20 dp top margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.findViewById(R.id.top).getLayoutParams();
        layoutParams.topMargin = DimenUtils.dp2px(20);
        this.findViewById(R.id.top).setLayoutParams(layoutParams);
        initView();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    private void initView() {
        // getArguments() is dereferenced directly, so a fragment made without a Bundle fails here.
        jobId = getArguments().getString("job_id");
        merchantId = getArguments().getString("merchant_id");
        rlEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvTop.setText("工作详情");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        ivEnshrine = (ImageView) findViewById(R.id.ivEnshrine);
        tvEnshrine = (TextView) findViewById(R.id.tvEnshrine);
        tvShare = (TextView) findViewById(R.id.tvShare);

        // The span covers index 0 up to indexOf("此"), which is 2, so only the first two characters
        // get the yellow color.
        SpannableString ss = new SpannableString("收藏此职位");
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color));
        ss.setSpan(textColorSpan, 0, ss.toString().indexOf("此"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEnshrine.setText(ss);
        SpannableString shareString = new SpannableString("推荐给好友");
        ForegroundColorSpan shareColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_text_color));
        // Same rule: indexOf("给") is 2, so only the first two characters of the share text are
        // colored.
        shareString.setSpan(shareColorSpan, 0, shareString.toString().indexOf("给"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShare.setText(shareString);
        btnEnshrine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a reply with a job body has been parsed.
                if(jobDetailResp == null|| jobDetailResp.getList() == null)
                    return;
                // Success code 3 means the posting has been taken down, so a toast is shown and
                // the map is left untouched.
                if (jobDetailResp.getSuccess() == 3) {
                    MentionUtil.showToast(getContext(), "该招聘已下架");
                    return;
                }

                // These keys go into the request map shared with getData.
                map.put("link_id", jobId);
                map.put("merchant_id", merchantId);
                // The collected row id is added only for a job already collected, using the
                // collect_id stored by initJobData.
                if (jobDetailResp.getList().getIs_collect() > 0) {
                    map.put("id", collect_id);
                }
            }
        });
        this.findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.findViewById(R.id.tvSubmitChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A LinkedHashMap keeps the keys in insertion order for the request body; the
                // prefixes on both ids are added here, and the same company prefix is reused for
                // the chat target below.
                LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                hashMap.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getContext(), "user_id"));
                // Reads jobDetailResp without a null check, so tapping before a successful load
                // throws.
                hashMap.put("to_user_id", "dpz" + jobDetailResp.getList().getCompany_id());
                hashMap.put("job_id", jobId);
                OkHttpUtil.post(getContext(), "https://api.jobs.example//ChatMsg/check_easemob_msg_by_user", hashMap, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        CheckEasemobMsgResp jResp = JsonUtil.parseJsonToBean(response, CheckEasemobMsgResp.class);
                        // Code 1 opens the chat with the server's greeting as extra_say_hello;
                        // code 2 opens it with the server message as error; any other code only
                        // shows that message as a toast.
                        if (jResp.getSuccess() == 1) {
                            Intent intent = new Intent(getContext(), ChatActivity.class);
                            intent.putExtra("userId", "dpz" + jobDetailResp.getList().getCompany_id());
                            intent.putExtra("nickName", jobDetailResp.getList().getTrue_name());
                            intent.putExtra("extra_say_hello", jResp.getList().getHello_msg());
                            // The whole job body is passed so the chat screen can show the job it
                            // refers to.
                            intent.putExtra("extr_job_info", jobDetailResp.getList());
                            startActivity(intent);
                        } else if (jResp.getSuccess() == 2) {
                            Intent intent = new Intent(getContext(), ChatActivity.class);
                            intent.putExtra("userId", "dpz" + jobDetailResp.getList().getCompany_id());
                            intent.putExtra("nickName", jobDetailResp.getList().getTrue_name());
                            intent.putExtra("extr_job_info", jobDetailResp.getList());
                            intent.putExtra("error", jResp.getMsg());
                            startActivity(intent);
                        } else {
                            MentionUtil.showToast(getContext(), jResp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        MentionUtil.showToast(getContext(), "网络异常，请稍后重试");
                    }
                });
            }
        });
        // Opens the company page for the loaded job; needs jobDetailResp to be loaded.
        this.findViewById(R.id.info).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), CompanyDetailActivity.class);
            intent.putExtra("company_id", jobDetailResp.getList().getCompany_id());
            startActivity(intent);
        });

        this.findViewById(R.id.layoutAddress).setOnClickListener(view -> {
            // Returns early when there is no merchant, since the title and address come from the
            // first merchant only.
            if (jobDetailResp.getList().getMerchant_list() == null || jobDetailResp.getList().getMerchant_list().isEmpty()) return;
            Intent intent = new Intent();
            intent.setClass(getContext(), MapGuidActivity.class);
            intent.putExtra("title", jobDetailResp.getList().getMerchant_list().get(0).getFull_name());
            intent.putExtra("address", jobDetailResp.getList().getMerchant_list().get(0).getAddress());
            // The coordinates come from the job body, not from the merchant entry used for the
            // title and address.
            intent.putExtra("curLat", jobDetailResp.getList().getLat());
            intent.putExtra("curLng", jobDetailResp.getList().getLng());
            startActivity(intent);
        });

        // Presets the panel shown by getData whenever the load does not succeed, with its button
        // hidden.
        tvDefaultMention.setText("招聘已下架");
        btnDefaultMention.setVisibility(View.GONE);
    }

    /**
     * 职位详情
     */
    public void getData(String id, String merchantId) {
        // The ids go into the request map shared with the collect button, so keys that button
        // added stay in it unless something else clears the map.
        map.put("job_id", id);
        map.put("merchant_id", merchantId);
        OkHttpUtil.post(getContext(), "http://api.jobs.example/CompanyJob/get_job_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                jobDetailResp = JsonUtil.parseJsonToBean(response, JobDetailResp.class);
                // Trace: a parsed reply with code 1 shows the scroll view and bottom bar and fills
                // them; a null reply, code 3 or any other code hides both and shows the default
                // panel.
                if (jobDetailResp == null || jobDetailResp.getSuccess() == 1) {
                    if(jobDetailResp != null){
                        sv.setVisibility(View.VISIBLE);
                        rlBottom.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.GONE);
                        initJobData();
                    }else{
                        sv.setVisibility(View.GONE);
                        rlBottom.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);
                    }
                } else if (jobDetailResp.getSuccess() == 3) {
                    sv.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                } else {
                    sv.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only shows a toast and leaves the views as they were.
                MentionUtil.showToast(getContext(), "网络异常，请稍后重试");
            }
        });
    }


    /**
     * Needs jobDetailResp and its getList() to be non-null, which getData checks through the
     * success code before calling it.
     */
    protected void initJobData() {
        tvJobTitle.setText(jobDetailResp.getList().getJob_title());
        // The upper pay bound is shown with a monthly unit, for example 5000 becomes "5000元/月".
        tvJobPrice.setText(jobDetailResp.getList().getBase_treatment_max() + "元/月");
        // Name, subtitle and address come from the first merchant only; with no merchants these
        // views keep their layout text.
        if (jobDetailResp.getList().getMerchant_list() != null && !jobDetailResp.getList().getMerchant_list().isEmpty()) {
            TextView tvSubTitle = (TextView) findViewById(R.id.sub_title);
            tvSubTitle.setText(jobDetailResp.getList().getMerchant_list().get(0).getSub_title());

            TextView tvSubTname = (TextView) findViewById(R.id.company_name);
            tvSubTname.setText(jobDetailResp.getList().getMerchant_list().get(0).getFull_name());

            TextView tvAddress = (TextView) findViewById(R.id.address);
            tvAddress.setText(jobDetailResp.getList().getMerchant_list().get(0).getAddress());
        }

        // Experience "0" shows "不限"; any other value gets "年" appended, so "3" shows "3年".
        if ("0".equals(jobDetailResp.getList().getWork_experience_type())) {
            tvJobWorkExp.setText("不限");
        } else {
            tvJobWorkExp.setText(jobDetailResp.getList().getWork_experience_type() + "年");
        }

        // An empty or null rest time and a work time of "不详" both show "面议".
        if (TextUtils.isEmpty(jobDetailResp.getList().getRes_time())) {
            tvJobRestTime.setText("面议");
        } else {
            tvJobRestTime.setText(jobDetailResp.getList().getRes_time());
        }

        if("不详".equals(jobDetailResp.getList().getWork_time())){
            tvJobWork.setText("面议");
        }else{
            tvJobWork.setText(jobDetailResp.getList().getWork_time());
        }

        Glide.with(this).load(jobDetailResp.getList().getCompany_logo()).into(ivMerchantLogo);
        // Builds the one-line summary of experience, education and work time in the exp view.
        showJobRequire(jobDetailResp.getList());
        // Null welfare tags are skipped here, since showWelfareTags splits them directly.
        if (jobDetailResp.getList().getWelfare_tags() != null)
            showWelfareTags(jobDetailResp.getList().getWelfare_tags());
        // Shows the contact's job title and name.
        tvManagerName.setText(jobDetailResp.getList().getPosition_titile());
        tvManager.setText(jobDetailResp.getList().getTrue_name());

        // With no company description, the section header and its text are hidden together.
        if (!TextUtils.isEmpty(jobDetailResp.getList().getCompany_description())) {
            tvAboutThisShop.setText(jobDetailResp.getList().getCompany_description()); // 雇主简介
        } else {
            rlAboutThisShop.setVisibility(View.GONE);
            tvAboutThisShop.setVisibility(View.GONE);
        }
        // The position description block is shown or hidden on every load, so a later reply can
        // bring it back.
        if (TextUtils.isEmpty(jobDetailResp.getList().getDescription())) {
            llPositionDesc.setVisibility(View.GONE);
        } else {
            llPositionDesc.setVisibility(View.VISIBLE);
            tvPositionDesc.setText(jobDetailResp.getList().getDescription());// 职位描述
        }

        // An empty welfare text hides its header and text, but the text is set again below
        // regardless.
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfareBenefit())) {
            tvWelfareBenefit.setText(jobDetailResp.getList().getWelfareBenefit());
        } else {
            rlWelfareBenefit.setVisibility(View.GONE);
            tvWelfareBenefit.setVisibility(View.GONE);
        }

        // This visibility and text are changed again further down, where the welfare tag block
        // sets the final state.
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfare_tags())) {
            tvRequire.setText(jobDetailResp.getList().getWelfare_tags());
        } else {
            tvRequire.setVisibility(View.GONE);
        }

        // A collected job shows "已收藏" colored across its full length of 3; otherwise the first two
        // characters of "收藏此职位" are colored, as in initView.
        if (jobDetailResp.getList().getIs_collect() > 0) {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
            SpannableString spanString = new SpannableString("已收藏");
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color));
            spanString.setSpan(span, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEnshrine.setText(spanString);
        } else {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
            SpannableString ss = new SpannableString("收藏此职位");
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color));
            ss.setSpan(textColorSpan, 0, ss.toString().indexOf("此"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEnshrine.setText(ss);
        }

        if (allNearbyMerchantItems == null) {
            allNearbyMerchantItems = new ArrayList<>();
        }
        // The nearby title and list show only when nearJobList has entries; otherwise the whole
        // rlNearby block is hidden as well.
        if (jobDetailResp.getNearJobList() != null && jobDetailResp.getNearJobList().size() > 0) {
            tvNearbyMerchant.setVisibility(View.VISIBLE);
            lvNearbyMerchant.setVisibility(View.VISIBLE);
        } else {
            tvNearbyMerchant.setVisibility(View.GONE);
            lvNearbyMerchant.setVisibility(View.GONE);
            findViewById(R.id.rlNearby).setVisibility(View.GONE);
        }
        tvWelfareBenefit.setText(jobDetailResp.getList().getWelfareBenefit());
        // For empty tags this text is replaced below by "福利待遇面议", and the view is made visible
        // again after being hidden above.
        tvRequire.setText(jobDetailResp.getList().getWelfare_tags());
        tvAword.setText(jobDetailResp.getList().getAword());
        // Stored so the collect button can send the id of the existing collection row.
        collect_id = jobDetailResp.getList().getCollect_id();
        tvSubmitChat.setText(jobDetailResp.getList().getTalk_msg());
        // Adding "" turns is_apply into a string whatever its type, so only the value 1 shows the
        // invite row and the bottom filler view.
        if (TextUtils.equals("1", jobDetailResp.getList().getIs_apply() + "")) {
            rlInviteInfo.setVisibility(View.VISIBLE);
            findViewById(R.id.view_fill_bottom).setVisibility(View.VISIBLE);
        } else {
            rlInviteInfo.setVisibility(View.GONE);
            findViewById(R.id.view_fill_bottom).setVisibility(View.GONE);
        }
        // Opens the interview status screen for this job's interview_id.
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), InterviewStatusActivity.class);
                intent.putExtra("interview_id", jobDetailResp.getList().getInterview_id());
                startActivity(intent);
            }
        });

        // ">100km" is used only when there is no merchant; otherwise the first merchant's distance
        // is used, and a blank one leaves the view's current text.
        String dist = ">100km";
        List<JobDetailResp.ListBean.MerchantListBean> merchantList = jobDetailResp.getList().getMerchant_list();
        if (merchantList != null && !merchantList.isEmpty()) {
            dist = merchantList.get(0).getDist();
        }
        if (StringUtil.isNotBlank(dist)) {
            tvLoaction.setText(dist);
        }
        if (jobDetailResp.getList().getIs_collect() != 0) {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
        } else {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
        }


        // Cleared first so that repeated loads do not stack chips.
        llFlowLayout.removeAllViews();
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfare_tags())) {
            // ASCII commas are turned into full-width ones before splitting, so "五险,包吃，包住" gives
            // three chips; String.split drops trailing empty strings, so a trailing comma adds no
            // chip.
            String s = jobDetailResp.getList().getWelfare_tags().replaceAll(",", "，");
            String[] split = s.split("，");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    TextView textView = new TextView(getContext());
                    textView.setText(split[i]);
                    textView.setTextSize(13);
                    textView.setTextColor(getResources().getColor(R.color.resume_text));
                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_detail));
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llFlowLayout.addView(textView, lp);
                }
            }
        } else {
            // With no tags the chip layout is hidden and the plain text line shows "福利待遇面议"
            // instead.
            llFlowLayout.setVisibility(View.GONE);
            tvRequire.setVisibility(View.VISIBLE);
            tvRequire.setText("福利待遇面议");
        }


        // Cleared first so that the labels of an earlier job do not stay.
        ((LinearLayout) findViewById(R.id.ll_label)).removeAllViews();
        // Advantage labels are split the same way as the welfare tags and laid out in rows by
        // refresh; with none, ll_label stays empty.
        if (!TextUtils.isEmpty(jobDetailResp.getList().getJob_advs())) {
            String[] jobAdvs = jobDetailResp.getList().getJob_advs().replaceAll(",", "，").split("，");
            refresh(jobAdvs);

        }
    }

    /**
     * 工作要求：学历，经验，其他
     */
    private void showJobRequire(JobDetailResp.ListBean jd) {
        // Parts are joined with " | " only between non-blank parts, for example "3", "本科" and
        // "9:00-18:00" give "3年 | 本科 | 9:00-18:00".
        StringBuffer sBuffer = new StringBuffer();
        // 工作年限
        if (!"0".equals(jd.getWork_experience_type())) {
            // Only the exact value "0" is skipped here, while initJobData shows it as "不限".
            sBuffer.append(jd.getWork_experience_type());
            sBuffer.append("年");
        }

        // 学历
        if (StringUtil.isNotBlank(jd.getEducation())) {
            if (StringUtil.isNotBlank(sBuffer.toString())) {
                sBuffer.append(" | ");
            }
            sBuffer.append(jd.getEducation());

        }

        // 工作时间
        if (StringUtil.isNotBlank(jd.getWork_time()) && !"不详".equals(jd.getWork_time())) {
            if (StringUtil.isNotBlank(sBuffer.toString())) {
                sBuffer.append(" | ");
            }
            sBuffer.append(jd.getWork_time());

        }
        // The exp view is always made visible, even when the summary is empty, for example with
        // experience "0", no education and work time "不详".
        findViewById(R.id.exp).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.exp)).setText(sBuffer.toString());
    }


    private void showWelfareTags(String welfareTags) {
        // Splits on ASCII commas only, unlike initJobData, so "a，b" stays one chip; chips are
        // appended to whatever work_tags already holds.
        String[] tags = welfareTags.split(",");
        // split never returns null, but a string made only of commas such as ",," gives an empty
        // array, and then work_tags is left untouched.
        if (tags == null || tags.length == 0)
            return;

        FlowLayout flowLayout = (FlowLayout) (findViewById(R.id.work_tags));
        flowLayout.setVisibility(View.VISIBLE);
        for (String tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.resume_text));
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_detail));
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flowLayout.addView(textView, lp);
        }
    }


    /**
     * Lays the job advantage labels out in rows that fit within mWidth. Each row is filled
     * greedily, and an item that would overflow is pushed to the start of the next row. The rows
     * go under the job title (ll_label).
     */
    private void refresh(String[] mList) {

        // i is the index of the next label to place and is shared by the row loop and the item
        // loop.
        int i = 0;
        int length = mList.length;
        // Inflated with no parent, so its layout params are set by hand below, and any children
        // from the layout file are removed.
        View inflate = getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        LinearLayout container = (LinearLayout) inflate;
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.removeAllViews();

        // Each pass builds one centered row with 1 dp side margins.
        while (i < length) {
            LinearLayout dumpLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.gravity = Gravity.CENTER_HORIZONTAL;
            param.rightMargin = CommonUtil.dip2px(getContext(), 1);
            param.leftMargin = CommonUtil.dip2px(getContext(), 1);
            param.topMargin = CommonUtil.dip2px(getContext(), 0);
            dumpLayout.setLayoutParams(param);
            int dummyWidth = CommonUtil.dip2px(getContext(), 2);
            // Each row starts with a 2dp allowance. Items are added until the next one would
            // overflow mWidth or the labels run out; a row's first item is always placed.
            while (i < length) {
                LinearLayout dumpItem = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text_merchant, null);
                TextView item = (TextView) dumpItem.findViewById(R.id.tvText);
                item.setText(mList[i]);
                // The tag holds the label's index in mList.
                dumpItem.setTag(i);
                dumpItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                dumpItem.requestLayout();
                // Measuring with UNSPECIFIED specs gives each label its natural width before it is
                // placed.
                dumpItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                dummyWidth = dummyWidth + dumpItem.getMeasuredWidth();
                // Trace with mWidth 1020 px, density 3 and labels 300 px wide: the width goes 6,
                // 306, 606, 906, then 1206 plus 3 exceeds 1020, so the row keeps three labels and
                // the fourth, at index 3, starts the next row.
                if ((dummyWidth + (CommonUtil.dip2px(getContext(), 1))) > mWidth && dumpLayout.getChildCount() > 0) {
                    i--;
                    break;
                }

                dumpLayout.addView(dumpItem);
                i++;
            }
            container.addView(dumpLayout);
            // 与上面的 i-- 相抵，下一行从未放下的那一项开始
            i++;
        }
        ((LinearLayout) findViewById(R.id.ll_label)).addView(container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds after super.onDestroy; binder is set only in doInitView, so that must have run
        // first.
        binder.unbind();
    }

    @Override
    protected int getLayoutResId() {
        // The layout whose ids the @BindView fields and findViewById calls look up.
        return R.layout.activity_job_detail_new_first;
    }
}
