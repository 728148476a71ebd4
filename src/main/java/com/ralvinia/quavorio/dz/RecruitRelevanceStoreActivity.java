/*
 * Lets a recruiter pick which stores a job is linked to, then hands the chosen ids and titles back
 * to the caller. onCreate reads the pre-selected ids from the launching intent and builds the two
 * popups for area and industry. It also sends three requests, for cities, industries and the store
 * list. Store responses pass through initInfo, which flattens grouped stores into
 * merchantBranchDetails and ticks pre-selected ones. Picking an area or industry row stores the
 * filter and calls refreshData, then getData re-requests the store list. Every tap on a store
 * recomputes merchantIndex and merchantTitle through showRelatedMerchantCount, which the confirm
 * button returns as the result.
 */
package com.ralvinia.quavorio.dz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.IndustryResp;
import com.ralvinia.quavorio.bean.MerchantCityResp;
import com.ralvinia.quavorio.bean.MerchantListResp;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 招聘----关联门店
 */
public class RecruitRelevanceStoreActivity extends BaseNoTitleActivity {
    /**
     * The annotated views below are filled in by ButterKnife.bind in onCreate, so they are null
     * until that call has run.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.treeview)
    ListView treeview;
    @BindView(R.id.llAllCategories)
    LinearLayout llAllCategories;
    /**
     * These two lists live inside the popup layouts rather than the activity layout, so they are
     * assigned only by initPopupWindowSortOrder and initPopupWindowDistance.
     */
    private ListView lvAllCategory, lvAllCategoryNew;
    // 兼职(职位)id
    private String jobID;
    // 排序popupwindow用到的变量
    private int screenWidth;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.rlAllMerchant)
    RelativeLayout rlAllMerchant;
    @BindView(R.id.tvSortOrder)
    TextView tvSortOrder;
    @BindView(R.id.rlSortOrder)
    RelativeLayout rlSortOrder;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.btnBottomMerchantConfirm)
    TextView btnBottomMerchantConfirm;
    //门店
    private MerchantListResp merchantListResp;
    //行业
    private IndustryResp industryResp;
    //行业名称
    private String orderName = "行业";

    /**
     * popupWindowDistance holds the area (city) list and popupWindowSortOrder holds the industry
     * list; both are created once in onCreate and then reused.
     */
    private PopupWindow popupWindowDistance, popupWindowSortOrder;
    /**
     * Set to the popup width, which is screenWidth, so the drop-down x offset (screenWidth -
     * dialogWidth) / 2 works out to 0.
     */
    private int dialogWidth;
    /**
     * isDistance and isSortOder record whether each popup is showing, so a second tap on the same
     * header closes it instead of reopening it.
     */
    private boolean isDistance = false;
    private boolean isSortOder = false;
    /**
     * Flattened rows for the store ListView: a header bean carrying only parentName for each
     * group, followed by that group's merchant beans.
     */
    private List<MerchantListResp.ListBean.MerchantsBean> merchantBranchDetails = new ArrayList<>();
    private DataAdapter dataAdapter;
    /**
     * The city and industry adapters are created when their responses arrive, and the city adapter
     * is created again on every initInfo.
     */
    private DataAdapterCity dataAdapterCity;
    private DataAdapterIndustry dataAdapterIndustry;
    /**
     * allCityItems and allIndustryItems only ever grow through addAll, once per successful
     * response.
     */
    private ArrayList<MerchantCityResp.ListBean> allCityItems = new ArrayList<>();
    private ArrayList<IndustryResp.ListBean> allIndustryItems = new ArrayList<>();

    //   申请职位，已选择的门店id，用逗号分割
    private String[] merchant_ids;
    private String merchantIndex;//门店id
    private String merchantTitle;//门店title
    // 行业
    private String industry_id;
    /**
     * industry_title and city_title are set by the popup row clicks and become the header labels
     * in refreshData; when empty, the defaults are shown instead.
     */
    private String industry_title;
    // 地区
    private String city_id;
    private String city_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_relevance_store);

        // Must run before any bound view is touched, because every @BindView field stays null
        // until this call.
        ButterKnife.bind(this);

        // 初始化标题
        tvTop.setText("关联企业");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitRelevanceStoreActivity.this.finish();
            }
        });
        // The right title action is hidden and its click handler does nothing, so only back and
        // the bottom confirm button leave the screen.
        tvRight.setText("添加");
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The incoming ids are normalised before splitting, so both comma styles work: "12，15"
        // becomes "12,15" and then {"12","15"}. When the extra is null or empty, merchant_ids
        // stays null and initInfo pre-checks nothing.
        merchantIndex = getIntent().getStringExtra("merchant_id");
        if (!TextUtils.isEmpty(merchantIndex)) {
            merchantIndex = merchantIndex.replaceAll("，", ",");
            merchant_ids = merchantIndex.split(",");
        }

        btnBottomMerchantConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds merchantIndex and merchantTitle from the current check marks just
                // before they are returned, so the result always matches what is ticked on screen.
                showRelatedMerchantCount();
                mCache.put("merchant_list_resp", merchantListResp);
                Intent intent = new Intent();
                intent.putExtra("merchant_id", merchantIndex);
                intent.putExtra("merchant_title", merchantTitle);
                // Returns result code 100 with merchant_id (comma-joined ids) and merchant_title
                // (comma-joined titles), after the latest merchantListResp has been cached under
                // "merchant_list_resp".
                setResult(100, intent);
                finish();
            }
        });

        // screenWidth sizes both popups, which are square with a side equal to the screen width,
        // and feeds the drop-down offset.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        viewBg = findViewById(R.id.viewBg);
        // The dimmed backdrop swallows every touch and closes whichever popup is open; each
        // popup's dismiss listener then hides viewBg again and resets its header arrow.
        viewBg.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindowSortOrder != null) {
                    popupWindowSortOrder.dismiss();
                    isSortOder = false;
                }
                if (popupWindowDistance != null) {
                    popupWindowDistance.dismiss();
                    isDistance = false;
                }
                return true;
            }
        });

        // The three requests below fill the city list, the industry list and the store list. Their
        // callbacks write into lvAllCategoryNew and lvAllCategory, which exist only after the init
        // popup calls at the end of onCreate.
        OkHttpUtil.post(RecruitRelevanceStoreActivity.this,
                "http://api.recruit.example/Company/merchant_city", map,
                new OkHttpCallBack.CallBackString() {

                    @Override
                    public void onFailure(Call arg0, Exception arg1) {
                    }

                    @Override
                    public void onResponse(String json) {

                        MerchantCityResp resp = JsonUtil.parseJsonToBean(
                                json, MerchantCityResp.class);
                        if (resp != null && resp.getSuccess() == 1
                                && resp.getList() != null) {
                            // The city list is cached under "merchant_all_city" with an extra
                            // argument of 86400 before its rows are shown.
                            mCache.put("merchant_all_city", resp, 86400);
                            allCityItems.addAll(resp.getList());
                            // The city list shows allCityItems, and initInfo later swaps in a
                            // fresh adapter over the same list.
                            dataAdapterCity = new DataAdapterCity(RecruitRelevanceStoreActivity.this, R.layout.recruit_store_item_left, allCityItems);
                            lvAllCategoryNew.setAdapter(dataAdapterCity);
                        }
                    }

                });

        // 获取行业
        OkHttpUtil.post(RecruitRelevanceStoreActivity.this,
                "http://api.recruit.example/System/get_industry", map,
                new OkHttpCallBack.CallBackString() {

                    @Override
                    public void onFailure(Call arg0, Exception arg1) {
                    }

                    @Override
                    public void onResponse(String json) {

                        // The result is kept in the industryResp field and cached under
                        // "industry_resp" before allIndustryItems is filled.
                        industryResp = JsonUtil.parseJsonToBean(json,
                                IndustryResp.class);
                        if (industryResp != null && industryResp.getSuccess() == 1 && industryResp.getList() != null) {
                            mCache.put("industry_resp", industryResp, 86400);
                            allIndustryItems.addAll(industryResp.getList());
                            dataAdapterIndustry = new DataAdapterIndustry(RecruitRelevanceStoreActivity.this, R.layout.recruit_store_item_left, allIndustryItems);
                            lvAllCategory.setAdapter(dataAdapterIndustry);
                        }
                    }

                });

        // 获取门店
        OkHttpUtil.post(RecruitRelevanceStoreActivity.this,
                "http://api.recruit.example/Company/merchant_list_for_city", map,
                new OkHttpCallBack.CallBackString() {

                    @Override
                    public void onFailure(Call arg0, Exception arg1) {
                    }

                    @Override
                    public void onResponse(String json) {

                        // The field itself is overwritten here even when the check below fails,
                        // unlike getData, which assigns it only after a successful parse.
                        merchantListResp = JsonUtil.parseJsonToBean(json,
                                MerchantListResp.class);
                        if (merchantListResp != null && merchantListResp.getSuccess() == 1
                                && merchantListResp.getList() != null) {
                            // Cleared before initInfo appends to it, so rows are not duplicated
                            // when the list is rebuilt.
                            if (merchantBranchDetails != null) {
                                merchantBranchDetails.clear();
                            }
                            initInfo(merchantListResp);
                        }

                    }

                });
        // Wires the two filter headers; those handlers rely on the popups created by the next two
        // calls.
        dealEvent();
        // Besides building the popups, these two calls assign lvAllCategoryNew and lvAllCategory
        // and set dialogWidth.
        initPopupWindowDistance();
        initPopupWindowSortOrder();
    }

    /**
     * Appends to merchantBranchDetails without clearing it, so callers clear it first. For groups
     * A[m1,m2] and B[m3], the list becomes [hdrA, m1, m2, hdrB, m3], where each hdr is a new bean
     * holding only parentName. An empty group list hides the ListView.
     */
    private void initInfo(MerchantListResp merchantListResp) {

        if (merchantListResp.getList() != null && merchantListResp.getList().size() > 0) {

            for (int i = 0; i < merchantListResp.getList().size(); i++) {
                MerchantListResp.ListBean.MerchantsBean first = new MerchantListResp.ListBean.MerchantsBean();
                first.setParentName(merchantListResp.getList().get(i).getTitle());
                merchantBranchDetails.add(first);
                for (int j = 0; j < merchantListResp.getList().get(i).getMerchants().size(); j++) {
                    // Copies each merchant's address into the setParengettCity field as the
                    // merchant is added.
                    merchantListResp.getList().get(i).getMerchants().get(j).setParengettCity(merchantListResp.getList().get(i).getMerchants().get(j).getAddress());
                    // Check marks come only from merchant_ids, the ids from the launching intent.
                    // The comparison is on String.valueOf(merchant_id), so an id of 15 matches the
                    // entry "15".
                    if (merchant_ids != null && Arrays.asList(merchant_ids).contains(String.valueOf(merchantListResp.getList().get(i).getMerchants().get(j).getMerchant_id()))) {
                        merchantListResp.getList().get(i).getMerchants().get(j).setChecked(true);
                    }
                    merchantBranchDetails.add(merchantListResp.getList().get(i).getMerchants().get(j));
                }
            }

            // Updates the confirm button count and the id and title strings for the pre-checked
            // stores before the list is drawn.
            showRelatedMerchantCount();

            // A new city adapter is made on every rebuild, over the same allCityItems list, so the
            // area popup reflects whatever cities have loaded by now.
            dataAdapterCity = new DataAdapterCity(RecruitRelevanceStoreActivity.this, R.layout.recruit_store_item_left, allCityItems);
            lvAllCategoryNew.setAdapter(dataAdapterCity);

            // DataAdapter is given merchantBranchDetails itself, so the click handlers that change
            // beans in that list change the rows this adapter draws.
            dataAdapter = new DataAdapter(
                    this, R.layout.related_sub_merchant_list_item,
                    merchantBranchDetails);
            treeview.setAdapter(dataAdapter);
            treeview.setVisibility(View.VISIBLE);
        } else {
            treeview.setVisibility(View.GONE);
        }
    }

    /**
     * 显示有几家门店被关联
     */
    private int showRelatedMerchantCount() {
        // Header beans have no address, so the non-empty address test skips them and only real
        // stores are counted. With stores 3 and 7 checked, the result is merchantIndex "3,7", the
        // matching titles, a return value of 2 and a button label of "确定(2)".
        int count = 0;
        // Both strings are reset on every call, so they always mirror the current check marks
        // rather than growing across calls.
        merchantIndex = "";
        merchantTitle = "";
        for (int i = 0; i < merchantBranchDetails.size(); i++) {

            if (!TextUtils.isEmpty(merchantBranchDetails.get(i).getAddress())) {
                if (merchantBranchDetails.get(i).isChecked()) {
                    if (TextUtils.isEmpty(merchantIndex)) {
                        merchantIndex = merchantBranchDetails.get(i)
                                .getMerchant_id();
                        merchantTitle = merchantBranchDetails.get(i)
                                .getTitle();
                    } else {
                        merchantIndex += ("," + merchantBranchDetails.get(i)
                                .getMerchant_id());
                        merchantTitle += ("," + merchantBranchDetails.get(i)
                                .getTitle());
                    }
                    count++;
                }
            }
        }
        if (count == 0) {
            btnBottomMerchantConfirm.setText("确定");
        } else {
            btnBottomMerchantConfirm.setText("确定(" + count + ")");
        }
        return count;
    }

    private void dealEvent() {
        // The area header opens and closes the city popup. It first closes the industry popup, so
        // at most one popup is visible at a time.
        rlAllMerchant.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isSortOder = false;
                if (popupWindowSortOrder != null) {
                    popupWindowSortOrder.dismiss();
                }
                if (isDistance) {
                    popupWindowDistance.dismiss();
                    isDistance = false;
                } else {
                    // Opening the popup highlights the area header with an up arrow, resets the
                    // industry header, and shows viewBg so a touch outside closes the popup.
                    popupWindowDistance.showAsDropDown(v,
                            (screenWidth - dialogWidth) / 2, 0);
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_up_new, 0);
                    tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_down_new, 0);

                    tvArea.setTextColor(getResources().getColor(
                            R.color.default_highlight_color));
                    tvSortOrder.setTextColor(getResources().getColor(
                            R.color.caption_default_font_color));
                    isDistance = true;
                    viewBg.setVisibility(View.VISIBLE);
                }

            }
        });
        // Mirrors the area handler for the industry popup, with the highlight and arrow roles of
        // the two headers swapped.
        rlSortOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isDistance = false;
                if (popupWindowDistance != null) {
                    popupWindowDistance.dismiss();
                }
                if (isSortOder) {
                    popupWindowSortOrder.dismiss();
                    isSortOder = false;
                } else {
                    popupWindowSortOrder.showAsDropDown(v,
                            (screenWidth - dialogWidth) / 2, 0);
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_down_new, 0);
                    tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_up_new, 0);

                    tvArea.setTextColor(getResources().getColor(
                            R.color.caption_default_font_color));
                    tvSortOrder.setTextColor(getResources().getColor(
                            R.color.default_highlight_color));
                    isSortOder = true;
                    viewBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Draws both kinds of flattened rows. A bean with an empty parentName is a store row showing
     * name, address, logo and check icon. Any other bean is a group header showing only
     * tvCategory.
     */
    class DataAdapter extends ArrayAdapter<MerchantListResp.ListBean.MerchantsBean> {
        int resourceId;
        LayoutInflater inflater;


        public DataAdapter(Context context, int _resourceId, List<MerchantListResp.ListBean.MerchantsBean> objects) {
            super(context, _resourceId, objects);
            resourceId = _resourceId;
            // The Context is cast to Activity to get its inflater, so this adapter must be built
            // with an Activity.
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MerchantListResp.ListBean.MerchantsBean bean = getItem(position);
            //检查缓存是否存在，存在直接使用，不存在重新生成
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
            TextView tvMerchantName = ViewHolder.get(convertView,
                    R.id.tvMerchantName);
            TextView btnMerchantAddress = ViewHolder.get(convertView,
                    R.id.btnMerchantAddress);
            ImageView ivTitleSelection = ViewHolder.get(convertView,
                    R.id.ivTitleSelection);
            ImageView ivPositionPhoto = ViewHolder.get(convertView,
                    R.id.ivPositionPhoto);
            ImageView ivContentSelection = ViewHolder.get(convertView,
                    R.id.ivContentSelection);
            RelativeLayout rlContent = ViewHolder.get(convertView,
                    R.id.rlContent);
            RelativeLayout rlTitle = ViewHolder.get(convertView,
                    R.id.rlTitle);
            // Both icons are set from isChecked, but the title icon is then always hidden, so only
            // the content icon shows the selection.
            if (bean.isChecked()) {
                ivContentSelection.setImageResource(R.mipmap.img_post_success);
                ivTitleSelection.setImageResource(R.mipmap.img_post_success);
            } else {
                ivContentSelection.setImageResource(R.drawable.picture_unselected);
                ivTitleSelection.setImageResource(R.drawable.picture_unselected);
            }
            ivTitleSelection.setVisibility(View.GONE);
            Glide.with(RecruitRelevanceStoreActivity.this).load(bean.getLogo()).into(ivPositionPhoto);
            // A tap flips the bean's check, then recounts. If the count drops to 0, the bean is
            // re-checked and the button is forced to "确定(1)", so at least one store always stays
            // selected. The list is redrawn only when the tap is accepted.
            rlContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isChecked()) {
                        merchantBranchDetails.get(position).setChecked(false);
                    } else {
                        merchantBranchDetails.get(position).setChecked(true);
                    }
                    int count = showRelatedMerchantCount();
                    if (count <= 0) {
                        Toast.makeText(RecruitRelevanceStoreActivity.this, "请至少关联一个门店", Toast.LENGTH_SHORT).show();
                        merchantBranchDetails.get(position).setChecked(true);
                        btnBottomMerchantConfirm.setText("确定(1)");
                    } else {
                        dataAdapter.notifyDataSetChanged();
                    }
                }
            });
            if (TextUtils.isEmpty(bean.getParentName())) {
                tvMerchantName.setText(bean.getTitle());
                btnMerchantAddress.setText(bean.getAddress());
                rlContent.setVisibility(View.VISIBLE);
            } else {
                rlContent.setVisibility(View.GONE);
                tvCategory.setText(bean.getParentName());
            }
            return convertView;
        }
    }

    /**
     * 初始化PopupWindow,地区
     */
    private void initPopupWindowDistance() {
        // Builds the area popup and grabs its list view, which the city adapters later attach to.
        // The popup is not focusable, and its backdrop closing is handled by viewBg.
        View popView = getLayoutInflater().inflate(
                R.layout.show_sort_dialog_style_new, null, false);
        lvAllCategoryNew = (ListView) popView.findViewById(R.id.lvAllCategoryNew);

        popupWindowDistance = new PopupWindow(popView, screenWidth,
                screenWidth, false);
        // An empty BitmapDrawable gives the popup a background, which PopupWindow uses to handle
        // outside touches and dismissal.
        popupWindowDistance.setBackgroundDrawable(new BitmapDrawable());
        popupWindowDistance.setAnimationStyle(R.anim.slide_in_top);
        dialogWidth = popupWindowDistance.getWidth();

        // On dismiss, the area header goes back to a down arrow and the default colour, and viewBg
        // is hidden; the header text is left as is.
        popupWindowDistance.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.arrow_down_new, 0);
                tvArea.setTextColor(getResources().getColor(
                        R.color.caption_default_font_color));
                viewBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化PopupWindow,行业
     */
    private void initPopupWindowSortOrder() {
        // Builds the industry popup the same way as the area popup, assigning lvAllCategory for
        // the industry adapter.
        View popView = getLayoutInflater().inflate(
                R.layout.show_sort_dialog_style, null, false);
        lvAllCategory = (ListView) popView.findViewById(R.id.lvAllCategory);

        popupWindowSortOrder = new PopupWindow(popView, screenWidth,
                screenWidth, false);
        popupWindowSortOrder.setBackgroundDrawable(new BitmapDrawable());
        popupWindowSortOrder.setAnimationStyle(R.anim.slide_in_top);
        dialogWidth = popupWindowSortOrder.getWidth();

        popupWindowSortOrder.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.arrow_down_new, 0);
                // On dismiss, the industry header shows the chosen industry title, or orderName
                // ("行业") when none is chosen.
                tvSortOrder.setText(TextUtils.isEmpty(industry_title) ? orderName : industry_title);
                tvSortOrder.setTextColor(getResources().getColor(
                        R.color.caption_default_font_color));
                viewBg.setVisibility(View.GONE);
            }
        });
    }

    // popupwindow刷新数据
    private void refreshData() {
        // Closes both popups and clears both open flags, relabels the two headers from the chosen
        // titles or their defaults, and then reloads the stores.
        if (popupWindowSortOrder != null) {
            popupWindowSortOrder.dismiss();
        }
        if (popupWindowDistance != null) {
            popupWindowDistance.dismiss();
        }
        isDistance = false;
        isSortOder = false;
        if (!TextUtils.isEmpty(city_title)) {
            tvArea.setText(city_title);
        } else {
            tvArea.setText("地区");
        }
        if (!TextUtils.isEmpty(industry_title)) {
            tvSortOrder.setText(industry_title);
        } else {
            tvSortOrder.setText("行业");
        }
        refData();
    }

    // popupwindow页面更新之后进行刷新数据
    private void refData() {
        getData();
    }

    private void getData() {

        // The request carries the current filters. city_id and industry_id stay null until a row
        // in the matching popup is tapped. company_id is read from RoleManager's current company.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("city_id", city_id);
        map.put("industry_id", industry_id);
        map.put("job_id", jobID);
        map.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
        OkHttpUtil.post(RecruitRelevanceStoreActivity.this,
                "http://api.recruit.example/Company/merchant_list_for_city", map,
                new OkHttpCallBack.CallBackString() {

                    @Override
                    public void onFailure(Call arg0, Exception arg1) {

                    }

                    @Override
                    public void onResponse(String json) {
                        MerchantListResp resp = JsonUtil.parseJsonToBean(json,
                                MerchantListResp.class);
                        // Only a successful parse replaces merchantListResp and rebuilds the list,
                        // so a failed or empty reply leaves the current rows on screen.
                        if (resp != null && resp.getSuccess() == 1
                                && resp.getList() != null) {
                            merchantListResp = resp;
                            if (merchantBranchDetails != null) {
                                merchantBranchDetails.clear();
                            }
                            initInfo(merchantListResp);
                        }
                    }

                });
    }

    /**
     * Lists the industries in the industry popup. Tapping a row stores industry_id and
     * industry_title as the store filter and triggers refreshData, which closes the popup and
     * reloads the stores.
     */
    class DataAdapterIndustry extends ArrayAdapter<IndustryResp.ListBean> {
        int resourceId;
        LayoutInflater inflater;
        /**
         * -1 matches no position, so no row is highlighted until setSelectItem is given a valid
         * index.
         */
        private int selectItem = -1;

        public DataAdapterIndustry(Context context, int _resourceId, List<IndustryResp.ListBean> objects) {
            super(context, _resourceId, objects);
            resourceId = _resourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(int tempPosition, View convertView, ViewGroup parent) {
            final int position = tempPosition;
            final IndustryResp.ListBean item = getItem(position);

            // 检查缓存是否存在，存在直接使用，不存在重新生成
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlOrderRoot = ViewHolder.get(convertView,
                    R.id.rlOrderRoot);
            tvCategory.setText(item.getTitle());
            // The highlighted row uses the highlight text colour on white, and every other row
            // uses the default colours. Both branches set the colours, so recycled views never
            // keep a stale highlight.
            if (position == selectItem) {
                tvCategory.setTextColor(getResources().getColor(
                        R.color.default_highlight_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(
                        R.color.white));
            } else {
                tvCategory.setTextColor(getResources().getColor(
                        R.color.select_item_default_font_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(
                        R.color.bg_default_color));
            }
            rlOrderRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    industry_id = item.getIndustry_id();
                    industry_title = item.getTitle();
                    refreshData();
                }
            });
            return convertView;
        }

        public void setSelectItem(int i) {
            this.selectItem = i;
        }
    }

    /**
     * Lists the cities in the area popup, in the same way as DataAdapterIndustry. A tap stores
     * city_id and city_title, then refreshData reloads the stores for that city.
     */
    class DataAdapterCity extends ArrayAdapter<MerchantCityResp.ListBean> {
        int resourceId;
        LayoutInflater inflater;
        private int selectItem = -1;

        public DataAdapterCity(Context context, int _resourceId, List<MerchantCityResp.ListBean> objects) {
            super(context, _resourceId, objects);
            resourceId = _resourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(int tempPosition, View convertView, ViewGroup parent) {
            final int position = tempPosition;
            final MerchantCityResp.ListBean item = getItem(position);

            // 检查缓存是否存在，存在直接使用，不存在重新生成
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlOrderRoot = ViewHolder.get(convertView,
                    R.id.rlOrderRoot);
            tvCategory.setText(item.getTitle());
            // Highlighting depends only on selectItem, which starts at -1. Choosing a city changes
            // city_id, not the highlight.
            if (position == selectItem) {
                tvCategory.setTextColor(getResources().getColor(
                        R.color.default_highlight_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(
                        R.color.white));
            } else {
                tvCategory.setTextColor(getResources().getColor(
                        R.color.select_item_default_font_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(
                        R.color.bg_default_color));
            }
            rlOrderRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    city_id = item.getCity_id();
                    city_title = item.getTitle();
                    refreshData();
                }
            });
            return convertView;
        }

        public void setSelectItem(int i) {
            this.selectItem = i;
        }
    }

}
