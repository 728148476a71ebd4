/*
 * Shows the visitors of one job as a list that the server delivers page by page and that grows as
 * the user reaches its end. onCreate reads the job id from the intent and requests page 1. addData
 * appends each received page to allList, the adapter's backing list, and adds a placeholder row
 * with an empty user_id while more pages remain. When DataAdapter draws that placeholder it calls
 * getData for the next page, and isLoading keeps this to one request at a time. Tapping a real row
 * opens that visitor's resume, and an empty or failed first load shows the empty-state layout
 * instead.
 */
package com.ralvinia.quavorio.dz;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CompanyGuestUserResp;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.LabelViewPosition;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 岗位访客列表
 */

public class DzVisitantActivity extends BaseNoTitleActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.handle)
    ImageView handle;

    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    @BindView(R.id.aboveLayout)
    RelativeLayout aboveLayout;
    @BindView(R.id.btnDefaultMention)
    TextView btnDefaultMention;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;


    /**
     * Full-screen popup built once in initPopupWindow; onBackPressed reads it, so it has to exist
     * before the first back press.
     */
    private PopupWindow popupWindow;
    private View popView;
    /**
     * Screen width in pixels, read in onCreate; refreshLabel measures against it to decide how
     * many labels fit on one row.
     */
    private int mWidth;
    // 最后一次上下滑动条件
    private int lastY = 0;
    // 设置滑动条件
    private int height = -200;
    /**
     * These views sit inside popView and are found in initPopupWindow rather than bound by
     * ButterKnife.
     */
    private LinearLayout llRoot;
    private TextView tvSelectLifePic;
    private LinearLayout llEducationRoot;
    private TextView tvEducationHint;
    private LinearLayout llWorkExperienceRoot;
    private TextView tvWorkHint;
    private TextView tvName;
    private TextView tvAge;
    private TextView tvLocation;
    private TextView tvExperience;
    private TextView tvInfo;
    private TextView tv_selfIntroduce;
    private LinearLayout ll_label;
    private TextView tvIntent;
    private TextView tvPosition;
    private TextView tvOther;
    private TextView tvSalary;
    private TextView tvSubmitChat;
    private CircleImageView ivPhoto;
    private ImageView ivHeadBg;
    /**
     * All loaded visitors, plus at most one trailing placeholder with an empty user_id while
     * further pages remain.
     */
    private List<CompanyGuestUserResp.ListBean> allList;
    private DataAdapter dataAdapter;
    /**
     * Number of the next page to request, starting at 1; addData advances it only after it has
     * appended a page.
     */
    private int pageIndex = 1;
    /**
     * Total page count; it stays 0 until a response with a nonzero pageCount sets it, and while it
     * is 0 addData appends nothing.
     */
    private int pageSumNew = 0;
    /**
     * Job whose visitors are listed, taken from the intent extra job_id and sent as j_id with each
     * request.
     */
    private String job_id;
    /**
     * Items of the most recently received page only; allList holds the accumulated rows.
     */
    private List<CompanyGuestUserResp.ListBean> list;
    // True while a page request is in flight, so the placeholder does not request it again.
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_visitant);
        // Binding has to come before initView, which writes to tvTop and ivBack.
        ButterKnife.bind(this);
        initView();
        mWidth = CommonUtil.getScreenWidth(this);
        // The width and job id are set before getData, so the request has its j_id and rows drawn
        // later have a width to lay out against.
        job_id = getIntent().getStringExtra("job_id");
        getData();
    }

    /**
     * Posts a request for page pageIndex of job_id. A successful non-empty page goes to addData;
     * other outcomes switch between the list and the empty-state layout.
     */
    private void getData() {
        // Set before the request is sent so that placeholder redraws during the call do not send a
        // second one.
        isLoading = true;
        map.put("page_id", "" + pageIndex);
        map.put("j_id",job_id);
        OkHttpUtil.post(this, "https://api.jobs.example/CompanyJob/get_guest_by_job", map,
                new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared first, whatever the outcome, so a later redraw of the
                        // placeholder can request again.
                        isLoading = false;
                        CompanyGuestUserResp jobD = JsonUtil.parseJsonToBean(response, CompanyGuestUserResp.class);
                        // A success value of 1 with at least one item shows the list; success 1
                        // with no items, or any other success value, hides the list and shows the
                        // empty message.
                        if (jobD.getSuccess() == 1) {
                            if (jobD.getList() != null && jobD.getList().size() > 0) {
                                lv.setVisibility(View.VISIBLE);
                                rlDefault.setVisibility(View.GONE);
                                addData(jobD);
                            }else{
                                lv.setVisibility(View.GONE);
                                rlDefault.setVisibility(View.VISIBLE);
                            }
                        } else {
                            lv.setVisibility(View.GONE);
                            rlDefault.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        isLoading = false;
                        MentionUtil.showToast(DzVisitantActivity.this, "加载失败");
                        // A failure switches to the empty state only when nothing has loaded yet.
                        // Otherwise the loaded rows stay, and the placeholder can retry the next
                        // time it is drawn.
                        if (allList == null || allList.isEmpty()) {
                            lv.setVisibility(View.GONE);
                            rlDefault.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Sets the title and back button, fills in the empty-state message with its action button
     * hidden, and builds the popup.
     */
    private void initView() {

        tvTop.setText("访客记录");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lv = (ListView) findViewById(R.id.lv);
        rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
        aboveLayout = (RelativeLayout) findViewById(R.id.aboveLayout);
        btnDefaultMention = (TextView) findViewById(R.id.btnDefaultMention);
        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        tvDefaultMention.setText("暂无访客记录");
        btnDefaultMention.setVisibility(View.GONE);
        initPopupWindow();

    }

    @Override
    public void onBackPressed() {
        // An open popup takes the back press: it is dismissed and the activity stays. Back
        // finishes normally only when no popup is showing.
        if (popupWindow.isShowing()) {
            dismissPopup();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Redraws the rows when the screen comes back; the adapter is null until the first
        // successful non-empty response reaches addData.
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * Both lists are created lazily on the first call, which getData makes only with a non-empty
     * page.
     */
    private void addData(CompanyGuestUserResp jobD) {
        if (list == null) {
            list = new ArrayList<CompanyGuestUserResp.ListBean>();
        }
        if (allList == null) {
            allList = new ArrayList<CompanyGuestUserResp.ListBean>();
        }
        // The page count is worked out once as ceil(total / 10). For example, total 25 gives 24 /
        // 10 + 1 = 3 pages, and total 10 gives 1. A pageCount of 0 leaves it at 0.
        if (pageSumNew == 0 && jobD.getPageInfo().getPageCount() != 0) {
            pageSumNew = (jobD.getPageInfo().getTotal() - 1) / 10 + 1;
        }
        // Clearing the previous page's list does not affect allList, which already holds those
        // rows through addAll.
        list.clear();
        list = jobD.getList();
        // The adapter is created once over allList, so later changes to allList show up after
        // notifyDataSetChanged.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(this, R.layout.dz_person_item, allList);
            lv.setAdapter(dataAdapter);
        }
        // With no page count, nothing is appended and pageIndex is not advanced.
        if (pageSumNew == 0) {
            return;
        }
        // From page 2 on, the last row is the placeholder added by the previous call. It is
        // removed before the new rows are appended so it ends up only at the bottom.
        if (pageIndex != 1) {
            dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
        }
        allList.addAll(list);
        // The post-increment compares against the page just loaded. With 3 pages: after page 1, 3
        // > 1 adds a placeholder and pageIndex becomes 2; after page 2, 3 > 2 adds one and it
        // becomes 3; after page 3, 3 > 3 fails, so no placeholder is added and no further request
        // is triggered.
        if (pageSumNew > pageIndex++) {
            CompanyGuestUserResp.ListBean addItem = new CompanyGuestUserResp.ListBean();
            addItem.setUser_id("");
            allList.add(addItem);
        }
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Draws each visitor row from allList and turns the placeholder row into a loading footer that
     * fetches the next page.
     */
    class DataAdapter extends ArrayAdapter<CompanyGuestUserResp.ListBean> {
        int resourceId;
        LayoutInflater inflater;

        /**
         * The context has to be an Activity, since its layout inflater is obtained through a cast.
         */
        public DataAdapter(Context context, int textViewResourceId, List<CompanyGuestUserResp.ListBean> dms) {
            super(context, textViewResourceId, dms);
            resourceId = textViewResourceId;
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CompanyGuestUserResp.ListBean bean = getItem(position);
            View view;
            if (convertView == null) {
                view = inflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }

            CircleImageView ivUserHeadIcon = ViewHolder.get(view, R.id.ivUserHeadIcon);
            TextView tvName = ViewHolder.get(view, R.id.tvName);
            ImageView ivGender = ViewHolder.get(view, R.id.ivGender);
            TextView tvTime = ViewHolder.get(view, R.id.tvTime);
            TextView tvAddress = ViewHolder.get(view, R.id.tvAddress);
            TextView tvEducation = ViewHolder.get(view, R.id.tvEducation);
            TextView tvExperience = ViewHolder.get(view, R.id.tvExperience);
            TextView tvExpectHint = ViewHolder.get(view, R.id.tvExpectHint);
            TextView tvWorkedHint = ViewHolder.get(view, R.id.tvWorkedHint);
            LinearLayout llExpectLabel = ViewHolder.get(view, R.id.ll_expect_label);
            LinearLayout llWorkedLabel = ViewHolder.get(view, R.id.ll_worked_label);


            // 空 user_id 的占位项表示还有下一页，显示时加载更多
            if (TextUtils.isEmpty(bean.getUser_id())) {
                // getView may run several times for the same placeholder, for example while
                // scrolling; isLoading limits this to one request until the response or failure
                // clears it.
                if (!isLoading) {
                    getData();
                }
                view.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            }

            {
                GlideApp.with(DzVisitantActivity.this)
                        .load(bean.getLogo())
                        .into(ivUserHeadIcon);
                if (bean != null) {
                    tvName.setText(bean.getTrue_name());
                    tvTime.setText(bean.getGuest_time());
                    tvAddress.setText(bean.getCity_title());
                    tvEducation.setText(bean.getHighest_degree());
                    tvExperience.setText(bean.getWork_experience_max());
                    if (bean.getExpected_job_position() != null && bean.getExpected_job_position().size() > 0) {

                        // Only the first three expected positions are passed on, and refreshLabel
                        // may show fewer if they do not fit on one row.
                        if (bean.getExpected_job_position().size() <= 3) {
                            refreshLabel((ArrayList<CompanyGuestUserResp.ListBean.ExpectedJobPositionBean>) bean.getExpected_job_position(), llExpectLabel);
                        } else {
                            ArrayList<CompanyGuestUserResp.ListBean.ExpectedJobPositionBean> enabled = new ArrayList<CompanyGuestUserResp.ListBean.ExpectedJobPositionBean>();
                            enabled.add(bean.getExpected_job_position().get(0));
                            enabled.add(bean.getExpected_job_position().get(1));
                            enabled.add(bean.getExpected_job_position().get(2));
                            refreshLabel(enabled, llExpectLabel);
                        }
                        tvExpectHint.setVisibility(View.GONE);
                    } else {
                        tvExpectHint.setVisibility(View.VISIBLE);
                    }
                    if (bean.getWork_job_position() != null && bean.getWork_job_position().size() > 0) {
                        if (bean.getWork_job_position().size() <= 3) {
                            refreshLabel((ArrayList) bean.getWork_job_position(), llWorkedLabel);
                        } else {
                            ArrayList enabled = new ArrayList<>();
                            enabled.add(bean.getWork_job_position().get(0));
                            enabled.add(bean.getWork_job_position().get(1));
                            enabled.add(bean.getWork_job_position().get(2));
                            refreshLabel(enabled, llWorkedLabel);
                        }
                        tvWorkedHint.setVisibility(View.GONE);
                    } else {
                        tvWorkedHint.setVisibility(View.VISIBLE);
                    }
                    // Only the exact value 男 picks the male icon; an empty, null or any other
                    // value shows the female icon.
                    if (!TextUtils.isEmpty(bean.getGender()) && TextUtils.equals(bean.getGender(), "男")) {
                        ivGender.setImageResource(R.drawable.friendinfo_male);
                    } else {
                        ivGender.setImageResource(R.drawable.friendinfo_female);
                    }
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The placeholder row has no user to open, so a tap on it does nothing.
                        if (TextUtils.isEmpty(bean.getUser_id())) {
                            return;
                        }
                        // The resume screen receives a one-element id list holding this visitor's
                        // id.
                        List<String> ids = new ArrayList<>();
                        ids.add(bean.getUser_id());
                        ContainerActivity.Companion.goAndContainerFragment(DzVisitantActivity.this, new ResumePagerFragment(
                                ids,false,1,"","","",0,true),null,null);
                    }
                });

            }
            return view;
        }

        /**
         * Replaces the children of linearLayout with one horizontal row of position labels. Labels
         * are added in order until the next one would push the running width past the screen width
         * less 44dp.
         */
        private void refreshLabel(ArrayList<CompanyGuestUserResp.ListBean.ExpectedJobPositionBean> keywordNames, LinearLayout linearLayout) {

            LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.jobd_content_layout, null);
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int w = 0;
            if (keywordNames.size() > 0) {
                LinearLayout ll1 = new LinearLayout(DzVisitantActivity.this);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = CommonUtil.dip2px(DzVisitantActivity.this, 1);
                lp.leftMargin = CommonUtil.dip2px(DzVisitantActivity.this, 1);
                lp.topMargin = CommonUtil.dip2px(DzVisitantActivity.this, 0);
                ll1.setLayoutParams(lp);
                // w starts at 2dp for ll1's left and right margins of 1dp each, then adds each
                // label's measured width.
                w = CommonUtil.dip2px(DzVisitantActivity.this, 2);
                int i = 0;
                // 只放得下一行的标签，超出宽度即停止
                for (; w < mWidth - CommonUtil.dip2px(DzVisitantActivity.this, 44) && i < keywordNames.size(); i++) {
                    LinearLayout ll2 = (LinearLayout) inflater.inflate(R.layout.position_text, null);
                    LabelViewPosition l1 = (LabelViewPosition) ll2.findViewById(R.id.ItemText);
                    l1.setLeftText(keywordNames.get(i).getPosition());
                    // Only a highlight value of "1" gets the highlighted background; the else
                    // branch resets it, because label views are inflated fresh each time.
                    if (TextUtils.equals(keywordNames.get(i).getHighlight(), "1")) {
                        l1.setLeftTextBg(true);
                    } else {
                        l1.setLeftTextBg(false);
                    }
                    ll2.setTag(i);

                    ll2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ll2.requestLayout();
                    // Measuring with UNSPECIFIED gives the label's natural width before it is
                    // attached anywhere, which is what the fit test needs.
                    ll2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    w += ll2.getMeasuredWidth();
                    // At density 3 on a 1080px screen the limit is 948px. Starting from 6, labels
                    // of 300px reach 306, 606 and 906, and each sum plus 3 stays within 948, so
                    // all three fit. If the third were 400px it would reach 1006, so it is dropped
                    // along with any labels after it.
                    if (w + CommonUtil.dip2px(DzVisitantActivity.this, 1) > mWidth - CommonUtil.dip2px(DzVisitantActivity.this, 44)) {
                        break;
                    }
                    ll1.addView(ll2);
                }
                ll.addView(ll1);
            }
            // Old labels are removed first because a recycled row view still holds the labels of
            // the bean it showed before.
            linearLayout.removeAllViewsInLayout();
            linearLayout.addView(ll);
        }

    }

    private void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Inflates pop_main once into a full-screen, non-focusable popup with a translucent dark
     * backdrop, and stores its child views in fields so they can be filled in later.
     */
    private void initPopupWindow() {

        popView = getLayoutInflater().inflate(R.layout.pop_main, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        ColorDrawable cd = new ColorDrawable(0xbb000000);
        popupWindow.setBackgroundDrawable(cd);

        RelativeLayout rlHead = (RelativeLayout) popView.findViewById(R.id.rlHead);
        llRoot = (LinearLayout) popView.findViewById(R.id.llRoot);
        tvSelectLifePic = (TextView) popView.findViewById(R.id.tvSelectLifePic);

        llEducationRoot = (LinearLayout) popView.findViewById(R.id.llEducationRoot);
        tvEducationHint = (TextView) popView.findViewById(R.id.tvEducationHint);

        llWorkExperienceRoot = (LinearLayout) popView.findViewById(R.id.llWorkExperienceRoot);
        tvWorkHint = (TextView) popView.findViewById(R.id.tvWorkHint);

        tvName = (TextView) popView.findViewById(R.id.tvName);
        tvAge = (TextView) popView.findViewById(R.id.tvAge);
        tvLocation = (TextView) popView.findViewById(R.id.tvLocation);
        tvExperience = (TextView) popView.findViewById(R.id.tvExperience);

        tvInfo = (TextView) popView.findViewById(R.id.tvInfo);
        tv_selfIntroduce = (TextView) popView.findViewById(R.id.tv_selfIntroduce);

        ll_label = (LinearLayout) popView.findViewById(R.id.ll_label);

        tvIntent = (TextView) popView.findViewById(R.id.tvIntent);
        tvPosition = (TextView) popView.findViewById(R.id.tvPosition);

        tvOther = (TextView) popView.findViewById(R.id.tvOther);
        tvSalary = (TextView) popView.findViewById(R.id.tvSalary);

        tvSubmitChat = (TextView) popView.findViewById(R.id.tvSubmitChat);
        ivPhoto = (CircleImageView) popView.findViewById(R.id.ivPhoto);
        ivHeadBg = (ImageView) popView.findViewById(R.id.ivHeadBg);


        // Tapping the header area closes the popup.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        ScrollView sv = (ScrollView) popView.findViewById(R.id.sv);
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift is checked. It dismisses the popup when the scroll position
                // is both lower than at the previous lift and below height (-200), then records
                // the position as lastY. Returning false leaves the scrolling itself to the
                // ScrollView.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (v.getScrollY() < lastY && v.getScrollY() < height) {
                        dismissPopup();
                    }
                    lastY = v.getScrollY();
                }
                return false;
            }
        });

        ivHeadBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

}
