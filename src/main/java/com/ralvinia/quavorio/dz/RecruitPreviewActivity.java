/*
 * Shows a read-only preview of one job posting, loaded from the recruitment API by the job id
 * passed in the launching intent, and lets the employer open edit screens or switch whether hiring
 * is full. Each onResume calls getData, which posts job_id to get_job_info. Its callback stores
 * the parsed JobDetailResp in the shared jobDetailResp field and then either fills the scrollable
 * content or shows the default error panel. The click handlers read that field, so they act on
 * whatever the last load stored. The full/not-full button posts to one of two endpoints and, on
 * success, reloads through dealData.
 */
package com.ralvinia.quavorio.dz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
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
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.JobDetailResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.FlowLayout;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.List;

import okhttp3.Call;

/**
 * 招聘预览
 */
public class RecruitPreviewActivity extends BaseNoTitleActivity {

    /**
     * Read once from the intent in initView and sent as the only request parameter to every
     * endpoint this screen calls; also forwarded to the store-relevance and edit screens.
     */
    private String job_id;
    private String position_id;
    /**
     * Optional title from the intent; when empty, the header falls back to the generic preview
     * title.
     */
    private String position_title;
    /**
     * Latest response from get_job_info, replaced on every load; null until the first response
     * arrives, which the click handlers must tolerate.
     */
    private JobDetailResp jobDetailResp;

    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    @BindView(R.id.rlBasicContent)
    RelativeLayout rlBasicContent;
    @BindView(R.id.rlPositionDesc)
    RelativeLayout rlPositionDesc;
    @BindView(R.id.rlRequire)
    RelativeLayout rlRequire;
    @BindView(R.id.rlWelfareBenefit)
    RelativeLayout rlWelfareBenefit;
    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.tvMerchantInfo)
    TextView tvMerchantInfo;
    @BindView(R.id.tvMerchantTitle)
    TextView tvMerchantTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rlThree)
    RelativeLayout rlThree;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.mScrollView)
    HorizontalScrollView mScrollView;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.rlOne)
    LinearLayout rlOne;
    @BindView(R.id.rlTwo)
    LinearLayout rlTwo;
    @BindView(R.id.tvJobPrice)
    TextView tvJobPrice;
    @BindView(R.id.tvJobWorkExp)
    TextView tvJobWorkExp;
    @BindView(R.id.tvJobRestTime)
    TextView tvJobRestTime;
    @BindView(R.id.tvJobWork)
    TextView tvJobWork;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.JobPriceItem)
    TextView JobPriceItem;
    @BindView(R.id.JobWorkExp)
    TextView JobWorkExp;
    @BindView(R.id.JobWorkItem)
    TextView JobWorkItem;
    @BindView(R.id.JobRestTime)
    TextView JobRestTime;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tvMerchantCount)
    TextView tvMerchantCount;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivEditMerchant)
    ImageView ivEditMerchant;
    @BindView(R.id.tvBasicContent)
    TextView tvBasicContent;
    @BindView(R.id.tvPositionDesc)
    TextView tvPositionDesc;
    @BindView(R.id.tvRequire)
    TextView tvRequire;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.llFlowLayout)
    FlowLayout llFlowLayout;
    @BindView(R.id.ivArrows)
    ImageView ivArrows;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.btnEdit)
    TextView btnEdit;
    @BindView(R.id.btnEnough)
    TextView btnEnough;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.btnFull)
    TextView btnFull;

    private Dialog dialog;
    private String btnTitle1 = "我已招满";
    private String btnTitle2 = "删除职位";

    /**
     * setContentView must run before ButterKnife.bind, and bind before initView, because initView
     * dereferences the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_preview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Extras are read here rather than in onCreate's caller, so a missing extra simply yields
        // null ids that are still posted as-is.
        job_id = getIntent().getStringExtra("job_id");
        position_id = getIntent().getStringExtra("position_id");
        position_title = getIntent().getStringExtra("position_title");
        if (!TextUtils.isEmpty(position_title)) {
            tvTop.setText(position_title);
        } else {
            tvTop.setText("招聘预览");
        }
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pre-sets the error panel text and hides its retry button; the panel only becomes visible
        // when a load returns a non-success flag.
        tvDefaultMention.setText("数据异常");
        btnDefaultMention.setVisibility(View.GONE);
        findViewById(R.id.rlMerchant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only job_id; the target screen works out the merchant list itself.
                Intent intent = new Intent(RecruitPreviewActivity.this, RecruitRelevanceStoreActivity.class);
                intent.putExtra("job_id", job_id);
                startActivity(intent);
            }
        });
        findViewById(R.id.rlThree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against tapping before any load has finished or when the job has no
                // merchant, since get(0) below would otherwise fail on an empty list.
                if (jobDetailResp == null || jobDetailResp.getList() == null || jobDetailResp.getList().getMerchant_list() == null
                        || jobDetailResp.getList().getMerchant_list().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(RecruitPreviewActivity.this, EditMerchantActivity.class);
                // Only the first merchant is editable from here, matching the first merchant shown
                // in the card filled by getData.
                intent.putExtra("merchant_id", jobDetailResp.getList().getMerchant_list().get(0).getMerchant_id());
                startActivity(intent);
            }
        });

        findViewById(R.id.btnEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecruitPreviewActivity.this, EditRecruitActivity.class);
                intent.putExtra("job_id", job_id);
                // Request code 100 is used, but the refresh after editing comes from onResume
                // calling getData, not from a result callback.
                startActivityForResult(intent, 100);
            }
        });
        btnEnough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes job_id into the shared request map, the same map getData later reuses, so
                // both requests carry the same key.
                map.put("job_id", job_id);
                // Does nothing until a load has stored a response, so an early tap is ignored
                // instead of guessing the current state.
                if (jobDetailResp != null) {
                    // Is_hcenough "0" means hiring is still open, so the tap marks it full via
                    // job_enough; any other value posts hc_not_enough to reopen it.
                    if (TextUtils.equals(jobDetailResp.getList().getIs_hcenough(), "0")) {
                        OkHttpUtil.post(RecruitPreviewActivity.this, "https://api.recruit.example/CompanyJob/job_enough", map, new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onFailure(Call call, Exception e) {
                                MentionUtil.showToast(RecruitPreviewActivity.this, "网络异常，请稍后重试");
                            }

                            @Override
                            public void onResponse(String response) {
                                dealData(response);
                            }
                        });
                    } else {
                        OkHttpUtil.post(RecruitPreviewActivity.this, "https://api.recruit.example/CompanyJob/hc_not_enough", map, new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onFailure(Call call, Exception e) {
                                MentionUtil.showToast(RecruitPreviewActivity.this, "网络异常，请稍后重试");
                            }

                            @Override
                            public void onResponse(String response) {
                                dealData(response);
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * Shared success handler for both status toggles: on success it reloads the job, so the button
     * label and state come from the server rather than being flipped locally.
     */
    private void dealData(String response) {
        BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
        if (baseBeanResp.getSuccess() == 1) {
            getData();
        } else {
            // On a server-side rejection, the server's own message is shown and the screen is left
            // unchanged.
            MentionUtil.showToast(this, baseBeanResp.getMsg());
        }
    }

    @Override
    protected void onResume() {
        // Loading here rather than only in onCreate means returning from any edit screen refreshes
        // the preview automatically.
        getData();
        super.onResume();
    }

    public void getData() {
        map.put("job_id", job_id);

        OkHttpUtil.post(this, "https://api.recruit.example/CompanyJob/get_job_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The parsed response is stored before its success flag is checked, so the click
                // handlers see even a failed response.
                jobDetailResp = JsonUtil.parseJsonToBean(response, JobDetailResp.class);
                if (jobDetailResp.getSuccess() == 1) {
                    // Success shows the content and bottom buttons and hides the error panel; the
                    // else branch below reverses all three.
                    sv.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                    rlDefault.setVisibility(View.GONE);
                    if (jobDetailResp.getList() != null) {
                        // A missing or empty photo list hides the whole photo row instead of
                        // leaving an empty strip.
                        if ((jobDetailResp.getList().getPhoto_list() != null) && (jobDetailResp.getList().getPhoto_list().size() > 0)) {
                            int size = jobDetailResp.getList().getPhoto_list().size();
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            float density = dm.density;
                            // Each photo gets 150dp plus 4dp of room, converted to pixels; e.g. 3
                            // photos at density 2.0 give 3 × 154 × 2 = 924 px, wider than most
                            // screens, so the enclosing HorizontalScrollView scrolls.
                            int gridviewWidth = (int) (size * (150 + 4) * density);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                            mGridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
                            mGridView.setColumnWidth((int) (150 * density)); // 设置列表项宽
                            mGridView.setHorizontalSpacing(0);
                            mGridView.setStretchMode(GridView.NO_STRETCH);
                            // One column per photo keeps every item in a single row; with
                            // NO_STRETCH each column stays at exactly 150dp.
                            mGridView.setNumColumns(size); // 设置列数量=列表集合数

                            List<JobDetailResp.ListBean.PhotoListBean> list = jobDetailResp.getList().getPhoto_list();
                            MAdapter adapterList = new MAdapter(RecruitPreviewActivity.this, list);
                            mGridView.setAdapter(adapterList);
                            findViewById(R.id.rlOne).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.rlOne).setVisibility(View.GONE);
                        }
                        // An empty maximum salary is shown as negotiable; otherwise the value gets
                        // a per-month yuan suffix, e.g. "8000" becomes "8000元/月".
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getBase_treatment_max())) {
                            tvJobPrice.setText(jobDetailResp.getList().getBase_treatment_max() + "元/月");
                        } else {
                            tvJobPrice.setText("面议");
                        }
                        // An empty minimum experience shows as no requirement; otherwise a years
                        // suffix is added, e.g. "2" becomes "2年".
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getWork_experience_min())) {
                            tvJobWorkExp.setText(jobDetailResp.getList().getWork_experience_min() + "年");
                        } else {
                            tvJobWorkExp.setText("不限");
                        }
                        // Empty fields here and below leave the view's previous text in place
                        // rather than clearing it.
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getRes_time())) {
                            tvJobRestTime.setText(jobDetailResp.getList().getRes_time());
                        }
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getWork_time())) {
                            tvJobWork.setText(jobDetailResp.getList().getWork_time());
                        }
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfareBenefit())) {
                            tvBasicContent.setText(jobDetailResp.getList().getWelfareBenefit());
                        }
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getDescription())) {
                            tvPositionDesc.setText(jobDetailResp.getList().getDescription());
                        }
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getRequire())) {
                            tvRequire.setText(jobDetailResp.getList().getRequire());
                        }

                        // Only the first merchant fills the card, and the address gets a
                        // work-address label in front.
                        if ((jobDetailResp.getList().getMerchant_list() != null) && (jobDetailResp.getList().getMerchant_list().size() > 0)) {
                            tvMerchantTitle.setText(jobDetailResp.getList().getMerchant_list().get(0).getFull_name());
                            tvMerchantInfo.setText(jobDetailResp.getList().getMerchant_list().get(0).getSub_title());
                            tvAddress.setText("工作地址：" + jobDetailResp.getList().getMerchant_list().get(0).getAddress());
                        }
                        // The count arrives as a string; when it is non-empty and above zero, the
                        // "view all N companies" text and the arrow appear, e.g. "4" gives
                        // 查看全部4家企业.
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getMerchantcount()) && (Integer.parseInt(jobDetailResp.getList().getMerchantcount()) > 0)) {
                            tvMerchantCount.setText("查看全部" + jobDetailResp.getList().getMerchantcount() + "家企业");
                            ivArrows.setVisibility(View.VISIBLE);
                        } else {
                            ivArrows.setVisibility(View.GONE);
                        }
                        // Clears tags from the previous load first, since getData runs on every
                        // resume and would otherwise add duplicate chips.
                        llFlowLayout.removeAllViews();
                        llFlowLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(jobDetailResp.getList().getWelfare_tags())) {
                            // ASCII commas are turned into full-width commas so both separators
                            // split the same way; e.g. "五险,包吃，包住" gives three tags.
                            String s = jobDetailResp.getList().getWelfare_tags().replaceAll(",", "，");
                            String[] split = s.split("，");
                            if ((split != null) && (split.length > 0)) {
                                for (int i = 0; i < split.length; i++) {
                                    // Each tag becomes its own styled 13sp TextView with a
                                    // wrap-content size, letting FlowLayout wrap the chips across
                                    // lines.
                                    TextView tv = new TextView(RecruitPreviewActivity.this);
                                    tv.setText(split[i]);
                                    tv.setTextSize(13);
                                    tv.setTextColor(getResources().getColor(R.color.resume_text));
                                    tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink_detail));
                                    FlowLayout.MarginLayoutParams params = new FlowLayout.MarginLayoutParams(
                                            ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                                    llFlowLayout.addView(tv, params);
                                }
                            }
                        } else {
                            llFlowLayout.setVisibility(View.GONE);
                            // With no welfare tags and no requirement text, the requirement view
                            // is reused to show that welfare is negotiable.
                            if (TextUtils.isEmpty(jobDetailResp.getList().getRequire())) {
                                tvRequire.setVisibility(View.VISIBLE);
                                tvRequire.setText("福利待遇面议");
                            }
                        }
                        // 是否满员
                        if (TextUtils.equals("0", jobDetailResp.getList().getIs_hcenough())) {
                            // The label shows the action a tap will take: open hiring offers "mark
                            // as full", full hiring offers "continue recruiting", matching the
                            // endpoint choice in the click handler.
                            btnEnough.setText("我已招满");
                            btnTitle1 = "我已招满";
                            btnTitle2 = "删除职位";
                        } else {
                            btnEnough.setText("继续招聘");
                            btnTitle1 = "继续招人";
                            btnTitle2 = "删除职位";
                        }
                    }
                } else {
                    // A non-success flag hides the content and buttons and shows the error panel
                    // set up in initView.
                    sv.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Adapter for the single-row photo grid; it holds the photo list from the latest response, and
     * a new adapter is created on every successful load.
     */
    class MAdapter extends BaseAdapter {
        private List<JobDetailResp.ListBean.PhotoListBean> list;
        LayoutInflater layoutInflater;

        public MAdapter(Context context, List<JobDetailResp.ListBean.PhotoListBean> list) {
            // The inflater is built from the enclosing activity, whatever context is passed in.
            layoutInflater = LayoutInflater.from(RecruitPreviewActivity.this);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, since photo entries carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled item views and inflates only when none is offered, so the image view
            // is looked up again on each call.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.gallery_adapter_item, null);
            }
            ImageView iv = (ImageView) convertView.findViewById(R.id.ivGallery);
            // Glide loads the photo content URL into the reused ImageView; on a recycled view this
            // new request replaces the earlier one for that target.
            GlideApp.with(RecruitPreviewActivity.this)
                    .load(list.get(position).getContent())
                    .into(iv);
            return convertView;
        }
    }
}
