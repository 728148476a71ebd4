/*
 * Shows the detail page of one job posting and lets the user start a chat about it. onCreateView
 * binds the layout's views, and initView reads the job_id and merchant_id arguments, sets fixed
 * texts and wires the click handlers. requestData posts the ids and parses the reply into
 * jobDetailResp; on success it reveals the scroll content and calls initJobData, which fills every
 * section and calls refresh to wrap the advantage tags into rows. Any other result shows the
 * default panel. jobDetailResp and collect_id are shared state that the click handlers read later,
 * so the chat and collect handlers only have data to work with once a request has succeeded. The
 * collect handler and requestData both write into the map field inherited from the base class.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Every field annotated with BindView is filled by ButterKnife.bind in onCreateView and released
 * in onDestroyView, so none of them may be touched before binding or after unbinding.
 */
public class CompanyJobFragment extends BaseFragment {


    /**
     * Receives one TextView per welfare tag, rebuilt by initJobData.
     */
    @BindView(R.id.llFlowLayout)
    FlowLayout llFlowLayout;
    @BindView(R.id.rlTwo)
    LinearLayout rlTwo;

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.ivLogoOne)
    ImageView ivLogoOne;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.tvPositionName)
    TextView tvPositionName;

    @BindView(R.id.tvJobTitle)
    TextView tvJobTitle;
    @BindView(R.id.tvJobInfo)
    TextView tvJobInfo;
    @BindView(R.id.tvJobPrice)
    TextView tvJobPrice;
    @BindView(R.id.tvJobWork)
    TextView tvJobWork;
    @BindView(R.id.tvJobWorkExp)
    TextView tvJobWorkExp;
    @BindView(R.id.tvJobRestTime)
    TextView tvJobRestTime;


    /**
     * The image, text and button below belong to the default panel shown instead of the content
     * when the job cannot be displayed.
     */
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.tvManagerName)
    TextView tvManagerName;
    @BindView(R.id.JobWorkItem)
    TextView JobWorkItem;
    @BindView(R.id.JobPriceItem)
    TextView JobPriceItem;
    @BindView(R.id.JobWorkExp)
    TextView JobWorkExp;
    @BindView(R.id.JobRestTime)
    TextView JobRestTime;
    @BindView(R.id.tvManager)
    TextView tvManager;
    @BindView(R.id.ivMerchantLogo)
    CircleImageView ivMerchantLogo;
    @BindView(R.id.rlUserLogoTemp)
    RelativeLayout rlUserLogoTemp;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.tvLoaction)
    TextView tvLoaction;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.rlEnshrine)
    RelativeLayout rlEnshrine;
    @BindView(R.id.ivEnshrine)
    ImageView ivEnshrine;
    @BindView(R.id.tvEnshrine)
    TextView tvEnshrine;
    @BindView(R.id.btnEnshrine)
    Button btnEnshrine;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rlBottomBg)
    RelativeLayout rlBottomBg;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.lvNearbyMerchant)
    ListView lvNearbyMerchant;
    /**
     * Holds the rows of advantage tags that refresh builds; its width decides where the rows wrap.
     */
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    //地址
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.ivTotalEvaluate)
    ImageView ivTotalEvaluate;
    @BindView(R.id.tvTotalEvaluateCount)
    TextView tvTotalEvaluateCount;


    @BindView(R.id.ivGoodEvaluate)
    ImageView ivGoodEvaluate;
    @BindView(R.id.tvGoodEvaluateCount)
    TextView tvGoodEvaluateCount;


    @BindView(R.id.tvNearbyMerchant)
    TextView tvNearbyMerchant;
    @BindView(R.id.tvMerchantTitle)
    TextView tvMerchantTitle;//门店名称

    @BindView(R.id.tvWelfareBenefit)
    TextView tvWelfareBenefit;
    @BindView(R.id.tvRequire)
    TextView tvRequire;
    @BindView(R.id.tvAboutThisShop)
    TextView tvAboutThisShop;
    @BindView(R.id.tvAword)
    TextView tvAword;
    @BindView(R.id.sv)
    VerticalScrollView sv;

    @BindView(R.id.llPositionDesc)
    LinearLayout llPositionDesc;//职位描述
    @BindView(R.id.tvPositionDesc)
    TextView tvPositionDesc;

    @BindView(R.id.rlAboutThisShop)
    RelativeLayout rlAboutThisShop;
    @BindView(R.id.rlPositionDesc)
    RelativeLayout rlPositionDesc;//职位描述
    @BindView(R.id.rlWelfareBenefit)
    RelativeLayout rlWelfareBenefit;
    @BindView(R.id.rlRequire)
    RelativeLayout rlRequire;
    @BindView(R.id.rlNearby)
    RelativeLayout rlNearby;

    @BindView(R.id.rlEvaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.rlPosisitonDescBottom)
    RelativeLayout rlPosisitonDescBottom;//职位描述下面的View
    @BindView(R.id.rlAboutBottom)
    RelativeLayout rlAboutBottom;//关于这家商铺下面的View
    @BindView(R.id.rlWelfareBottom)
    RelativeLayout rlWelfareBottom;//福利待遇下面的View
    @BindView(R.id.rlNearbyMechant)
    RelativeLayout rlNearbyMechant;//附近的店铺View
    @BindView(R.id.rlInviteInfo)
    RelativeLayout rlInviteInfo;//正面回复该职位布局
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    //聊天
    @BindView(R.id.tvSubmitChat)
    TextView tvSubmitChat;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.view_about)
    View viewAbout;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.view_fill_bottom)
    View viewFillBottom;
    /**
     * Kept so onDestroyView can release the bindings created in onCreateView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // from the container here.
        View view = inflater.inflate(R.layout.fragment_company_job, null);
        // Binding must happen before initView, because initView calls methods on the bound views
        // right away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * A single static instance is shared by every caller of getInstance.
     */
    private static CompanyJobFragment mFragment;

    /**
     * Pixel width that refresh lets one row of tags fill; it falls back to the screen width when
     * the container has not been laid out yet.
     */
    private int mWidth;
    /**
     * Last parsed server reply. It is set in the requestData callback and read by initJobData and
     * by the collect, chat and interview click handlers.
     */
    private JobDetailResp jobDetailResp;

    private String jobId;
    private String merchantId;

    /**
     * Creates the shared fragment only on the first call. Every call replaces its arguments with
     * the given bundle, so a second caller overwrites the ids the first caller set.
     */
    public static CompanyJobFragment getInstance(Bundle bundle) {
        if (mFragment == null) {
            mFragment = new CompanyJobFragment();
        }
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Runs once per view creation. It reads the ids from the arguments, then sets the static texts
     * and attaches the listeners that later depend on jobDetailResp.
     */
    private void initView() {
        if (getArguments() != null) {
            // A missing argument bundle leaves both ids null, and they are later put into request
            // maps as null.
            jobId = getArguments().getString("job_id");
            merchantId = getArguments().getString("merchant_id");
        }
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rlEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvTop.setText("职位详情");
        ivBack.setVisibility(View.VISIBLE);
        // The back arrow hands control to the host activity's back handling, so the fragment never
        // pops itself.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // indexOf("此") is 2, so the span covers characters 0 to 1 and colours only the first two
        // characters of the label.
        SpannableString spannableString = new SpannableString("收藏此职位");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color)),
                0, spannableString.toString().indexOf("此"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEnshrine.setText(spannableString);
        // indexOf("给") is also 2, so only the first two characters get the text colour.
        SpannableString spannableString1 = new SpannableString("推荐给好友");
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_text_color)),
                0, spannableString1.toString().indexOf("给"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShare.setText(spannableString1);

        //收藏
        btnEnshrine.setOnClickListener(new View.OnClickListener() {//收藏
            @Override
            public void onClick(View v) {
                // Nothing can be collected before a successful load, because the job bean is
                // needed below.
                if (jobDetailResp == null || jobDetailResp.getList() == null) {
                    return;
                }
                // Code 3 marks a posting that has been taken down, the same code requestData uses
                // to show the default panel.
                if (jobDetailResp.getSuccess() == 3) {//已下架
                    MentionUtil.showToast(getActivity(), "该招聘已下架");
                    return;
                }
                // Fills the shared map, whose entries persist between calls, so keys set by
                // earlier requests are still present.
                map.put("link_id", jobId);
                map.put("merchant_id", merchantId);
                if (jobDetailResp.getList().getIs_collect() > 0) {//已经收藏了
                    // collect_id comes from the last initJobData run, and the id entry is added
                    // only when the job is already collected.
                    map.put("id", collect_id);
                }
            }
        });

        //推荐好友
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvSubmitChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh local map is used here, so the shared map's earlier keys do not leak
                // into the chat check.
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                // The peer id built here must match the userId extra passed to ChatActivity below,
                // which uses the same prefix and company id.
                map.put("to_user_id", "dpz" + jobDetailResp.getList().getCompany_id());
                map.put("job_id", jobId);
                OkHttpUtil.post(getActivity(), "https://api.jobs.example//ChatMsg/check_easemob_msg_by_user", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is parsed before any code check, and its success code picks
                        // one of the three branches that follow.
                        CheckEasemobMsgResp checkEasemobMsgResp = JsonUtil.parseJsonToBean(response, CheckEasemobMsgResp.class);
                        // 1 opens the chat with the server's greeting. 2 still opens the chat but
                        // passes the server message as "error". Any other code only shows the
                        // message. A network failure shows a toast.
                        if (checkEasemobMsgResp.getSuccess() == 1) {
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("userId", "dpz" + jobDetailResp.getList().getCompany_id());
                            intent.putExtra("nickName", jobDetailResp.getList().getTrue_name());
                            intent.putExtra("extra_say_hello", checkEasemobMsgResp.getList().getHello_msg());
                            // The whole job bean travels as an extra, so its type must fit one of
                            // Intent.putExtra's overloads, such as Serializable or Parcelable.
                            intent.putExtra("extr_job_info", jobDetailResp.getList());
                            startActivity(intent);
                        } else if (checkEasemobMsgResp.getSuccess() == 2) {
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("userId", "dpz" + jobDetailResp.getList().getCompany_id());
                            intent.putExtra("nickName", jobDetailResp.getList().getTrue_name());
                            intent.putExtra("extr_job_info", jobDetailResp.getList());
                            intent.putExtra("error", checkEasemobMsgResp.getMsg());
                            startActivity(intent);
                        } else {
                            MentionUtil.showToast(getActivity(), checkEasemobMsgResp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // The callback can arrive after the fragment has left its activity, so the
                        // toast is shown only while one is attached.
                        if (getActivity() != null) MentionUtil.showToast(getActivity(), "网络异常，请稍后重试");

                    }
                });
            }
        });
        //职位已下架
        tvDefaultMention.setText("招聘已下架");
        // The default panel has no action here, so its button is hidden.
        btnDefaultMention.setVisibility(View.GONE);
    }

    /**
     * The parameters shadow the fields of the same name, so the request sends these values and not
     * the ids read from the arguments.
     */
    public void requestData(String jobId, String merchantId) {
        map.put("job_id", jobId);
        map.put("merchant_id", merchantId);
        // The reply is handled in the callback, and only a success code of 1 reaches initJobData.
        OkHttpUtil.post(getActivity(), "https://api.jobs.example/CompanyJob/get_job_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // Unbinding in onDestroyView sets sv back to null, so this check stops a late
                // reply from touching views that are gone.
                if (sv == null || getActivity() == null) {
                    return;
                }
                // The result is stored before the code is checked, so the collect handler also
                // sees code 3 and can report the posting as taken down.
                jobDetailResp = JsonUtil.parseJsonToBean(response, JobDetailResp.class);
                // Code 1 shows the scroll content and bottom bar, hides the default panel and
                // fills the views.
                if (jobDetailResp.getSuccess() == 1) {
                    if (jobDetailResp != null) {
                        sv.setVisibility(View.VISIBLE);
                        rlBottom.setVisibility(View.VISIBLE);
                        rlDefault.setVisibility(View.GONE);
                        initJobData();
                    } else {
                        sv.setVisibility(View.GONE);
                        rlBottom.setVisibility(View.GONE);
                        rlDefault.setVisibility(View.VISIBLE);
                    }
                } else if (jobDetailResp.getSuccess() == 3) {//已下架
                    //职位已下架
                    sv.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);

                } else {
                    // Every code other than 1 and 3 falls back to the default panel.
                    sv.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                if (getActivity() != null) MentionUtil.showToast(getActivity(), "网络异常，请稍后重试");

            }
        });

    }

    /**
     * Set by initJobData and sent as the id when the user acts on a posting that is already
     * collected.
     */
    private String collect_id;
    /**
     * Created on the first initJobData run and reused after that.
     */
    private List<JobDetailResp.ListBean.MerchantListBean> allNearbyMerchantItems;

    /**
     * Assumes a successful reply whose list bean is present, since every line dereferences
     * getList(). It sets text or visibility on each section, one by one.
     */
    protected void initJobData() {
        /**招聘标题*/
        tvJobTitle.setText(jobDetailResp.getList().getJob_title());
        tvJobInfo.setText(jobDetailResp.getList().getCompany_title());

        /**基本工资*/
        tvJobPrice.setText(jobDetailResp.getList().getBase_treatment_max() + "元/月");

        /**工作经验*/
        if ("0".equals(jobDetailResp.getList().getWork_experience_type())) {
            tvJobWorkExp.setText("不限");
        } else {
            tvJobWorkExp.setText(jobDetailResp.getList().getWork_experience_type() + "年");
        }

        /**休息时间*/
        if (TextUtils.isEmpty(jobDetailResp.getList().getRes_time())) {
            tvJobRestTime.setText("面议");
        } else {
            tvJobRestTime.setText(jobDetailResp.getList().getRes_time());
        }

        /**上班时间*/
        if ("不详".equals(jobDetailResp.getList().getWork_time())) {
            tvJobWork.setText("面议");
        } else {
            tvJobWork.setText(jobDetailResp.getList().getWork_time());
        }

        //商家LOGO
        GlideApp.with(getActivity()).load(jobDetailResp.getList().getCompany_logo()).into(ivMerchantLogo);

        /**店长职位*/
        tvManagerName.setText(jobDetailResp.getList().getPosition_titile());
        tvManager.setText(jobDetailResp.getList().getTrue_name());

        //关于这家商铺
        if (!TextUtils.isEmpty(jobDetailResp.getList().getCompany_description())) {
            tvAboutThisShop.setText(jobDetailResp.getList().getCompany_description());
        } else {
            rlAboutThisShop.setVisibility(View.GONE);
            tvAboutThisShop.setVisibility(View.GONE);
            rlAboutBottom.setVisibility(View.GONE);//关于这家商铺下面的View
            viewAbout.setVisibility(View.GONE);
        }

        /**职位描述*/
        if (TextUtils.isEmpty(jobDetailResp.getList().getDescription())) {
            llPositionDesc.setVisibility(View.GONE);
        } else {
            llPositionDesc.setVisibility(View.VISIBLE);
            tvPositionDesc.setText(jobDetailResp.getList().getDescription());
        }
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfareBenefit())) {
            tvWelfareBenefit.setText(jobDetailResp.getList().getWelfareBenefit());
        } else {
            rlWelfareBenefit.setVisibility(View.GONE);
            tvWelfareBenefit.setVisibility(View.GONE);
            rlWelfareBottom.setVisibility(View.GONE);
        }
        // This may hide tvRequire, but the tag handling further down shows it again with fallback
        // text when the tags are empty.
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfare_tags())) {
            tvRequire.setText(jobDetailResp.getList().getWelfare_tags());
        } else {
            tvRequire.setVisibility(View.GONE);
        }
        //判断是否收藏 ，如果已收藏则显示已收藏
        if (jobDetailResp.getList().getIs_collect() > 0) {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
            SpannableString spannableString = new SpannableString("已收藏");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEnshrine.setText(spannableString);
        } else {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
            SpannableString spannableString = new SpannableString("收藏此职位");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color)),
                    0, spannableString.toString().indexOf("此"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEnshrine.setText(spannableString);
        }

        if (allNearbyMerchantItems == null) {
            allNearbyMerchantItems = new ArrayList<JobDetailResp.ListBean.MerchantListBean>();
        }
        // The nearby section is shown only when the near-job list has at least one entry;
        // otherwise its title, list and container are hidden.
        if (jobDetailResp.getNearJobList() != null && jobDetailResp.getNearJobList().size() > 0) {
            tvNearbyMerchant.setVisibility(View.VISIBLE);
            lvNearbyMerchant.setVisibility(View.VISIBLE);
        } else {
            tvNearbyMerchant.setVisibility(View.GONE);
            lvNearbyMerchant.setVisibility(View.GONE);
            rlNearby.setVisibility(View.GONE);
        }

        //福利待遇（综合）
        tvWelfareBenefit.setText(jobDetailResp.getList().getWelfareBenefit());
        /**福利待遇（标签）*/
        tvRequire.setText(jobDetailResp.getList().getWelfare_tags());
        //奖励
        tvAword.setText(jobDetailResp.getList().getAword());

        // With company "A" and merchant "B" the title reads "A（B）"; with no merchant title only
        // "A" is shown.
        if (TextUtils.isEmpty(jobDetailResp.getList().getMerchant_title())) {
            tvMerchantTitle.setText(jobDetailResp.getList().getCompany_title());
        } else {
            tvMerchantTitle.setText(jobDetailResp.getList().getCompany_title() + "（" + jobDetailResp.getList().getMerchant_title() + "）");
        }
        tvAddress.setText(jobDetailResp.getList().getAddress());
        // Stored so that the collect handler can send it as id.
        collect_id = jobDetailResp.getList().getCollect_id();

        // The chat button's caption comes from the server's talk message.
        tvSubmitChat.setText(jobDetailResp.getList().getTalk_msg());
        // Prefixing with "" turns the apply flag into a string, so the comparison works whether
        // the bean holds a number or text; 1 becomes "1" and shows the invite panel and its
        // spacer.
        if (TextUtils.equals("1", "" + jobDetailResp.getList().getIs_apply())) {
            rlInviteInfo.setVisibility(View.VISIBLE);
            viewFillBottom.setVisibility(View.VISIBLE);
        } else {
            rlInviteInfo.setVisibility(View.GONE);
            viewFillBottom.setVisibility(View.GONE);
        }
        // Opens the interview status screen for this posting's interview id, read from the bean at
        // click time.
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InterviewStatusActivity.class);
                intent.putExtra("interview_id", jobDetailResp.getList().getInterview_id());
                startActivity(intent);
            }
        });
        /**距离*/
        tvLoaction.setText(jobDetailResp.getList().getDist() + jobDetailResp.getList().getDist_unit());
        if (jobDetailResp.getList().getIs_collect() != 0) {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
        } else {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
        }
        //显示标签
        llFlowLayout.removeAllViews();
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfare_tags())) {
            // ASCII commas are first turned into full-width commas, so one split handles both
            // separators: "a,b，c" gives a, b and c. split drops trailing empty strings, but an
            // empty entry in the middle still becomes a blank tag.
            String[] array = jobDetailResp.getList().getWelfare_tags().replaceAll(",", "，").split("，");
            if (array != null && array.length > 0) {
                for (int i = 0; i < array.length; i++) {
                    // Each tag becomes a 13sp TextView with the pink background, sized to its
                    // content.
                    TextView view = new TextView(getActivity());
                    //设置item的值
                    view.setText(array[i]);
                    view.setTextSize(13);
                    view.setTextColor(getResources().getColor(R.color.resume_text));
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_detail));
                    //将item添加到FlowLayout中
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llFlowLayout.addView(view, marginLayoutParams);
                }
            }
        } else {
            // With no tags, the flow layout is hidden and tvRequire is made visible again with the
            // negotiable-welfare text, overriding the hiding done earlier.
            llFlowLayout.setVisibility(View.GONE);
            tvRequire.setVisibility(View.VISIBLE);
            tvRequire.setText("福利待遇面议");
        }
        //填充标签
        if (!TextUtils.isEmpty(jobDetailResp.getList().getJob_advs())) {
            refresh(jobDetailResp.getList().getJob_advs().replaceAll(",", "，").split("，"));
        }
    }


    /**
     * Wraps the tags into centred rows that each fit within mWidth, inside a freshly inflated
     * container that replaces llLabel's old content. The for loop starts a row, and the inner
     * while adds tags to it until the next one would overflow.
     */
    private void refresh(String[] mTags) {
        LinearLayout llHistoryLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        LinearLayout.LayoutParams pullLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llHistoryLayout.setLayoutParams(pullLayoutParam);
        // Before the first layout pass llLabel reports width 0, so the display width is used
        // instead.
        mWidth = llLabel.getWidth() > 0 ? llLabel.getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < mTags.length; i++) {
            LinearLayout ll_line = new LinearLayout(getActivity());
            LinearLayout.LayoutParams ll_line_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_line_params.gravity = Gravity.CENTER_HORIZONTAL;
            ll_line_params.rightMargin = CommonUtil.dip2px(getActivity(), 1);
            ll_line_params.leftMargin = CommonUtil.dip2px(getActivity(), 1);
            ll_line_params.topMargin = CommonUtil.dip2px(getActivity(), 0);


            ll_line.setLayoutParams(ll_line_params);
            // Each row starts with 2dp already used, matching the 1dp left and right margins set
            // on the row above.
            int tvRemainWidth = CommonUtil.dip2px(getActivity(), 2);
            // 逐个放入标签，直到本行放不下为止
            while (i < mTags.length) {

                LinearLayout ll_content = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text_merchant, null);
                TextView mTvText = (TextView) ll_content.findViewById(R.id.tvText);
                mTvText.setText(mTags[i]);
                ll_content.setTag(i);
                LinearLayout.LayoutParams ll_content_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll_content.setLayoutParams(ll_content_params);
                ll_content.requestLayout();
                // Measuring with UNSPECIFIED gives the tag's natural width even though it is not
                // attached to a window yet.
                ll_content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


                tvRemainWidth = tvRemainWidth + ll_content.getMeasuredWidth();
                // With mWidth 300 and three 120px tags, taking 2dp as 2px and 1dp as 1px, the sums
                // are 122 and 242, then 362 + 1 > 300 ends the row. i-- cancels the for loop's
                // i++, so the third tag opens the next row. The child-count test gives a tag wider
                // than mWidth a row to itself instead of looping forever.
                if (tvRemainWidth + CommonUtil.dip2px(getActivity(), 1) > mWidth && ll_line.getChildCount() > 0) {
                    i--;
                    break;
                }
                // Increments i only when the tag is added. When the last tag is placed the while
                // loop ends with i equal to the length, and the for loop's i++ then ends the outer
                // loop too.
                i++;
                //分条填充
                ll_line.addView(ll_content);

            }
            //分条填充
            llHistoryLayout.addView(ll_line);

        }
        // Drops the rows from any earlier call before adding the new container.
        llLabel.removeAllViewsInLayout();
        llLabel.addView(llHistoryLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView and sets the bound fields to null, which the sv
        // null check in requestData relies on.
        unbinder.unbind();
    }

}
