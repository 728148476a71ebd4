/*
 * Shows an employer one published job with its counts, urgency level and welfare tags, and lists
 * recommended candidates under it with paging. onCreate reads the intent extras, builds the list
 * header in initView and calls requestData. On the first successful response addInitData fills the
 * header and starts location through getGps, and the location callback then calls
 * getRecommendData, whose pages addDataRecommend appends to allUsers behind DataAdapter. A
 * blank-user-id placeholder row at the end of allUsers drives paging: drawing it requests the next
 * page. A completed share returns through onComplete, which posts the share-type urgency request
 * and reloads the detail.
 */
package com.ralvinia.quavorio.dz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.base.QuavoRioApplication;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.JobRecommendUserResp;
import com.ralvinia.quavorio.bean.PublishJobDetailResp;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyRecentConnectActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyVisitActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.kotlin.view.RecruitLevelView;
import com.ralvinia.quavorio.refactory.RouterUtil;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.ralvinia.quavorio.view.MyDialog;
import com.ralvinia.quavorio.view.WelfareView;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.mob.MobSDK;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.MobileUtil;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements PlatformActionListener so that the share dialog can register the activity itself for
 * share results; only onComplete acts on them.
 */
public class PositionDetailActivity extends BaseNoTitleActivity implements  PlatformActionListener {

    /**
     * Rows are recommended users; the job detail sits in the header view and a fixed footer
     * follows the last row.
     */
    ListView lvRecommend;

    /**
     * Screen width in pixels, read once in onCreate; addWelfares derives each tag row's width
     * budget from it.
     */
    private int mWidth;
    private View head,foot;

    /**
     * Latest parsed job detail, replaced on every reload; null until the first response, and the
     * share and handle buttons return early while it is null.
     */
    private PublishJobDetailResp publishJobDetailResp;
    private String job_id;

    private TextView tvDefaultContact,tvPositionName, tvPositionCount, tvResumeCount, tvInterviewCount, tvStoreContent, tvJiValue, tvJIContent;
    private ImageView ivShare,ivHandle,ivLuckyMoney;

    private RelativeLayout rlNearPersonMore, rlShare,rlHandle, rlLuckymoney;
    private LinearLayout llTwo;
    private LinearLayout llInfo, llJi, llWelfare, llJiValue;
    private TextView tvNearPersonCount, tvNearPersonMore, tvShare,tvHandle;
    private ImageView ivJi01, ivJi02, ivJi03, ivJi04, ivJi05, ivJi06, ivJi07,
            ivJi08, ivJi09, ivJi10,ivNearPersonJT;

    private RelativeLayout rlResume, rlFocus, rlStore, rlRecruit, rlConnect, rlGuest,rlRecommend,rlPreview;
    private TextView tvResume, tvStore, tvRecruit, tvRecruitCount, tvGuestTitle, tvGuestSubtitle,tvInterview;
    private CircleImageView ivCandidate1, ivCandidate2, ivCandidate3, ivCandidate4, ivInterview1, ivInterview2, ivInterview3, ivInterview4;
    private ImageView ivMore, ivMoreInterview;
    private RelativeLayout aboveLayout;

    private MyDialog myGpsDialog;
    private Dialog dialog;

    private String title, position_id,position_title;//position_id 职位id
    private View viewMonrOne,viewRecommendFoot,viewRecommendHead;
    private RelativeLayout rlPositionName;
    private Button btnPreview;
    /**
     * isFirst lets the welfare tags be built only on the first successful load, so reloads after
     * an urgency request do not rebuild them; isFirstOpenDialog limits the no-location dialog to
     * one showing.
     */
    private boolean isFirst=true,isFirstOpenDialog=true;

    /**
     * Counts passed in as string extras; they stay 0 when an extra is absent or empty, and the
     * default subtitles stay in place.
     */
    private int talk_count=0,guest_count=0;

    TextView tvConnectTitle;
    TextView tvConnectSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_detail);
        ButterKnife.bind(this);
        // The share SDK is initialised here, before any share platform is fetched in showDialog.
        MobSDK.init(this);

        // Measured once; a rotation recreates the activity and measures again.
        mWidth= CommonUtil.getScreenWidth(this);

        job_id=getIntent().getStringExtra("job_id");
        title=getIntent().getStringExtra("title");
        position_title =getIntent().getStringExtra("position_title");


        // Has to run before the count subtitles below, because tvConnectSubtitle and
        // tvGuestSubtitle are only looked up inside initView.
        initView();

        // Integer.valueOf needs a numeric string; a value such as "12a" throws
        // NumberFormatException and stops onCreate.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("talk_count"))){
            talk_count=Integer.valueOf(getIntent().getStringExtra("talk_count"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("guest_count"))){
            guest_count=Integer.valueOf(getIntent().getStringExtra("guest_count"));
        }



        // For example, talk_count 3 shows "截止目前共沟通3人" in the resume text colour; a count of 0
        // keeps the layout's default text.
        if (talk_count>0){
            tvConnectSubtitle.setText("截止目前共沟通"+ talk_count +"人");
            tvConnectSubtitle.setTextColor(getResources().getColor(R.color.resume_text));
        }
        if (guest_count>0){
            tvGuestSubtitle.setText(guest_count +"人最近浏览过你的职位");
            tvGuestSubtitle.setTextColor(getResources().getColor(R.color.resume_text));
        }

        // Starts the chain that ends in the recommendation list; nothing in the list appears until
        // the job detail has loaded at least once.
        requestData();
    }

    /**
     * Loads the job detail. Failure hides the loading toast. On the first success addInitData
     * leaves it showing, and getRecommendData's callbacks hide it; on later loads addInitData
     * hides it.
     */
    private void requestData() {
        // The loading toast stays on screen through the first location and recommendation requests
        // and is hidden by whichever callback ends the chain.
        ToastUtil.showToastLoading(this, "加载中");
        // map is shared with the urgency handlers, so keys they put, such as "type", remain in it
        // and are sent again with later detail requests.
        map.put("job_id", job_id);
        OkHttpUtil.post(this, "https://api.recruit.example/CompanyJob/publish_job_detail", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.hideToast();
            }

            @Override
            public void onResponse(String response) {
                // addInitData checks getSuccess itself, so a response with success other than 1
                // leaves the header unchanged and the loading toast showing.
                publishJobDetailResp = JsonUtil.parseJsonToBean(response, PublishJobDetailResp.class);
                addInitData();
            }
        });
    }

    /**
     * Views inside the inflated header are looked up through head, while the back button, title
     * and aboveLayout come from the activity layout.
     */
    private void initView() {
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PositionDetailActivity.this.finish();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tvTop);
        tvTitle.setText("招聘详情");


        lvRecommend = (ListView) findViewById(R.id.lv_recommend);
        // Inflated without a parent and added before any adapter is set, because ListView only
        // shows header and footer views once setAdapter wraps them, and older platform versions
        // reject addHeaderView after setAdapter.
        head=getLayoutInflater().inflate(R.layout.position_detail_view,null);
        foot=getLayoutInflater().inflate(R.layout.recruit_fragment_foot,null);
        lvRecommend.addHeaderView(head);
        lvRecommend.addFooterView(foot);

        llWelfare = (LinearLayout) head.findViewById(R.id.ll_welfare);
        tvPositionName = (TextView) head.findViewById(R.id.tvPositionName);
        tvPositionCount = (TextView)head. findViewById(R.id.tvPositionCount);
        tvResumeCount = (TextView) head.findViewById(R.id.tvResumeCount);
        tvInterviewCount = (TextView) head.findViewById(R.id.tvInterviewCount);
        tvStoreContent = (TextView) head.findViewById(R.id.tvStoreContent);
        tvNearPersonCount = (TextView) head.findViewById(R.id.tvNearPersonCount);
        rlNearPersonMore = (RelativeLayout) head.findViewById(R.id.rlNearPersonMore);

        aboveLayout = (RelativeLayout) findViewById(R.id.aboveLayout);

        tvDefaultContact = (TextView) head.findViewById(R.id.tvDefaultContact);
        tvJiValue = (TextView) head.findViewById(R.id.tvJiValue);
        tvJIContent = (TextView) head.findViewById(R.id.tvJIContent);

        tvShare= (TextView) head.findViewById(R.id.tv_share);
        tvHandle= (TextView) head.findViewById(R.id.tv_handle);
        ivShare= (ImageView) head.findViewById(R.id.iv_share);
        ivHandle= (ImageView) head.findViewById(R.id.iv_handle);

        rlShare= (RelativeLayout) head.findViewById(R.id.rl_Share);
        rlHandle = (RelativeLayout) head.findViewById(R.id.rl_Handle);
        rlLuckymoney = (RelativeLayout) head.findViewById(R.id.rl_Luckymoney);
        ivJi01 = (ImageView) head.findViewById(R.id.ivJi_01);
        ivJi02 = (ImageView) head.findViewById(R.id.ivJi_02);
        ivJi03 = (ImageView) head.findViewById(R.id.ivJi_03);
        ivJi04 = (ImageView) head.findViewById(R.id.ivJi_04);
        ivJi05 = (ImageView) head.findViewById(R.id.ivJi_05);
        ivJi06 = (ImageView) head.findViewById(R.id.ivJi_06);
        ivJi07 = (ImageView) head.findViewById(R.id.ivJi_07);
        ivJi08 = (ImageView) head.findViewById(R.id.ivJi_08);
        ivJi09 = (ImageView) head.findViewById(R.id.ivJi_09);
        ivJi10 = (ImageView) head.findViewById(R.id.ivJi_10);
        ivInterview1 = (CircleImageView) head.findViewById(R.id.ivInterview1);
        ivInterview2 = (CircleImageView) head.findViewById(R.id.ivInterview2);
        ivInterview3 = (CircleImageView) head.findViewById(R.id.ivInterview3);
        ivInterview4 = (CircleImageView) head.findViewById(R.id.ivInterview4);
        ivCandidate1 = (CircleImageView) head.findViewById(R.id.ivCandidate1);
        ivCandidate2 = (CircleImageView) head.findViewById(R.id.ivCandidate2);
        ivCandidate3 = (CircleImageView) head.findViewById(R.id.ivCandidate3);
        ivCandidate4 = (CircleImageView) head.findViewById(R.id.ivCandidate4);
        rlRecommend= (RelativeLayout) head.findViewById(R.id.rlRecommend);
        viewRecommendHead=head.findViewById(R.id.view_recommend_head);
        tvConnectSubtitle = head.findViewById(R.id.tvConnectSubtitle);
        tvGuestSubtitle = head.findViewById(R.id.tvGuestSubtitle);


        // The share-urgency path only opens the share dialog here; the weight request itself is
        // sent from onComplete after the share succeeds, using the "type" of 2 placed in map now.
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publishJobDetailResp == null) {
                    return;
                }
                // A flag of 1 means this urgency type was already used today, per the toast text,
                // and addInitData has already switched the button to its used look.
                if (publishJobDetailResp.getList().getJobDetail().getIs_can_weight_t2()==1){
                    MentionUtil.showToast(PositionDetailActivity.this,"今日已加急");
                }else{
                    map.put("type", "2");
                    showDialog(publishJobDetailResp.getList().getShare());
                }
            }
        });

        // The direct urgency path posts add_weight with type 1 straight away, and on success
        // reloads the detail so addInitData can switch the button label.
        rlHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publishJobDetailResp == null) {
                    return;
                }
                if (publishJobDetailResp.getList().getJobDetail().getIs_can_weight_t1()==1){
                    MentionUtil.showToast(PositionDetailActivity.this,"今日已加急");
                }else{
                    map.put("type", "1");
                    map.put("job_id", job_id);
                    // A failed request is silently ignored and no reload happens; a response with
                    // success other than 1 shows the server's message.
                    OkHttpUtil.post(PositionDetailActivity.this, "https://api.recruit.example/CompanyJob/add_weight", map, new OkHttpCallBack.CallBackString() {

                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            if (baseBeanResp.getSuccess() == 1) {
                                MentionUtil.showToast(PositionDetailActivity.this, "加急成功");
                                requestData();
                            } else {
                                MentionUtil.showToast(PositionDetailActivity.this, baseBeanResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                }
            }
        });

        // Passes a single pair of job id and merchant id to the job detail route, so the preview
        // shows just this job.
        head.findViewById(R.id.btnPreview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String[]> positionList = new ArrayList();
                positionList.add(new String[]{job_id,publishJobDetailResp.getList().getJobDetail()
                        .getMerchant_id()
                });
                RouterUtil.INSTANCE.routeJobDetail(PositionDetailActivity.this,positionList,false,"mine",1,"", "","",0);
            }
        });

        // The received-resume route is opened with 0 here and with 1 for the focus row below; that
        // int is the only difference between the two.
        head.findViewById(R.id.rl_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.INSTANCE.routeReceivedResume(PositionDetailActivity.this,0);

            }
        });

        head.findViewById(R.id.rl_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.INSTANCE.routeReceivedResume(PositionDetailActivity.this,1);

            }
        });

        // The store screen gets both the job id and the merchant id from the latest loaded detail.
        head.findViewById(R.id.rl_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PositionDetailActivity.this, RecruitRelevanceStoreActivity.class);
                intent.putExtra("job_id", job_id);
                intent.putExtra("merchant_id", publishJobDetailResp.getList().getJobDetail().getMerchant_id());
                startActivity(intent);
            }
        });

        // The near-people list is keyed by the position id of the loaded job, not by job_id.
        rlNearPersonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PositionDetailActivity.this, NearPeopleListActivity.class);
                intent.putExtra("position_id", publishJobDetailResp.getList().getJobDetail().getPosition_id());
                startActivity(intent);
            }
        });

        // The recent-contacts screen is scoped to this job through job_id.
        head.findViewById(R.id.rlConnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyRecentConnectActivity.Companion.startActivity(PositionDetailActivity.this, job_id);

            }
        });

        head.findViewById(R.id.rlGuest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PositionDetailActivity.this, CompanyVisitActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Every field update is inside the success check, so a failed reload keeps the previous values
     * on screen.
     */
    private void addInitData() {
        if (publishJobDetailResp.getSuccess() == 1) {

            // An empty value or one at or below 0 hides the near-people row; "5" shows "5个" and
            // reveals it. Integer.parseInt throws on a non-numeric value such as "5+".
            if (TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getNear_person_head())||
                    Integer.parseInt(publishJobDetailResp.getList().getJobDetail().getNear_person_head())<=0){
                rlNearPersonMore.setVisibility(View.GONE);
            } else {
                tvNearPersonCount.setText(publishJobDetailResp.getList().getJobDetail().getNear_person_head() + "个");
                rlNearPersonMore.setVisibility(View.VISIBLE);
            }

            if (publishJobDetailResp.getList().getJobDetail() != null) {
                position_id = publishJobDetailResp.getList().getJobDetail().getPosition_id();
                // Location and recommendations start only on the first successful load and the
                // loading toast is left for their callbacks to hide; urgency reloads hide it here
                // instead.
                if (!isLoad) {
                    isLoad = true;
                    getGps();
                } else {
                    ToastUtil.hideToast();
                }

                // The labels are only ever switched to the used-today state; no branch restores
                // the enabled label on a later reload.
                if (publishJobDetailResp.getList().getJobDetail().getIs_can_weight_t2() == 1) {
                    tvShare.setText("今日已加急");
                    ivShare.setImageDrawable(getResources().getDrawable(R.drawable.icon_urgent_share_no));
                }
                if (publishJobDetailResp.getList().getJobDetail().getIs_can_weight_t1() == 1) {
                    tvHandle.setText("今日已加急");
                    ivHandle.setImageDrawable(getResources().getDrawable(R.drawable.icon_urgent_handle_no));
                }

                tvPositionName.setText(publishJobDetailResp.getList().getJobDetail().getTitle());
                tvPositionCount.setText(publishJobDetailResp.getList().getJobDetail().getHead_count() + "名");
                // Immediately overwritten by the styled text built below; only the spannable
                // version remains visible.
                tvJiValue.setText(String.valueOf(publishJobDetailResp.getList().getJobDetail().getWeight()));
                // Integer.parseInt normalises the weight text, so "050" appears as 50; a
                // non-numeric weight throws here.
                SpannableString ss = new SpannableString("紧急度 " + Integer.parseInt(publishJobDetailResp.getList().getJobDetail().getWeight()));
                // The spans start right after "度", which is the space, and run to the end. For
                // weight 350 the text is "紧急度 350", "度" sits at index 2, and indices 3 to 7 are
                // coloured, bold and 25dp.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dz_publishrecruit_text_color)), ss.toString().indexOf("度") + 1, ss.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), ss.toString().indexOf("度") + 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(25, true), ss.toString().indexOf("度") + 1, ss.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvJiValue.setText(ss);
                tvJIContent.setText(publishJobDetailResp.getList().getJobDetail().getTitle());

                // Maps the weight onto the level bar in bands of 100: 0 or any negative gives 1,
                // 100 gives 1, 101 gives 2, 350 gives 4, and anything above 900 gives 10.
                int weight = Integer.valueOf(publishJobDetailResp.getList().getJobDetail().getWeight());

                RecruitLevelView levelView = (RecruitLevelView) findViewById(R.id.levelView);
                int level = 0;
                if (weight <= 100) {
                    level = 1;
                } else if (weight > 100 && weight <= 200) {
                    level = 2;
                } else if (weight > 200 && weight <= 300) {
                    level = 3;
                } else if (weight > 300 && weight <= 400) {
                    level = 4;
                } else if (weight > 400 && weight <= 500) {
                    level = 5;
                } else if (weight > 500 && weight <= 600) {
                    level = 6;
                } else if (weight > 600 && weight <= 700) {
                    level = 7;
                } else if (weight > 700 && weight <= 800) {
                    level = 9;
                } else if (weight > 800 && weight <= 900) {
                    level = 10;
                } else if (weight > 900) {
                    level = 10;
                }

                levelView.setSelectLevel(level);
            }
            // A resume or interview count of "0" is shown as "-" in the hint colour, while the
            // store field is compared against "-" itself. The hint colour is not reset when a
            // later value is non-zero.
            if (publishJobDetailResp.getList().getStatistics() != null) {
                if ("0".equals(publishJobDetailResp.getList().getStatistics().getResume())) {
                    tvResumeCount.setText("-");
                    tvResumeCount.setTextColor(getResources().getColor(R.color.dz_publishrecruit_text_content_hint_color));
                } else
                    tvResumeCount.setText(publishJobDetailResp.getList().getStatistics().getResume());
                if ("0".equals(publishJobDetailResp.getList().getStatistics().getInterview())) {
                    tvInterviewCount.setText("-");
                    tvInterviewCount.setTextColor(getResources().getColor(R.color.dz_publishrecruit_text_content_hint_color));
                } else
                    tvInterviewCount.setText(publishJobDetailResp.getList().getStatistics().getInterview());
                if ("-".equals(publishJobDetailResp.getList().getStatistics().getMerchant())) {
                    tvStoreContent.setText("-");
                    tvStoreContent.setTextColor(getResources().getColor(R.color.dz_publishrecruit_text_content_hint_color));
                } else
                    tvStoreContent.setText(publishJobDetailResp.getList().getStatistics().getMerchant());
            }

            // isFirst is cleared only inside the success branch, so a failed first load still lets
            // the tags be built on the next successful one.
            if (isFirst){
                if (!TextUtils.isEmpty(publishJobDetailResp.getList().getJobDetail().getWelfare_tags())) {
                    tvDefaultContact.setVisibility(View.GONE);
                    // ASCII commas are turned into full-width ones before splitting, so "五险,包吃，包住"
                    // gives three tags whichever comma the server used.
                    String[] strWelfare = publishJobDetailResp.getList().getJobDetail().getWelfare_tags().replaceAll(",", "，").split("，");
                    if (strWelfare != null && strWelfare.length > 0) {
                        addWelfares(strWelfare);
                    }
                } else {
                    tvDefaultContact.setVisibility(View.VISIBLE);
                }
            }
            isFirst=false;
        }

    }

    /**
     * False until the first successful detail load; addInitData sets it before calling getGps so
     * that location is started only once.
     */
    private boolean isLoad = false;

    //补充推荐
    private int page_id = 1;
    /**
     * Total page count, taken from the first non-empty page whose page info num is not "0"; while
     * it is 0 no placeholder is added and paging stops.
     */
    private int pageSumNew=0;
    /**
     * Backing list of dataAdapter: user rows, followed by one placeholder with a blank user id
     * while more pages remain.
     */
    private ArrayList<JobRecommendUserResp.ListBean> allUsers;
    private ArrayList<JobRecommendUserResp.ListBean> recommendUsers;
    private DataAdapter dataAdapter;
    /**
     * Set while a page request is in flight, so a placeholder row drawn several times sends only
     * one request.
     */
    private boolean isLoading = false;
    /**
     * Builds its own parameter map instead of the shared one, so only page_id, job_id when it is
     * set, and the user id are posted.
     */
    private void getRecommendData () {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page_id", page_id + "");
        if (!TextUtils.isEmpty(job_id)) {
            map.put("job_id", job_id);
        }
        map.put("user_id", RoleManager.Companion.getInstance().getUser().getUser_id());
        isLoading = true;
        OkHttpUtil.post(this, "https://api.recruit.example/Recommend/get_user_by_job_id", map, new OkHttpCallBack.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                isLoading = false;
                ToastUtil.hideToast();
            }

            @Override
            public void onResponse(String response) {
                // Both callbacks clear isLoading and hide the loading toast, which has been
                // showing since requestData's first load.
                isLoading = false;
                ToastUtil.hideToast();

                JobRecommendUserResp jobRecommendUserResp = JsonUtil.parseJsonToBean(response, JobRecommendUserResp.class);
                if (jobRecommendUserResp.getSuccess() == 1) {
                    if (jobRecommendUserResp.getList()!=null&&jobRecommendUserResp.getList().size()>0){
                        // The recommendation heading is revealed only when the first page has
                        // users.
                        if (page_id == 1) {
                            rlRecommend.setVisibility(View.VISIBLE);
                            viewRecommendHead.setVisibility(View.VISIBLE);
                        }
                        addDataRecommend(jobRecommendUserResp);
                    }else{
                        if (allUsers == null) {
                            allUsers = new ArrayList<>();
                        }
                        // The post-increment compares the old page number and then always advances
                        // it. With pageSumNew 3 and page_id 2, 3 > 2 adds a placeholder and
                        // page_id becomes 3; with pageSumNew still 0, nothing is added and paging
                        // ends.
                        if (pageSumNew > page_id++) {
                            JobRecommendUserResp.ListBean listBean = new JobRecommendUserResp.ListBean();
                            listBean.setUser_id("");
                            allUsers.add(listBean);//设置标识符
                        }

                        // Setting the adapter even with no users is what makes the header and
                        // footer appear, since the ListView shows them only once an adapter is
                        // set.
                        if (dataAdapter == null) {
                            dataAdapter = new DataAdapter(PositionDetailActivity.this, R.layout.layout_new_user_item, allUsers);
                            lvRecommend.setAdapter(dataAdapter);
                        }
                        if (page_id == 1) {
                            rlRecommend.setVisibility(View.GONE);
                            viewRecommendHead.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // A response with success other than 1 is handled the same way as an empty
                    // page.
                    if (allUsers == null) {
                        allUsers = new ArrayList<>();
                    }
                    if (pageSumNew > page_id++) {
                        JobRecommendUserResp.ListBean listBean = new JobRecommendUserResp.ListBean();
                        listBean.setUser_id("");
                        allUsers.add(listBean);//设置标识符
                    }

                    if (dataAdapter == null) {
                        dataAdapter = new DataAdapter(PositionDetailActivity.this, R.layout.layout_new_user_item, allUsers);
                        lvRecommend.setAdapter(dataAdapter);
                    }
                    if (page_id == 1) {
                        rlRecommend.setVisibility(View.GONE);
                        viewRecommendHead.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Appends one page to allUsers and keeps at most one trailing placeholder while pages remain.
     */
    private void addDataRecommend(JobRecommendUserResp jobRecommendUserResp) {
        if (recommendUsers == null) {
            recommendUsers = new ArrayList<>();
        }
        if (allUsers == null) {
            allUsers = new ArrayList<>();
        }
        // Page info is read only while pageSumNew is 0, so the count from the first usable page is
        // kept for the whole session.
        if (pageSumNew == 0 && Integer.parseInt(jobRecommendUserResp.getPageInfo().getNum()) != 0) {
            pageSumNew = jobRecommendUserResp.getPageInfo().getPageCount();
        }
        // Clearing the previous page list does not touch allUsers, because addAll copied its
        // elements into allUsers' own storage.
        recommendUsers.clear();
        // The cast needs the parsed list to be an ArrayList; the old list object is dropped here.
        recommendUsers = (ArrayList<JobRecommendUserResp.ListBean>) jobRecommendUserResp.getList();
        // ArrayAdapter uses allUsers directly as its backing list, so the direct edits to allUsers
        // below appear in the list after a notify.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(PositionDetailActivity.this, R.layout.layout_new_user_item, allUsers);
            lvRecommend.setAdapter(dataAdapter);
        }
        // When page info num was "0" on the first page, pageSumNew stays 0 and the page's users
        // are not shown.
        if (pageSumNew != 0) {
            // On page 2 and later the last row is the placeholder from the previous call; it is
            // removed before the new users go in.
            if (page_id != 1) {
                dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
            }

            allUsers.addAll(recommendUsers);
            // With pageSumNew 3: page 1 adds users plus placeholder and page_id becomes 2; page 2
            // swaps the placeholder for users plus a new placeholder; on page 3, 3 > 3 fails, no
            // placeholder is added and paging stops.
            if (pageSumNew > page_id++) {
                JobRecommendUserResp.ListBean listBean = new JobRecommendUserResp.ListBean();
                listBean.setUser_id("");
                allUsers.add(listBean);//设置标识符
            }


            // Needed because addAll and add changed allUsers without going through the adapter,
            // which would otherwise not redraw.
            dataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws one row per recommended user, and turns the trailing placeholder into a loading row
     * that requests the next page.
     */
    class DataAdapter extends ArrayAdapter<JobRecommendUserResp.ListBean> {
        private int resourceId;

        public DataAdapter(Context context, int textViewResourceId, List<JobRecommendUserResp.ListBean> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through convertView, so every branch below has to set each
            // visibility, image and listener it uses.
            final JobRecommendUserResp.ListBean bean = getItem(position);

            View view;

            if (convertView == null) {
                view = getLayoutInflater().inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }
            // The placeholder at the end: shows the loading row and asks for the next page.
            if (StringUtils.isBlank(bean.getUser_id())) {
                // getView can run several times for the same placeholder while the list scrolls or
                // relayouts; the isLoading check keeps those calls from sending duplicate
                // requests.
                if (!isLoading) {
                    getRecommendData();
                }
                // Drops the click listener a recycled user row may still carry, so tapping the
                // loading row does nothing.
                view.setOnClickListener(null);
                view.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
                return view;
            } else {
                view.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            }
            // When there is no logo, the pending Glide request is cleared first, so a recycled row
            // cannot later receive the previous user's image over the default portrait.
            if (!StringUtils.isBlank(bean.getLogo())) {
                GlideApp.with(getContext()).load(bean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.default_portrait)).diskCacheStrategy(DiskCacheStrategy.ALL).
                        into((ImageView) view.findViewById(R.id.user_logo));
            } else {
                ImageView userLogo = (ImageView) view.findViewById(R.id.user_logo);
                GlideApp.with(getContext()).clear(userLogo);
                userLogo.setImageResource(R.drawable.default_portrait);
            }
            ((TextView) view.findViewById(R.id.tv_user_name)).setText(bean.getFull_name());
            // Only the exact value "女" selects the women icon; any other value shows the men icon.
            if (StringUtils.equals("女", bean.getGender())) {
                ((CircleImageView) view.findViewById(R.id.gender)).setImageResource(R.mipmap.ic_women_select);
            } else {
                ((CircleImageView) view.findViewById(R.id.gender)).setImageResource(R.mipmap.ic_men_select);
            }
            ((TextView) view.findViewById(R.id.tv_city)).setText(bean.getSub_title());

            ((TextView) view.findViewById(R.id.worked)).setText(bean.getExpected_job_position());
            ((TextView) view.findViewById(R.id.dist)).setText(bean.getDist());
            ((TextView) view.findViewById(R.id.wages)).setText(bean.getExpected_treatment());
            // Tags are rebuilt from the same expected-position text shown in the worked field
            // above.
            showExpectTags(view, bean);
            // Opens a resume pager holding only this user's id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> positionList = new ArrayList<>();
                    positionList.add(bean.getUser_id());
                    ContainerActivity.Companion.goAndContainerFragment(
                            PositionDetailActivity.this,
                            new ResumePagerFragment(
                                    positionList,
                                    false,
                                    1,
                                    "",
                                    "",
                                    "",
                                    0,
                                    true
                            )
                            , null, null);
                }
            });

            return view;
        }

        /**
         * Splits expected positions on ASCII commas only; "服务员,收银" gives two tags. A blank value
         * returns after the tag row is emptied.
         */
        private void showExpectTags(View view, JobRecommendUserResp.ListBean bean) {
            String expectPosition = bean.getExpected_job_position();

            LinearLayout flowlayout = view.findViewById(R.id.ll_tags);
            // The row may be recycled from another user, so earlier tags are removed before the
            // blank check.
            flowlayout.removeAllViews();
            if (StringUtil.isBlank(expectPosition)) {
                return;
            }

            String[] tagArray = expectPosition.split(",");
            for (String tag : tagArray) {
                TextView tagText = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each tag gets a 5dp right margin and 5dp padding on every side.
                params.rightMargin = DimenUtils.dp2px(5);
                tagText.setBackgroundResource(R.drawable.shape_tag_bg);
                tagText.setGravity(Gravity.CENTER_VERTICAL);
                int padding = MobileUtil.dpToPx(getContext(), 5);
                tagText.setPadding(padding, padding, padding, padding);
                tagText.setTextColor(Color.parseColor("#888888"));
                tagText.setTextSize(12);
                tagText.setLayoutParams(params);
                tagText.setText(tag);
                flowlayout.addView(tagText);
            }
        }
    }

    /**
     * Kept as fields so onDestroy can stop the client and detach the callback registered in
     * getGps.
     */
    private LocationClient mLocationClient = null;
    private QuavoRioApplication quavoRioApplication;

    /**
     * Configures and starts the application's shared location client and registers one callback
     * that receives every fix until a valid one stops the client.
     */
    private void getGps() {
        quavoRioApplication = (QuavoRioApplication) PositionDetailActivity.this.getApplication();
        mLocationClient = quavoRioApplication.mLocationClient;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);  //设置定位模式（高精度模式）
        option.setCoorType("gcj02");  //设置回传坐标系
        // With a 5000 ms span the client keeps reporting every five seconds, so the callback below
        // can run many times before a valid fix stops it.
        option.setScanSpan(5000);  //设置发起定位请求的间隔<0为只定位一次>
        option.setIsNeedAddress(true);  //设置定位结果包含地址信息
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        quavoRioApplication.setOnGetGpsData(new QuavoRioApplication.OnGetGpsData() {
            @Override
            public void onGetData(BDLocation location) {
                // Fixes with no location return early. Only the first of them fetches
                // recommendations without a position and offers the settings dialog; later ones
                // are ignored.
                if (location == null ||
                        location.getLatitude() == Double.MIN_VALUE ||
                        location.getLongitude() == Double.MIN_VALUE) {
                    if (isFirstOpenDialog) {
                        getRecommendData();
                        Log.i("aab", "app.curLat = null");
                        Log.i("aab", "app.curLng = null");
                        openGpsDialog();
                        isFirstOpenDialog = false;
                    }
                    return;
                }

                // The coordinates are stored on the application so other screens can read the
                // current position.
                quavoRioApplication.curLat = location.getLatitude();
                quavoRioApplication.curLng = location.getLongitude();
                // Stopping after the first valid fix keeps the five-second updates from repeating
                // the recommendation and push-info requests.
                if (mLocationClient != null) {
                    if (mLocationClient.isStarted())
                        mLocationClient.stop();
                }
                // Saved as decimal strings, for example "30.5" and "114.3".
                PreferenceUtil.INSTANCE.putOne("current_lat", quavoRioApplication.curLat + "");
                PreferenceUtil.INSTANCE.putOne("current_lng", quavoRioApplication.curLng + "");

                Log.i("aab", "app.curLat = " + quavoRioApplication.curLat);
                Log.i("aab", "app.curLng = " + quavoRioApplication.curLng);
                // Called again after a valid fix even when a failed fix already requested
                // recommendations.
                getRecommendData();
                //保存经纬度
                String registrationID = JPushInterface.getRegistrationID(PositionDetailActivity.this);

                LinkedHashMap<String, String> stringStringHashMap = new LinkedHashMap<>();
                stringStringHashMap.put("push_id", registrationID);
                stringStringHashMap.put("platform", "android");
                stringStringHashMap.put("lat", quavoRioApplication.curLat + "");
                stringStringHashMap.put("lng", quavoRioApplication.curLng + "");
                stringStringHashMap.put("app_version", getLocalVersion());
                stringStringHashMap.put("user_id", RoleManager.Companion.getInstance().getUser().getUser_id());
                stringStringHashMap.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
                OkHttpUtil.post(PositionDetailActivity.this, "https://api.recruit.example/System/update_push_info", stringStringHashMap, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                    }
                });

                // The address is saved only when the fix includes one, which the option set above
                // asks for.
                if (location.getAddrStr() != null) {
                    PreferenceUtil.INSTANCE.putOne("address", location.getAddrStr() + "");
                }
            }
        });
    }

    //这里获取本地应用版本名
    private String getLocalVersion() {
        // Returns the app's versionName, or "" when the package lookup fails.
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The confirm action opens the general system settings screen and closes the dialog.
     */
    private void openGpsDialog() {
        myGpsDialog = new MyDialog(PositionDetailActivity.this, "提示", "您还没有开启定位，确定现在开启吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Settings.ACTION_SETTINGS);
                startActivity(it);
                myGpsDialog.dismiss();
            }
        });
        myGpsDialog.show();
    }

    /**
     * Wraps welfare tags into rows whose width budget is the screen width minus 128dp, each row
     * starting with 2dp already counted.
     */
    private void addWelfares(String[] strWelfare) {
        LinearLayout llMyWelfareContent = (LinearLayout) this.getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        llMyWelfareContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < strWelfare.length; i++) {
            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = CommonUtil.dip2px(this, 1);
            layoutParams.leftMargin = CommonUtil.dip2px(this, 1);
            layoutParams.topMargin = CommonUtil.dip2px(this, 0);
            ll.setLayoutParams(layoutParams);
            int width = CommonUtil.dip2px(this, 2);

            // Worked example at density 1 with a 480px screen: the budget is 352. Three 120px tags
            // give widths 122 and 242 for the first two; the third reaches 362, and 363 > 352, so
            // it moves to a new row.
            while (width < mWidth - CommonUtil.dip2px(this, 128) && i < strWelfare.length) {
                LinearLayout llMyWelfareItem = (LinearLayout) this.getLayoutInflater().inflate(R.layout.job_direction_welfare, null);
                WelfareView itemText = (WelfareView) llMyWelfareItem.findViewById(R.id.ItemText);
                itemText.setLeftText(strWelfare[i]);
                llMyWelfareItem.setTag(i);

                llMyWelfareItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                llMyWelfareItem.requestLayout();

                // Measuring with UNSPECIFIED gives each tag's natural width before it is attached
                // anywhere.
                llMyWelfareItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                width += llMyWelfareItem.getMeasuredWidth();
                if (width + CommonUtil.dip2px(this, 1) > mWidth - CommonUtil.dip2px(this, 128)) {
                    // the item goes to the next row, or stays alone on an empty row
                    if (ll.getChildCount() == 0) {
                        ll.addView(llMyWelfareItem);
                    } else {
                        // Moving i back one lets the for loop's i++ return to the same tag, which
                        // then starts the next row. A tag wider than the budget on an empty row
                        // stays alone there and the loop moves past it.
                        i--;
                    }
                    break;
                }
                // Once i reaches the end here, the for loop's own i++ carries it past the length
                // and both loops stop.
                i++;
                ll.addView(llMyWelfareItem);
            }

            llMyWelfareContent.addView(ll);
        }
        // Removes earlier content so that only this single tag container stays under llWelfare.
        llWelfare.removeAllViewsInLayout();
        llWelfare.addView(llMyWelfareContent);
    }



    /**
     * Builds a bottom dialog with four share targets, all carrying the title, content and link
     * from the job's share data.
     */
    private void showDialog(final PublishJobDetailResp.ListBean.ShareBean shareList) {
        View dialogView = getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyleSharePhoto);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Window settings here change only the dialog's placement and animation, not its content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Bottom gravity plus MATCH_PARENT width places the dialog along the bottom edge. These
        // attributes take effect only at onWindowAttributesChanged below.
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The first two targets both post a webpage share to the Wechat platform, adding the image
        // only when its URL is not empty.
        dialogView.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getTitle());
                sp.setText(shareList.getContent());
                sp.setUrl(shareList.getUrl());
                if (!TextUtils.isEmpty(shareList.getImgUrl())) {
                    Log.i("aab", "a");
                    sp.setImageUrl(shareList.getImgUrl());
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // The activity is registered as the listener only when a client is installed, so
                // onComplete follows only real share attempts. Without a client a toast shows and
                // the dialog stays open.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                boolean valid = wechat.isClientValid();
                if (valid) {
                    wechat.setPlatformActionListener(PositionDetailActivity.this); //设置分享事件回调
                    wechat.share(sp);
                    dialog.dismiss();
                } else {

                    Toast.makeText(PositionDetailActivity.this, "您未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogView.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getTitle());
                sp.setText(shareList.getContent());
                sp.setUrl(shareList.getUrl());
                if (!TextUtils.isEmpty(shareList.getImgUrl())) {
                    Log.i("aab", "a");
                    sp.setImageUrl(shareList.getImgUrl());
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                boolean valid = wechat.isClientValid();
                if (valid) {
                    wechat.setPlatformActionListener(PositionDetailActivity.this); //设置分享事件回调
                    wechat.share(sp);
                    dialog.dismiss();
                } else {
                    Toast.makeText(PositionDetailActivity.this, "您未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The QZone and QQ targets also set the title link and a comment, and always pass the
        // image URL, even when it is empty.
        dialogView.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getTitle());
                sp.setText(shareList.getContent());
                sp.setUrl(shareList.getUrl());
                sp.setTitleUrl(shareList.getUrl());
                sp.setComment("推荐");
                sp.setImageUrl(shareList.getImgUrl());
                Platform wechat = ShareSDK.getPlatform(QZone.NAME);
                boolean valid = wechat.isClientValid();
                if (valid) {
                    wechat.setPlatformActionListener(PositionDetailActivity.this); //设置分享事件回调
                    wechat.share(sp);
                    dialog.dismiss();
                } else {
                    Toast.makeText(PositionDetailActivity.this, "您未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogView.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setComment("推荐");
                sp.setTitle(shareList.getTitle());
                sp.setText(shareList.getContent());
                sp.setUrl(shareList.getUrl());
                sp.setTitleUrl(shareList.getUrl());
                sp.setImageUrl(shareList.getImgUrl());
                Platform wechat = ShareSDK.getPlatform(QQ.NAME);
                boolean valid = wechat.isClientValid();
                if (valid) {
                    wechat.setPlatformActionListener(PositionDetailActivity.this); //设置分享事件回调
                    wechat.share(sp);
                    dialog.dismiss();
                } else {
                    Toast.makeText(PositionDetailActivity.this, "您未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Applies the full-width, bottom-aligned attributes collected above just before the dialog
        // is shown.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dialog.show();
    }

    /**
     * Runs after a successful share. If the share urgency was already used, it only shows the
     * toast and reloads; otherwise it posts add_weight with type 2 through the shared map.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (publishJobDetailResp.getList().getJobDetail().getIs_can_weight_t2() == 1) {
            MentionUtil.showToast(PositionDetailActivity.this, "今日已加急");
            requestData();
        } else {
            map.put("type", "2");
            map.put("job_id", job_id);
            // The same request as the direct urgency button but with type 2; a failed request is
            // ignored and no reload happens.
            OkHttpUtil.post(PositionDetailActivity.this, "https://api.recruit.example/CompanyJob/add_weight", map, new OkHttpCallBack.CallBackString() {

                @Override
                public void onResponse(String response) {
                    BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                    if (baseBeanResp.getSuccess() == 1) {
                        MentionUtil.showToast(PositionDetailActivity.this, "加急成功");
                        requestData();
                    } else {
                        MentionUtil.showToast(PositionDetailActivity.this, baseBeanResp.getMsg());
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        }
    }

    /**
     * A failed share requests no urgency.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    /**
     * A cancelled share also requests no urgency.
     */
    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * The location callback is an anonymous class holding this activity; stopping the shared
     * client and clearing the callback keeps later fixes from reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        if (quavoRioApplication != null) {
            quavoRioApplication.setOnGetGpsData(null);
        }
    }

}
