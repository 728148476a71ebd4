/*
 * Loads one job posting by id and shows it: onCreate binds the views and calls initView, which
 * reads job_id and merchant_id from the launching Intent and wires the click handlers, then
 * getData posts those ids and keeps the parsed reply in jobDetailResp. Only a reply whose success
 * code is 1 reaches initJobData, which fills the text, tag rows, distance and favorite icon from
 * jobDetailResp.getList(). The chat, company, map, interview and favorite handlers all read
 * jobDetailResp when tapped, so they rely on a reply having been stored by getData. The chat
 * handler first asks the server whether chatting is allowed before opening ChatActivity. favorite
 * toggles the saved state through Api and writes the new collect id back into the same bean, and
 * onCollect redraws the icon from it.
 */
package com.ralvinia.quavorio.dy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.CompanyDetailActivity;
import com.ralvinia.quavorio.activity.MapGuidActivity;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.JobDetailRespNew;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ScreenManager;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.FlowLayout;
import com.ralvinia.quavorio.view.ShareDialog;
import com.ralvinia.quavorio.view.VerticalScrollView;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.Call;

/**
 * Holds the loaded job reply, the ids taken from the Intent and the measured content width used to
 * wrap the advantage tags into rows.
 */
public class JobDetailActivityNewFirst extends BaseNoTitleActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rlUserLogoTemp)
    RelativeLayout rlUserLogoTemp;

    @BindView(R.id.tvJobPrice)
    TextView tvJobPrice;

    @BindView(R.id.tvStore)
    TextView tvStore;

    @BindView(R.id.rlAboutThisShop)
    RelativeLayout rlAboutThisShop;

    @BindView(R.id.tvAboutThisShop)
    TextView tvAboutThisShop;

    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;

    @BindView(R.id.JobPriceItem)
    TextView JobPriceItem;

    @BindView(R.id.tvManagerName)
    TextView tvManagerName;

    @BindView(R.id.tvManager)
    TextView tvManager;

    @BindView(R.id.rlEnshrine)
    RelativeLayout rlEnshrine;

    @BindView(R.id.rlPositionDesc)
    RelativeLayout rlPositionDesc;

    @BindView(R.id.tvPositionDesc)
    TextView tvPositionDesc;

    @BindView(R.id.llPositionDesc)
    LinearLayout llPositionDesc;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.rlInviteInfo)
    RelativeLayout rlInviteInfo;

    @BindView(R.id.rlWelfareBenefit)
    RelativeLayout rlWelfareBenefit;

    @BindView(R.id.tvWelfareBenefit)
    TextView tvWelfareBenefit;

    @BindView(R.id.JobWorkItem)
    TextView JobWorkItem;

    @BindView(R.id.rlRequire)
    RelativeLayout rlRequire;

    @BindView(R.id.llFlowLayout)
    FlowLayout llFlowLayout;

    @BindView(R.id.tvRequire)
    TextView tvRequire;

    @BindView(R.id.tvAword)
    TextView tvAword;

    @BindView(R.id.rlNearby)
    RelativeLayout rlNearby;

    @BindView(R.id.rlNearbyMechant)
    RelativeLayout rlNearbyMechant;

    @BindView(R.id.lvNearbyMerchant)
    ListView lvNearbyMerchant;
    @BindView(R.id.tvNearbyMerchant)
    TextView tvNearbyMerchant;

    @BindView(R.id.tvEnshrine)
    TextView tvEnshrine;

    @BindView(R.id.tvShare)
    TextView tvShare;

    @BindView(R.id.btnEnshrine)
    Button btnEnshrine;

    @BindView(R.id.btnShare)
    Button btnShare;

    @BindView(R.id.tvSubmitChat)
    TextView tvSubmitChat;

    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;

    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;

    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;

    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;

    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.rlEvaluate)
    RelativeLayout rlEvaluate;

    @BindView(R.id.tvPositionName)
    TextView tvPositionName;

    @BindView(R.id.ivLogoOne)
    ImageView ivLogoOne;

    @BindView(R.id.tvLoaction)
    TextView tvLoaction;

    @BindView(R.id.ivMerchantLogo)
    CircleImageView ivMerchantLogo;

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.tvTop)
    TextView tvTop;

    @BindView(R.id.handle)
    ImageView handle;

    @BindView(R.id.ivGoodEvaluate)
    ImageView ivGoodEvaluate;
    @BindView(R.id.ivTotalEvaluate)
    ImageView ivTotalEvaluate;
    @BindView(R.id.tvGoodEvaluateCount)
    TextView tvGoodEvaluateCount;
    @BindView(R.id.tvTotalEvaluateCount)
    TextView tvTotalEvaluateCount;

    @BindView(R.id.view_bottom)
    View viewBottom;

    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;

    @BindView(R.id.rlBottomBg)
    RelativeLayout rlBottomBg;

    @BindView(R.id.JobRestTime)
    TextView JobRestTime;

    @BindView(R.id.JobWorkExp)
    TextView JobWorkExp;

    @BindView(R.id.tvJobTitle)
    TextView tvJobTitle;

    @BindView(R.id.rlTwo)
    LinearLayout rlTwo;

    @BindView(R.id.tvHint)
    TextView tvHint;

    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.search)
    AutoCompleteTextView search;

    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;


    @BindView(R.id.view_fill_bottom)
    View viewFillBottom;

    @BindView(R.id.sv)
    VerticalScrollView sv;

    /**
     * Bound here by ButterKnife and looked up again by id in initView; both lookups use the same
     * id, so they refer to the same view.
     */
    @BindView(R.id.ivEnshrine)
    ImageView ivEnshrine;

    @BindView(R.id.tvJobWorkExp)
    TextView tvJobWorkExp;

    @BindView(R.id.tvJobRestTime)
    TextView tvJobRestTime;

    @BindView(R.id.tvJobWork)
    TextView tvJobWork;

    /**
     * Reply from the most recent getData call; null until the first response is parsed. Many
     * handlers dereference getList() on it, and favorite mutates its collect id in place.
     */
    private JobDetailRespNew jobDetailResp;
    /**
     * Created empty in initJobData when still null; the shown code adds nothing to it.
     */
    private List<JobDetailRespNew.ListBean.MerchantListBean> allNearbyMerchantItems;

    /**
     * Taken from the "job_id" Intent extra in initView; sent by getData, the chat check and share.
     * favorite uses the job id from the reply instead.
     */
    private String jobId;
    private String merchantId;
    /**
     * Copied from the reply in initJobData and put under "id" by the btnEnshrine handler when the
     * job is already collected. favorite updates the bean's collect id, not this field.
     */
    private String collect_id;

    /**
     * Row width limit for refresh: each tag row is filled until the measured widths reach it. For
     * example, a 1080px screen where dip2px returns 60 for 20dp gives 1020. It is set before
     * getData, so it is ready before any reply can reach refresh.
     */
    private int mWidth; // 内容宽度，即屏幕宽度减去边距

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail_new_first);
        ScreenManager.getScreenManager().pushActivity(this);
        // Binding must follow setContentView and precede initView, which already uses the bound
        // views.
        ButterKnife.bind(this);

        // initView reads the Intent ids that getData sends, so it has to run first.
        initView();
        //计算内容宽度 屏幕宽度 - 边距
        mWidth = CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 20);
        getData();
    }

    private void initView() {
        // Both ids are read once here and later written into the request map by getData.
        jobId = getIntent().getStringExtra("job_id");
        merchantId = getIntent().getStringExtra("merchant_id");
        /**
         * 拦截点击事件
         */
        rlEvaluate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        tvTop.setText("工作详情");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These ids were already bound by ButterKnife; the lookups return the same views.
        ivEnshrine = (ImageView) findViewById(R.id.ivEnshrine);
        tvEnshrine = (TextView) findViewById(R.id.tvEnshrine);
        tvShare = (TextView) findViewById(R.id.tvShare);
        SpannableString spannableString = new SpannableString("收藏此职位");
        // The span runs from 0 to the index of "此", which is 2, so only the first two characters
        // "收藏" are colored; the rest keeps the default color.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color)), 0, spannableString.toString().indexOf("此"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEnshrine.setText(spannableString);
        SpannableString spannableString1 = new SpannableString("推荐给好友");
        // Same scheme: the index of "给" is 2, so the span covers the first two characters "推荐".
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_text_color)), 0, spannableString1.toString().indexOf("给"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShare.setText(spannableString1);
        btnEnshrine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to save before a reply has been parsed.
                if (jobDetailResp == null || jobDetailResp.getList() == null) {
                    return;
                }
                // Success code 3 is the taken-down state, the same code that makes getData show
                // the default panel.
                if (jobDetailResp.getSuccess() == 3) {
                    MentionUtil.showToast(JobDetailActivityNewFirst.this, "该招聘已下架");
                    return;
                }
                // Writes into the same map field that getData filled, replacing its merchant_id
                // value. When getIs_collect() is above 0, the stored collect_id is added under
                // "id".
                map.put("link_id", jobId);
                map.put("merchant_id", merchantId);
                if (jobDetailResp.getList().getIs_collect() > 0) {
                    map.put("id", collect_id);

                }


            }
        });

        findViewById(R.id.btnShare).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


            }


        });
        findViewById(R.id.tvSubmitChat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // LinkedHashMap keeps the parameters in insertion order.
                LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
                // The sender is the stored user_id with the "dpy" prefix and the receiver is the
                // company id with the "dpz" prefix. ChatActivity gets the same "dpz" id as userId,
                // so the check and the chat refer to one user.
                dataMap.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(JobDetailActivityNewFirst.this, "user_id"));
                dataMap.put("to_user_id", "dpz" + jobDetailResp.getList().getCompany_id());
                dataMap.put("job_id", jobId);
                // Reads jobDetailResp.getList() for the company id, so this tap needs a parsed
                // reply.
                OkHttpUtil.post(JobDetailActivityNewFirst.this, "https://api.jobs.example//ChatMsg/check_easemob_msg_by_user", dataMap, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        // 得到返回List
                        CheckEasemobMsgResp checkEasemobMsgResp = JsonUtil.parseJsonToBean(response, CheckEasemobMsgResp.class);
                        // Code 1 opens the chat with the server's hello message, code 2 opens it
                        // with the server message passed as "error" and no hello, and any other
                        // code only shows the server message as a toast.
                        if (checkEasemobMsgResp.getSuccess() == 1) {
                            //可沟通
                            Intent intent = new Intent(JobDetailActivityNewFirst.this, ChatActivity.class);
                            // it is single chat
                            intent.putExtra("userId", "dpz" + jobDetailResp.getList().getCompany_id());
                            intent.putExtra("nickName", jobDetailResp.getList().getTrue_name());
                            intent.putExtra("extra_say_hello", checkEasemobMsgResp.getList().getHello_msg());
                            // Passing the bean through putExtra requires ListBean to be
                            // Serializable or Parcelable, because only those overloads accept an
                            // object.
                            intent.putExtra("extr_job_info", jobDetailResp.getList());
                            startActivity(intent);
                        } else if (checkEasemobMsgResp.getSuccess() == 2) {
                            //可沟通(弹窗)
                            Intent intent = new Intent(JobDetailActivityNewFirst.this, ChatActivity.class);
                            // it is single chat
                            intent.putExtra("userId", "dpz" + jobDetailResp.getList().getCompany_id());
                            intent.putExtra("nickName", jobDetailResp.getList().getTrue_name());
                            intent.putExtra("extr_job_info", jobDetailResp.getList());
                            intent.putExtra("error", checkEasemobMsgResp.getMsg());
                            startActivity(intent);
                        } else {
                            //不可沟通
                            MentionUtil.showToast(JobDetailActivityNewFirst.this, checkEasemobMsgResp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // The chat screen is not opened when the check request fails.
                        MentionUtil.showToast(JobDetailActivityNewFirst.this, "网络异常，请稍后重试");
                    }
                });
            }
        });

        // Opens the company page for the company id from the reply.
        findViewById(R.id.info).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, CompanyDetailActivity.class);
            intent.putExtra("company_id", jobDetailResp.getList().getCompany_id());
            startActivity(intent);
        });
        // Uses the first merchant entry for the title and address and the job's own lat/lng, so
        // merchant_list must have at least one element.
        findViewById(R.id.layoutAddress).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, MapGuidActivity.class);
            intent.putExtra("title", jobDetailResp.getList().getMerchant_list().get(0).getFull_name());
            intent.putExtra("address", jobDetailResp.getList().getMerchant_list().get(0).getAddress());
            intent.putExtra("curLat", jobDetailResp.getList().getLat());
            intent.putExtra("curLng", jobDetailResp.getList().getLng());
            startActivity(intent);
        });

        // The default panel is pre-set to "招聘已下架" (taken down) and has no action button; getData
        // shows it for every reply other than success 1.
        tvDefaultMention.setText("招聘已下架");
        btnDefaultMention.setVisibility(View.GONE);

        // Kotlin lambdas called from Java must return Unit, hence Unit.INSTANCE after share().
        findViewById(R.id.share).setOnClickListener(v -> {
            ViewExtentionsKt.isFastClick(() -> {
                share();
                return Unit.INSTANCE;
            });
        });
        findViewById(R.id.favorite).setOnClickListener(v -> {
            ViewExtentionsKt.isFastClick(() -> {
                favorite();
                return Unit.INSTANCE;
            });
        });
    }

    /**
     * 工作详情
     */
    private void getData() {
        // Reuses the map field rather than a fresh map, so earlier entries written by the enshrine
        // handler stay unless they are overwritten here.
        map.put("job_id", jobId);
        map.put("merchant_id", merchantId);

        OkHttpUtil.post(this, "http://api.jobs.example/UCenter/get_job_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // Each response replaces jobDetailResp, including failed or taken-down replies.
                jobDetailResp = JsonUtil.parseJsonToBean(response, JobDetailRespNew.class);
                // Only code 1 shows the scroll content and the bottom bar. A null parse, code 3
                // and any other code all hide them and show the default panel.
                if (jobDetailResp != null && jobDetailResp.getSuccess() == 1) {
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
                } else if (jobDetailResp != null && jobDetailResp.getSuccess() == 3) {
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
                // On failure the visibility is left as the layout set it and jobDetailResp keeps
                // its previous value.
                MentionUtil.showToast(JobDetailActivityNewFirst.this, "网络异常，请稍后重试");
            }
        });
    }

    // 通过集合数据添加到当前
    protected void initJobData() {
        // Called only after a code-1 reply. Most lines read getList() and the first merchant
        // entry, so both must be present.
        tvJobTitle.setText(jobDetailResp.getList().getJob_title());

        // Only the maximum is shown, with 元/月 (yuan per month) appended; for example "8000"
        // becomes "8000元/月".
        tvJobPrice.setText(jobDetailResp.getList().getBase_treatment_max() + "元/月");

        ((TextView) findViewById(R.id.sub_title)).setText(jobDetailResp.getList().getMerchant_list().get(0).getSub_title());
        ((TextView) findViewById(R.id.company_name)).setText(jobDetailResp.getList().getMerchant_list().get(0).getFull_name());
        ((TextView) findViewById(R.id.address)).setText(jobDetailResp.getList().getMerchant_list().get(0).getAddress());


        // "0" shows 不限 (no limit); any other value gets 年 (years) appended, so "3" shows "3年".
        if ("0".equals(jobDetailResp.getList().getWork_experience_type())) {
            tvJobWorkExp.setText("不限");
        } else {
            tvJobWorkExp.setText(jobDetailResp.getList().getWork_experience_type() + "年");
        }


        // An empty rest time shows 面议 (negotiable).
        if (TextUtils.isEmpty(jobDetailResp.getList().getRes_time())) {
            tvJobRestTime.setText("面议");
        } else {
            tvJobRestTime.setText(jobDetailResp.getList().getRes_time());
        }

        // The server value 不详 (unknown) is shown as 面议 as well.
        if ("不详".equals(jobDetailResp.getList().getWork_time())) {
            tvJobWork.setText("面议");
        } else {
            tvJobWork.setText(jobDetailResp.getList().getWork_time());
        }


        GlideApp.with(this).load(jobDetailResp.getList().getCompany_logo()).into(ivMerchantLogo);

        // Fills the "exp" summary line; see showJobRequire.
        showJobRequire(jobDetailResp.getList());

        // Adds the welfare tags to the work_tags layout, split on ASCII commas only.
        showWelfareTags(jobDetailResp.getList().getWelfare_tags());
        // 招聘经理
        tvManagerName.setText(jobDetailResp.getList().getPosition_titile());
        tvManager.setText(jobDetailResp.getList().getTrue_name());
        //设置关于店铺文字
        if (!TextUtils.isEmpty(jobDetailResp.getList().getCompany_description())) {
            tvAboutThisShop.setText(jobDetailResp.getList().getCompany_description());
        } else {
            rlAboutThisShop.setVisibility(View.GONE);
            tvAboutThisShop.setVisibility(View.GONE);
        }

        // 设置职位描述
        if (TextUtils.isEmpty(jobDetailResp.getList().getDescription())) {
            llPositionDesc.setVisibility(View.GONE);
        } else {
            llPositionDesc.setVisibility(View.VISIBLE);
            tvPositionDesc.setText(jobDetailResp.getList().getDescription());
        }

        // 设置福利待遇
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfareBenefit())) {
            tvWelfareBenefit.setText(jobDetailResp.getList().getWelfareBenefit());
        } else {
            rlWelfareBenefit.setVisibility(View.GONE);
            tvWelfareBenefit.setVisibility(View.GONE);
        }

        // 设置职位要求
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfare_tags())) {
            tvRequire.setText(jobDetailResp.getList().getWelfare_tags());
        } else {
            tvRequire.setVisibility(View.GONE);
        }

        // Both branches set the same icon and differ only in the label: 已收藏 (saved) is colored
        // over its whole length, while the unsaved label colors only its first two characters.
        if (jobDetailResp.getList().getIs_collect() > 0) {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
            SpannableString spannableString = new SpannableString("已收藏");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEnshrine.setText(spannableString);
        } else {
            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
            SpannableString spannableString = new SpannableString("收藏此职位");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_yello_color)), 0, spannableString.toString().indexOf("此"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEnshrine.setText(spannableString);

        }

        if (allNearbyMerchantItems == null) {
            allNearbyMerchantItems = new ArrayList<JobDetailRespNew.ListBean.MerchantListBean>();
        }

        // 附近商家
        if (jobDetailResp.getNearJobList() != null && jobDetailResp.getNearJobList().size() > 0) {
            tvNearbyMerchant.setVisibility(View.VISIBLE);
            lvNearbyMerchant.setVisibility(View.VISIBLE);
        } else {
            tvNearbyMerchant.setVisibility(View.GONE);
            lvNearbyMerchant.setVisibility(View.GONE);

            findViewById(R.id.rlNearby).setVisibility(View.GONE);
        }

        // Re-set without a check, so a section hidden above still gets its text but stays hidden.
        tvWelfareBenefit.setText(jobDetailResp.getList().getWelfareBenefit());
        tvRequire.setText(jobDetailResp.getList().getWelfare_tags());
        tvAword.setText(jobDetailResp.getList().getAword());
        // Keeps the server's collect id for the btnEnshrine handler.
        collect_id = jobDetailResp.getList().getCollect_id();
        tvSubmitChat.setText(jobDetailResp.getList().getTalk_msg());
        // Appending "" turns getIs_apply() into a string, so the comparison with "1" works
        // whatever type it returns. Value 1 shows the interview row and the bottom filler view.
        if (TextUtils.equals("1", jobDetailResp.getList().getIs_apply() + "")) {
            rlInviteInfo.setVisibility(View.VISIBLE);
            findViewById(R.id.view_fill_bottom).setVisibility(View.VISIBLE);
        } else {
            rlInviteInfo.setVisibility(View.GONE);
            findViewById(R.id.view_fill_bottom).setVisibility(View.GONE);
        }
        // InterviewStatusActivity is resolved from this package with no import and gets the
        // interview id from the reply.
        tvInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobDetailActivityNewFirst.this, InterviewStatusActivity.class);
                intent.putExtra("interview_id", jobDetailResp.getList().getInterview_id());
                startActivity(intent);
            }
        });

        // Used when the reply has no distance. Otherwise the value and its unit are joined, for
        // example "3.2" and "km" give "3.2km".
        String dist = ">100km";

        if (StringUtil.isNotBlank(jobDetailResp.getList().getDist())) {
            dist = jobDetailResp.getList().getDist() + jobDetailResp.getList().getDist_unit();
        }

        if (StringUtil.isNotBlank(dist)) {
            tvLoaction.setText(dist);
        }


        if (jobDetailResp.getList().getIs_collect() != 0) {

            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
        } else {

            ivEnshrine.setImageResource(R.drawable.enshrine_ok);
        }


        // 福利待遇
        llFlowLayout.removeAllViews();
        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfare_tags())) {
            String str = jobDetailResp.getList().getWelfare_tags();
            // ASCII commas are turned into full-width ones so that a single split handles both;
            // for example "包吃,包住，五险" gives three tags. "," has no special meaning in the regex.
            String str1 = str.replaceAll(",", "，");
            String selectLabel[] = str1.split("，");
            if (selectLabel != null && selectLabel.length > 0) {
                for (int i = 0; i < selectLabel.length; i++) {
                    TextView textView = new TextView(this);
                    textView.setText(selectLabel[i]);
                    textView.setTextSize(13);
                    textView.setTextColor(getResources().getColor(R.color.resume_text));
                    // Each tag is a wrap-content TextView with the pink tag background, laid out
                    // by FlowLayout.
                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_detail));
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    llFlowLayout.addView(textView, lp);
                }
            }
        } else {
            // With no tags, the flow layout is hidden and tvRequire shows 福利待遇面议 (benefits
            // negotiable) instead.
            llFlowLayout.setVisibility(View.GONE);
            tvRequire.setVisibility(View.VISIBLE);
            tvRequire.setText("福利待遇面议");
        }

        // Advantages use the same two-separator split and are wrapped into rows by refresh, which
        // appends to ll_label without clearing it.
        if (!TextUtils.isEmpty(jobDetailResp.getList().getJob_advs())) {
            String str = jobDetailResp.getList().getJob_advs();
            String str1 = str.replaceAll(",", "，");
            String selectLabel[] = str1.split("，");
            refresh(selectLabel);
        }

        // The favorite icon reflects whether the reply holds a non-blank collect id.
        onCollect(StringUtil.isNotBlank(jobDetailResp.getList().getCollect_id()));
    }


    /**
     * Builds an HTML line of experience, education and work time, separated by a grey "|".
     * Experience "0" and a work time that is blank or 不详 are left out; for example "3", "本科",
     * "8小时" becomes "3年 | 本科 | 8小时". The exp view is made visible even when the line is empty.
     */
    private void showJobRequire(JobDetailRespNew.ListBean jobResp) {
        StringBuffer stringBuffer = new StringBuffer();
        if (!"0".equals(jobResp.getWork_experience_type())) {
            stringBuffer.append(jobResp.getWork_experience_type());
            stringBuffer.append("年");
        }
        if (StringUtil.isNotBlank(jobResp.getEducation())) {
            // A separator is added only when something already precedes it, so the line never
            // starts with "|".
            if (StringUtil.isNotBlank(stringBuffer.toString())) {
                stringBuffer.append(" <font color='#E8E8E8' >|</font> ");
            }
            stringBuffer.append(jobResp.getEducation());
        }
        if (StringUtil.isNotBlank(jobResp.getWork_time()) && !"不详".equals(jobResp.getWork_time())) {
            if (StringUtil.isNotBlank(stringBuffer.toString())) {
                stringBuffer.append(" <font color='#E8E8E8' >|</font> ");
            }
            stringBuffer.append(jobResp.getWork_time());
        }
        findViewById(R.id.exp).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.exp)).setText(Html.fromHtml(stringBuffer.toString()));
    }


    /**
     * Unlike initJobData, this splits on ASCII commas only, so "a，b" with a full-width comma stays
     * one tag. A blank string returns early, and "," splits into an empty array, which also
     * returns. work_tags is not cleared before tags are added.
     */
    private void showWelfareTags(String welfare_tags) {
        if (StringUtil.isBlank(welfare_tags)) {
            return;
        }
        String[] tags = welfare_tags.split(",");
        if (tags.length == 0) {
            return;
        }
        FlowLayout llTags = (FlowLayout) findViewById(R.id.work_tags);
        llTags.setVisibility(View.VISIBLE);
        for (String tag : tags) {
            TextView textView = new TextView(this);
            textView.setText(tag);
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.resume_text));
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_detail));
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llTags.addView(textView, lp);
        }
    }

    /**
     * Wraps tags into horizontal rows no wider than mWidth. Each pass of the outer loop builds one
     * row, and the inner loop keeps adding measured items until the next one would overflow.
     */
    private void refresh(String adviousStr[]) {
        /** 容器LinearLayout，添加内容 */
        LinearLayout mainLayout = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.jobd_content_layout, null);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // The inner loop advances i itself; the outer i++ only moves past the item handled last.
        for (int i = 0; i < adviousStr.length; i++) {
            /** 实际布局LinearLayout，用于填充内容 */
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER_HORIZONTAL;
            linearParams.rightMargin = CommonUtil.dip2px(this, 1);
            linearParams.leftMargin = CommonUtil.dip2px(this, 1);
            linearParams.topMargin = CommonUtil.dip2px(this, 0);
            linearLayout.setLayoutParams(linearParams);

            /** 记录累积长度 */
            int tempWidth = CommonUtil.dip2px(this, 2);

            // Shares i with the outer loop. Example with mWidth 1000, a start of 6 and widths 400,
            // 400, 300: 406 and 806 fit, 1106 overflows, so i goes back by one and the third tag
            // starts the next row.
            for (; tempWidth < mWidth && i < adviousStr.length; i++) {
                /** 标签内容View */
                LinearLayout itemLayout = (LinearLayout) getLayoutInflater()
                        .inflate(R.layout.job_direction_text_merchant, null);
                TextView textView = (TextView) itemLayout
                        .findViewById(R.id.tvText);
                textView.setText(adviousStr[i]);
                // The tag stores the item's index in the array.
                itemLayout.setTag(i);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                itemLayout.setLayoutParams(itemParams);
                itemLayout.requestLayout();
                // UNSPECIFIED specs let the item report its natural width before it is attached,
                // which is what the row width is totalled from.
                itemLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED));
                tempWidth += itemLayout.getMeasuredWidth();

                /** 累积长度超过一行时，截断；一行中的第一个标签始终放入，避免无限循环 */
                if (tempWidth + CommonUtil.dip2px(this, 1) > mWidth && linearLayout.getChildCount() > 0) {
                    /**
                     * 标签累积长度超过一行，那么更新i的值
                     * 例如666，777迭代到666时超出，要i变成666的循环值
                     * 下一次循环i会++
                     */
                    i--;
                    break;
                }
                linearLayout.addView(itemLayout);
            }

            // Each finished row goes into one container, and after the loop that container is
            // appended to ll_label.
            mainLayout.addView(linearLayout);

        }
        ((LinearLayout) findViewById(R.id.ll_label)).addView(mainLayout);

    }

    /**
     * Requests the share resources for this job and opens ShareDialog with the parsed reply;
     * nothing is shown when the request fails.
     */
    private void share() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("job_id", jobId);//兼职ID
        dataMap.put("channel_type", "dp");//频道来源:dp:兜聘
        OkHttpUtil.post(this, "http://api.jobs.example/UCenter/get_share_resourse", dataMap, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // 得到返回列表
                ShareResp shareResp = JsonUtil.parseJsonToBean(response, ShareResp.class);
                ShareDialog dialog = new ShareDialog(JobDetailActivityNewFirst.this);
                dialog.setShareList(shareResp);
                dialog.show();
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });


    }

    /**
     * Uses the merchant and job ids from the reply, which shadow the fields of the same names. A
     * blank collect id sends "1" (save); otherwise it sends "0" with that id (remove).
     */
    private void favorite() {
        String merchantId = jobDetailResp.getList().getMerchant_id();
        String jobId = jobDetailResp.getList().getJob_id();
        String id = jobDetailResp.getList().getCollect_id();
        String collect = StringUtil.isBlank(id) ? "1" : "0";
        // observeOn moves the result onto the main thread, so the toasts and icon changes below
        // run on the UI thread.
        Api.getInstance().updateJobCollect(merchantId, jobId, collect, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if ("1".equals(data.getSuccess())) {
                        ContextExtentionsKt.toastCorrect(this, collect.equals("1") ? "收藏成功" : "取消收藏", Toast.LENGTH_SHORT);
                        if (collect.equals("1")) {
                            // Stores the new id from the server so the next tap sends "0" with it;
                            // clearing it on removal makes the next tap a save again.
                            jobDetailResp.getList().setCollect_id(data.getList().getCollect_id());
                        } else {
                            jobDetailResp.getList().setCollect_id("");
                        }
                        onCollect(collect.equals("1"));
                    } else {
                        ContextExtentionsKt.toastError(this, "收藏失败", Toast.LENGTH_SHORT);
                    }

                }, e -> {
                    // Request errors show the exception message.
                    ContextExtentionsKt.toastError(this, e.getMessage(), Toast.LENGTH_SHORT);
                });
    }

    /**
     * Redraws only the "favorite" icon; the enshrine label and ivEnshrine are set in initJobData.
     */
    private void onCollect(boolean isCollect) {
        ImageView imageView = (ImageView) findViewById(R.id.favorite);
        if (isCollect) {
            imageView.setImageResource(R.mipmap.icon_favorite_select);
        } else {
            imageView.setImageResource(R.mipmap.icon_favorite_black);
        }
    }

}
