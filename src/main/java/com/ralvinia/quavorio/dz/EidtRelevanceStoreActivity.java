/*
 * Shows the merchants linked to the current company as a flat list, filtered by a city and an
 * industry that the user picks from two drop-down popups. onCreate binds views, wires the header
 * buttons, starts loading the city list, the industry list and an unfiltered merchant list, then
 * builds both popups; each response handler fills shared lists and installs an adapter. Picking a
 * city or industry row stores its id and title and calls refreshData, which closes the popups,
 * updates the two header labels and reposts the merchant request with the filters and the company
 * id. initInfo flattens each response into merchantBranchDetails for DataAdapter; tapping a
 * merchant row opens its editor, and returning to the screen reloads the list.
 */
package com.ralvinia.quavorio.dz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CheckMerchantResp;
import com.ralvinia.quavorio.bean.IndustryResp;
import com.ralvinia.quavorio.bean.MerchantCityResp;
import com.ralvinia.quavorio.bean.MerchantListResp;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.refactory.ui.company.CompanyAuthActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.MyDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 企业关联门店列表，可按地区和行业筛选
 */

public class EidtRelevanceStoreActivity extends BaseNoTitleActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.btnBottomMerchantConfirm)
    TextView btnBottomMerchantConfirm;
    @BindView(R.id.treeview)
    ListView treeview;

    private DataAdapter dataAdapter;
    private Dialog phoneDialog;
    /**
     * True while the city popup is shown by the rlAllMerchant toggle; the rlAllMerchant click
     * handler reads it to decide between dismissing and showing.
     */
    private boolean isDistance = false;
    /**
     * True while the industry popup is shown by the rlSortOrder toggle; cleared whenever the city
     * toggle, the overlay or refreshData closes it.
     */
    private boolean isSortOder = false;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Flattened rows for DataAdapter: a header entry per group followed by that group's merchants.
     * The adapter is built over this same list instance, so initInfo and getData clear and refill
     * it in place.
     */
    private List<MerchantListResp.ListBean.MerchantsBean> merchantBranchDetails = new ArrayList<MerchantListResp.ListBean.MerchantsBean>();
    private MerchantListResp merchantListResp;
    private DataAdapterCity dataAdapterCity;
    private ArrayList<MerchantCityResp.ListBean> allCityItems = new ArrayList<MerchantCityResp.ListBean>();
    private ArrayList<IndustryResp.ListBean> allIndustryItems = new ArrayList<IndustryResp.ListBean>();
    @BindView(R.id.llAllCategories)
    LinearLayout llAllCategories;
    @BindView(R.id.rlSortOrder)
    RelativeLayout rlSortOrder;
    private ListView lvAllCategory;
    private PopupWindow popupWindowSortOrder;
    /**
     * Popup width used to centre the popups under their anchors; both popup builders set it to the
     * same screen width.
     */
    private int dialogWidth;
    private DataAdapterIndustry dataAdapterIndustry;
    private PopupWindow popupWindowDistance;
    private ListView lvAllCategoryNew;
    @BindView(R.id.tvSortOrder)
    TextView tvSortOrder;
    @BindView(R.id.rlAllMerchant)
    RelativeLayout rlAllMerchant;

    private int screenWidth;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.search)
    AutoCompleteTextView search;

    /**
     * Default industry label that the industry popup's dismiss listener writes back into
     * tvSortOrder.
     */
    private String orderName = "行业";
    @BindView(R.id.viewBg)
    View viewBg;
    private String city_title;
    /**
     * Filters sent by getData; both stay null until the user taps a row in the matching popup
     * list.
     */
    private String city_id, industry_id;
    private String industry_title;
    private String merchantTitle;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    private IndustryResp industryResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_relevance_store);
        ButterKnife.bind(this);
        tvTop.setText("我的企业");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Asks the server whether the company may add a merchant, and branches on the success
        // code: 1 opens the merchant editor, 2 offers the company verification screen, 3 offers a
        // call to the returned phone number. Any other code, or a failed request, shows nothing.
        btnBottomMerchantConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                // The request carries an empty parameter map, so the server's answer depends only
                // on the session sent by OkHttpUtil.
                OkHttpUtil.post(EidtRelevanceStoreActivity.this, "http://api.jobs.example/Company/check_merchant_msg", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String json) {
                        final CheckMerchantResp baseBeanResp = JsonUtil.parseJsonToBean(json, CheckMerchantResp.class);
                        // Request code 1 is not matched in onActivityResult; the list is still
                        // reloaded because onResume calls refreshData when this screen returns.
                        if (baseBeanResp.getSuccess() == 1) {
                            Intent intent = new Intent(EidtRelevanceStoreActivity.this, EditMerchantActivity.class);
                            intent.putExtra("from", "EditRelevanceStoreActivity");
                            startActivityForResult(intent, 1);
                        } else if (baseBeanResp.getSuccess() == 2) {
                            myDialog = new MyDialog(EidtRelevanceStoreActivity.this, "提示", baseBeanResp.getMsg(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(EidtRelevanceStoreActivity.this, CompanyAuthActivity.class);
                                    startActivity(intent);
                                    myDialog.dismiss();
                                }
                            });
                            myDialog.show();

                        } else if (baseBeanResp.getSuccess() == 3) {
                            phoneDialog = new MyDialog(EidtRelevanceStoreActivity.this, "提示", baseBeanResp.getMsg(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the CALL action rather than DIAL, so the number is
                                    // dialled directly instead of opening the dialler.
                                    Intent phoneIntent = new Intent(
                                            "android.intent.action.CALL", Uri.parse("tel:" + baseBeanResp.getPhone()));
                                    startActivity(phoneIntent);
                                    phoneDialog.dismiss();
                                }
                            });
                            phoneDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                    }
                });
            }
        });
        // Measured before the popups are built, because both popups use it as their width and
        // height.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        viewBg = findViewById(R.id.viewBg);
        // The dim overlay shown under an open popup; touching it closes whichever popup exists,
        // resets both flags, and returns true so the touch does not reach the views below.
        viewBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popupWindowSortOrder) {
                    popupWindowSortOrder.dismiss();
                    isSortOder = false;
                }
                if (null != popupWindowDistance) {
                    popupWindowDistance.dismiss();
                    isDistance = false;
                }
                return true;
            }
        });
        // One empty map is shared by the three start-up requests below, so none of them sends a
        // city, industry or company filter.
        LinkedHashMap map1 = new LinkedHashMap();
        OkHttpUtil.post(EidtRelevanceStoreActivity.this, "http://api.jobs.example/Company/merchant_city", map1, new OkHttpCallBack.CallBackString() {

            @Override
            public void onResponse(String response) {
                MerchantCityResp merchantCityResp = JsonUtil.parseJsonToBean(response,
                        MerchantCityResp.class);

                if (merchantCityResp.getSuccess() == 1) {
                    // A null list leaves the popup empty; a success code other than 1 is ignored
                    // the same way.
                    if (merchantCityResp.getList() != null) {
                        // Caches the whole city response under "merchant_all_city", with 86400
                        // passed as the third argument.
                        mCache.put("merchant_all_city", merchantCityResp, 86400);
                        allCityItems.addAll(merchantCityResp.getList());
                        ArrayList<MerchantCityResp.ListBean> allItems = allCityItems;
                        dataAdapterCity = new DataAdapterCity(EidtRelevanceStoreActivity.this, R.layout.recruit_store_item_left, allItems);
                        // lvAllCategoryNew is created by initPopupWindowDistance, which runs after
                        // these requests are posted, so this handler relies on that view existing
                        // when the response is handled.
                        lvAllCategoryNew.setAdapter(dataAdapterCity);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
        // Fills the industry popup the same way the city request fills the city popup, caching the
        // response under "industry_resp" and installing DataAdapterIndustry on lvAllCategory.
        OkHttpUtil.post(EidtRelevanceStoreActivity.this, "http://api.jobs.example/System/get_industry", map1, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String json) {
                industryResp = JsonUtil
                        .parseJsonToBean(json, IndustryResp.class);

                if (industryResp.getSuccess() == 1) {
                    if (industryResp.getList() != null) {
                        mCache.put("industry_resp", industryResp, 86400);
                        allIndustryItems.addAll(industryResp.getList());
                        ArrayList<IndustryResp.ListBean> allItemsIndustry = allIndustryItems;
                        dataAdapterIndustry = new DataAdapterIndustry(EidtRelevanceStoreActivity.this, R.layout.recruit_store_item_left, allItemsIndustry);
                        lvAllCategory.setAdapter(dataAdapterIndustry);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
        // Initial unfiltered merchant load; onResume then calls refreshData, which posts the same
        // request again with the filters and company id, and whichever answer arrives last sets
        // the list.
        OkHttpUtil.post(EidtRelevanceStoreActivity.this, "http://api.jobs.example/Company/merchant_list_for_city", map1, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                merchantListResp = JsonUtil
                        .parseJsonToBean(response, MerchantListResp.class);
                if (merchantListResp.getSuccess() == 1) {
                    if (merchantListResp.getList() != null) {
                        if (merchantBranchDetails != null)
                            merchantBranchDetails.clear();
                        initInfo(merchantListResp);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
        // The popups must be built before any header click or response handler uses
        // popupWindowDistance, popupWindowSortOrder or their list views.
        dealEvent();
        initPopupWindowDistance();
        initPopupWindowSortOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from a merchant row's editor, started with request code 2 and finished
        // with result code 2 plus data, triggers this refresh; onResume then reloads once more.
        if (requestCode == 2 && data != null) {
            if (resultCode == 2) {
                refreshData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Flattens grouped merchants into merchantBranchDetails. For groups A with merchants m1, m2
     * and B with m3, the list becomes A-header, m1, m2, B-header, m3, and headers sit at positions
     * 0 and 3. An empty or null list hides the ListView instead.
     */
    private void initInfo(MerchantListResp merchantListResp) {
        if (merchantListResp.getList() != null && merchantListResp.getList().size() > 0) {
            for (int i = 0; i < merchantListResp.getList().size(); i++) {
                // The header row is a blank MerchantsBean whose only set field is parentName;
                // DataAdapter tells header rows from merchants by whether parentName is empty.
                MerchantListResp.ListBean.MerchantsBean listBean = new MerchantListResp.ListBean.MerchantsBean();
                listBean.setParentName(merchantListResp.getList().get(i).getTitle());
                merchantBranchDetails.add(listBean);
                for (int j = 0; j < merchantListResp.getList().get(i).getMerchants().size(); j++) {
                    // Copies each merchant's address into the field set by setParengettCity before
                    // the merchant is appended.
                    merchantListResp.getList().get(i).getMerchants().get(j).setParengettCity(merchantListResp.getList().get(i).getMerchants().get(j).getAddress());
                    merchantBranchDetails.add(merchantListResp.getList().get(i).getMerchants().get(j));
                }
            }
            // Rebuilds the city adapter over allCityItems on every merchant load, which also
            // resets its highlighted row to none.
            dataAdapterCity = new DataAdapterCity(EidtRelevanceStoreActivity.this, R.layout.recruit_store_item_left, allCityItems);
            lvAllCategoryNew.setAdapter(dataAdapterCity);
            // A new adapter is created on each load rather than calling notifyDataSetChanged on
            // the old one.
            dataAdapter = new DataAdapter(EidtRelevanceStoreActivity.this, R.layout.related_sub_merchant_list_item,
                    merchantBranchDetails);
            treeview.setAdapter(dataAdapter);
            treeview.setVisibility(View.VISIBLE);
        } else {
            treeview.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the two header toggles. Each first closes the other popup and clears its flag, so at
     * most one popup is open at a time, then flips its own popup and swaps the arrow icons and
     * colours of both labels.
     */
    private void dealEvent() {
        rlAllMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免与第二次弹窗重叠
                isSortOder = false;
                if (popupWindowSortOrder != null) {
                    popupWindowSortOrder.dismiss();
                }
                // A second tap on an already open city popup closes it; its dismiss listener
                // restores the arrow and hides the overlay.
                if (isDistance) {
                    popupWindowDistance.dismiss();
                    isDistance = false;
                } else {
                    int xPos = 0;
                    // The x offset is (screenWidth - dialogWidth) / 2, which is 0 because
                    // dialogWidth equals screenWidth, for example (1080 - 1080) / 2 = 0; the y
                    // offset is the variable named xPos, also 0.
                    popupWindowDistance.showAsDropDown(v, (screenWidth - dialogWidth) / 2,
                            xPos);
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_new, 0);
                    tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
                    tvArea.setTextColor(getResources().getColor(R.color.default_highlight_color));
                    tvSortOrder.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                    isDistance = true;
                    viewBg.setVisibility(View.VISIBLE);
                }
            }
        });


        rlSortOrder.setOnClickListener(new View.OnClickListener() {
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
                    int xPos = 0;
                    // Same centring as the city popup; the overlay is shown so touches outside the
                    // popup close it.
                    popupWindowSortOrder.showAsDropDown(v, (screenWidth - dialogWidth) / 2, xPos);
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
                    tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_new, 0);
                    tvArea.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                    tvSortOrder.setTextColor(getResources().getColor(R.color.default_highlight_color));
                    isSortOder = true;
                    viewBg.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    // 商户列表数据适配器
    class DataAdapter extends ArrayAdapter<MerchantListResp.ListBean.MerchantsBean> {
        int resourceId;

        LayoutInflater inflater;

        /**
         * The inflater is taken by casting the context to Activity, so this adapter needs an
         * Activity context.
         */
        public DataAdapter(Context context, int textViewResourceId, List<MerchantListResp.ListBean.MerchantsBean> object) {
            super(context, textViewResourceId, object);
            resourceId = textViewResourceId;
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows can be headers or merchants; views are recycled, so every branch below resets
            // the visibility of both sections.
            final MerchantListResp.ListBean.MerchantsBean bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            // ViewHolder.get is used for each lookup on the recycled row; tvCategory is looked up
            // but not written here.
            TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
            TextView tvMerchantName = ViewHolder.get(convertView, R.id.tvMerchantName);
            TextView btnMerchantAddress = ViewHolder.get(convertView, R.id.btnMerchantAddress);
            ImageView ivTitleSelection = ViewHolder.get(convertView, R.id.ivTitleSelection);
            ImageView ivPositionPhoto = ViewHolder.get(convertView, R.id.ivPositionPhoto);
            ImageView ivContentSelection = ViewHolder.get(convertView, R.id.ivContentSelection);
            RelativeLayout rlContent = (RelativeLayout) ViewHolder.get(convertView, R.id.rlContent);
            RelativeLayout rlTitle = (RelativeLayout) ViewHolder.get(convertView, R.id.rlTitle);

            // Selection icons stay hidden on every row, since this list only opens editors.
            ivTitleSelection.setVisibility(View.GONE);
            ivContentSelection.setVisibility(View.GONE);

            // The logo is requested for every row, including header rows, whose beans are created
            // without a logo.
            Glide.with(EidtRelevanceStoreActivity.this).load(bean.getLogo()).into(ivPositionPhoto);

            // Opens the merchant editor for this row with request code 2, the code
            // onActivityResult checks before refreshing.
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EidtRelevanceStoreActivity.this, EditMerchantActivity.class);
                    intent.putExtra("merchant_id", bean.getMerchant_id());
                    startActivityForResult(intent, 2);
                }
            });
            // An empty parentName marks a real merchant, which shows its title and address.
            if (TextUtils.isEmpty(bean.getParentName())) {
                tvMerchantName.setText(bean.getTitle());
                btnMerchantAddress.setText(bean.getAddress());
                rlTitle.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
            } else {
                rlTitle.setVisibility(View.GONE);
                rlContent.setVisibility(View.GONE);
            }
            return convertView;
        }
    }


    // 行業剌數據適配器
    class DataAdapterIndustry extends ArrayAdapter<IndustryResp.ListBean> {
        int resourceId;
        /**
         * Row position to highlight; -1 means no row is highlighted until setSelectItem is called.
         */
        private int selectItem = -1;
        LayoutInflater inflater;

        public DataAdapterIndustry(Context context, int textViewResourceId, List<IndustryResp.ListBean> object) {
            super(context, textViewResourceId, object);
            resourceId = textViewResourceId;
            inflater = EidtRelevanceStoreActivity.this.getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final IndustryResp.ListBean item = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlOrderRoot = ViewHolder.get(convertView, R.id.rlOrderRoot);
            tvCategory.setText(item.getTitle());
            // Compared against position, so the highlight follows the row index rather than a
            // particular industry.
            if (position == selectItem) {
                tvCategory.setTextColor(getResources().getColor(R.color.default_highlight_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.select_item_default_font_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.bg_default_color));
            }
            // Stores the tapped industry as the filter and reloads; refreshData also closes this
            // popup and writes the title into the header.
            rlOrderRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    industry_id = item.getIndustry_id();
                    industry_title = item.getTitle();

                    refreshData();
                }
            });
            return convertView;
        }

        public void setSelectItem(final int i) {
            selectItem = i;

        }
    }

    // 地點剌數據適配器
    class DataAdapterCity extends ArrayAdapter<MerchantCityResp.ListBean> {
        int resourceId;
        /**
         * Row index to highlight; -1 leaves every row in the default colours.
         */
        private int selectItem = -1;
        LayoutInflater inflater;

        public DataAdapterCity(Context context, int textViewResourceId, List<MerchantCityResp.ListBean> object) {
            super(context, textViewResourceId, object);
            resourceId = textViewResourceId;
            inflater = EidtRelevanceStoreActivity.this.getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MerchantCityResp.ListBean item = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlOrderRoot = ViewHolder.get(convertView, R.id.rlOrderRoot);
            tvCategory.setText(item.getTitle());
            if (position == selectItem) {
                tvCategory.setTextColor(getResources().getColor(R.color.default_highlight_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.select_item_default_font_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.bg_default_color));
            }
            // Stores the tapped city as the filter and reloads through refreshData, which puts
            // city_title into tvArea.
            rlOrderRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    city_id = item.getCity_id();
                    city_title = item.getTitle();
                    refreshData();
                }
            });
            return convertView;
        }

        public void setSelectItem(final int i) {
            selectItem = i;

        }
    }

    /**
     * Builds the city popup and the list view that the city response handler and initInfo fill.
     * The popup is square, one screen width on each side, and not focusable.
     */
    private void initPopupWindowDistance() {
        View myView = getLayoutInflater().inflate(R.layout.show_sort_dialog_style_new, null, false);
        lvAllCategoryNew = (ListView) myView.findViewById(R.id.lvAllCategoryNew);
        popupWindowDistance = new PopupWindow(myView, screenWidth,
                screenWidth, false);
        // A background drawable is set on the popup, which PopupWindow uses to draw its window and
        // handle outside touches.
        popupWindowDistance.setBackgroundDrawable(new BitmapDrawable());
        popupWindowDistance.setAnimationStyle(R.anim.slide_in_top);
        dialogWidth = popupWindowDistance.getWidth();
        // Restores the city label's down arrow and default colour and hides the overlay whenever
        // this popup closes, whatever closed it.
        popupWindowDistance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
                tvArea.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                viewBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the industry popup like the city popup; its list view is filled by the industry
     * response handler.
     */
    private void initPopupWindowSortOrder() {
        View myView = getLayoutInflater().inflate(R.layout.show_sort_dialog_style, null, false);
        lvAllCategory = (ListView) myView.findViewById(R.id.lvAllCategory);
        //手機寬
        popupWindowSortOrder = new PopupWindow(myView, screenWidth,
                screenWidth, false);
        popupWindowSortOrder.setBackgroundDrawable(new BitmapDrawable());
        popupWindowSortOrder.setAnimationStyle(R.anim.slide_in_top);
        // Overwrites the value set by initPopupWindowDistance with the same screen width, so the
        // centring offset stays 0.
        dialogWidth = popupWindowSortOrder.getWidth();
        // On close, resets the label text to orderName as well as its arrow and colour, and hides
        // the overlay.
        popupWindowSortOrder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
                tvSortOrder.setText(orderName);
                tvSortOrder.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                viewBg.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Closes both popups before writing the labels: the industry popup's dismiss listener resets
     * tvSortOrder to orderName, so a chosen industry title written before the dismiss would be
     * overwritten.
     */
    private void refreshData() {
        if (popupWindowSortOrder != null)
            popupWindowSortOrder.dismiss();
        if (popupWindowDistance != null)
            popupWindowDistance.dismiss();
        isDistance = false;
        isSortOder = false;
        // With no city chosen yet, for example on the first onResume, the label falls back to the
        // default "地区" text.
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

    /**
     * Indirection kept between the label refresh and the network load; it only calls getData.
     */
    private void refData() {
        getData();
    }

    /**
     * Posts the filtered merchant request with the city, the industry and the current company's
     * id. Both filter ids may be null until chosen.
     */
    private void getData() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("city_id", city_id);
        map.put("industry_id", industry_id);
        // Reads the company id from RoleManager on every call, so a company must already be loaded
        // there when this screen refreshes.
        map.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
        OkHttpUtil.post(EidtRelevanceStoreActivity.this, "http://api.jobs.example/Company/merchant_list_for_city", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                merchantListResp = JsonUtil
                        .parseJsonToBean(response, MerchantListResp.class);
                // Only a success code of 1 with a non-null list replaces the rows; other answers
                // and failures leave the previous list on screen.
                if (merchantListResp.getSuccess() == 1) {
                    if (merchantListResp.getList() != null) {
                        if (merchantBranchDetails != null)
                            merchantBranchDetails.clear();
                        initInfo(merchantListResp);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }
}
