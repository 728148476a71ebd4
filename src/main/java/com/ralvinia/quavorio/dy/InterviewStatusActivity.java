/*
 * Shows one interview invitation, identified by the "interview_id" intent extra, and lets the user
 * accept it, give it up with a chosen note, or open a chat with the company. onCreate sends two
 * posts with the shared request map. One fetches the interview details that initData renders. The
 * other fills resumeArrayList with the notes that the give-up dialog from showDialog lists through
 * MoreDataAdapter. initData also lays out merchant-type labels via refresh, starts a transit route
 * search whose result is only logged, and picks the visible action panel from the status code.
 */
package com.ralvinia.quavorio.dy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.UserInterviewInfoResp;
import com.ralvinia.quavorio.bean.UserInterviewNoteResp;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.refactory.ui.ChatActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.LabelViewInterview;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.litesuits.http.log.HttpLog;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.font.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InterviewStatusActivity extends BaseNoTitleActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.rlDefault)
    RelativeLayout rlDefault;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvGiveUp)
    TextView tvGiveUp;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.llChoose)
    CardView llChoose;
    @BindView(R.id.tv_subscribe_detail_person)
    TextView tvSubscribeDetailPerson;
    @BindView(R.id.tv_subscribe_detail_phone)
    TextView tvSubscribeDetailPhone;
    @BindView(R.id.tv_subscribe_detail_address)
    TextView tvSubscribeDetailAddress;
    @BindView(R.id.rlSubscribeDetail)
    RelativeLayout rlSubscribeDetail;
    @BindView(R.id.rlGiveUp)
    BaseButton rlGiveUp;
    @BindView(R.id.rlSure)
    BaseButton rlSure;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvChat)
    TextView tvChat;
    /**
     * Read from the intent in onCreate and sent with every request here, so each status change
     * targets this interview.
     */
    private String interviewId;
    private UserInterviewInfoResp userInterviewInfoResp;


    /**
     * Row width budget for refresh: screen width minus 132 dp. It is set in onCreate before the
     * detail request is sent.
     */
    private int mWidth;
    private String noHint = "暂无交通指引";
    /**
     * Choices for the give-up dialog, appended by the note response. The adapter works on this
     * same list, so selection flags written here show on the next redraw.
     */
    private ArrayList<CategoryItemBean> resumeArrayList = new ArrayList<>();
    /**
     * Replaced on every showDialog call; the submit callback dismisses whichever dialog was built
     * last.
     */
    private Dialog dialog;
    private TextView btnSubmit;
    /**
     * Position of the highlighted dialog row. It starts at 0, so row 0 counts as the prior
     * selection before any tap.
     */
    private int oldPosition;
    private MoreDataAdapter moreDataAdapter;
    /**
     * Id of the last tapped dialog row, sent as note_id when the give-up is submitted.
     */
    private String noteId;
    /**
     * Created in onCreate and destroyed in onDestroy; initData starts its transit search.
     */
    private RoutePlanSearch mRouteSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_status);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initView, which uses them.
        ButterKnife.bind(this);
        initView();
        // Example, if dip2px multiplies by the density: a 1080 px screen at density 3 gives 1080 -
        // 396 = 684 px per label row.
        mWidth = CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 132);
        interviewId = getIntent().getStringExtra("interview_id");
        // map comes from the base class and is shared by every post in this activity, so keys put
        // for one request stay for later ones; the note request below reuses this interview_id.
        map.put("interview_id", interviewId);
        OkHttpUtil.post(this, "https://api.service.example/UCenter/get_user_interview_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(InterviewStatusActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                userInterviewInfoResp = JsonUtil.parseJsonToBean(response, UserInterviewInfoResp.class);
                // Only success code 1 renders the details; any other value shows the server's
                // message instead.
                if (userInterviewInfoResp.getSuccess() == 1) {
                    initData(userInterviewInfoResp.getList());
                } else {
                    MentionUtil.showToast(InterviewStatusActivity.this, userInterviewInfoResp.getMsg());
                }
            }
        });

        // Failures of this request are not reported, and the give-up dialog then lists no choices.
        OkHttpUtil.post(this, "https://api.service.example/Resume/get_user_interview_note", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                UserInterviewNoteResp resp = JsonUtil.parseJsonToBean(response, UserInterviewNoteResp.class);
                if (resp.getSuccess() == 1) {
                    for (int i = 0; i < resp.getList().size(); i++) {
                        // Each note becomes a CategoryItemBean with its id and title, appended
                        // after any entries already present.
                        resumeArrayList.add(new CategoryItemBean(1, resp.getList().get(i).getId(), resp.getList().get(i).getTitle()));
                    }

                }
            }
        });

        mRouteSearch = RoutePlanSearch.newInstance();
        // Only transit results are handled; the other route callbacks do nothing.
        mRouteSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {


            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

                // The result is only logged. Null and ambiguous-address results end early, and any
                // other error is logged but skipped, because only NO_ERROR reaches the route walk.
                if (transitRouteResult == null) {
                    HttpLog.i("aab", "空");
                    return;
                }
                if (transitRouteResult.error != (SearchResult.ERRORNO.NO_ERROR)) {
                    HttpLog.i("aab", "transitRouteResult.error.name() = " + transitRouteResult.error.name());
                }
                if (transitRouteResult.error == (SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR)) {
                    HttpLog.i("aab", "歧义");
                    return;
                }
                if (transitRouteResult.error == (SearchResult.ERRORNO.NO_ERROR)) {

                    if (transitRouteResult.getRouteLines().size() > 0) {
                        for (TransitRouteLine route : transitRouteResult.getRouteLines()) {
                            HttpLog.i("aab", "line.getTitle() = " + route.getTitle());

                            // The walk returns at the first step that has vehicle info, so at most
                            // one vehicle title is logged per result.
                            for (TransitRouteLine.TransitStep step : route.getAllStep()) {
                                if (step.getVehicleInfo() != null) {
                                    HttpLog.i("aab", "step.getVehicleInfo().getTitle() = " + step.getVehicleInfo().getTitle());
                                    return;
                                }
                                HttpLog.i("aab", "step.getVehicleInfo() = null");

                            }
                        }
                    } else {
                        HttpLog.i("aab", "transitRouteResult.getRouteLines().size() = 0)");
                    }
                }
            }


            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the search created in onCreate before the activity itself is torn down.
        if (mRouteSearch != null) {
            mRouteSearch.destroy();
        }
        super.onDestroy();
    }

    private void initView() {

        tvTop.setText("面试通知");

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A null item or an empty status shows rlDefault and returns before any listener is attached,
     * so the accept, give-up and chat controls do nothing in that case.
     */
    private void initData(final UserInterviewInfoResp.ListBean listBean) {

        if (listBean == null) {
            rlSubscribeDetail.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(listBean.getStatus())) {
            rlSubscribeDetail.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);
            return;
        }
        rlSubscribeDetail.setVisibility(View.VISIBLE);


        tvTitle.setText(listBean.getJob_title());
        // These views have no @BindView field, so they are looked up directly here.
        TextView companyTitle = findViewById(R.id.companyTitle);
        companyTitle.setText(listBean.getCompany_title());
        TextView wages = findViewById(R.id.wages);
        TextView rest = findViewById(R.id.rest);
        rest.setText(listBean.getRes_time());
        // Pay and unit are joined without a separator: "5000" and "/month" give "5000/month".
        wages.setText(listBean.getBase_treatment() + listBean.getBase_treatment_unit());
        Glide.with(this).load(listBean.getLogo()).into((CircleImageView) findViewById(R.id.ivSuccess));


        // refresh appends a new label block to llMerchantType; it does not replace what is already
        // there.
        refresh(listBean.getMerchant_type());

        tvSubscribeDetailPerson.setText(listBean.getContact());
        tvSubscribeDetailPhone.setText(listBean.getPhone_number());
        tvSubscribeDetailAddress.setText(listBean.getAddress());
        // The route search runs only when the job's coordinates are present and not the text
        // "null", and a current latitude is stored. The strings are parsed with Double.valueOf,
        // which throws NumberFormatException on text that is not a number.
        if (!TextUtils.isEmpty(listBean.getLat()) && !TextUtils.isEmpty(listBean.getLng())
                && !TextUtils.equals(listBean.getLat(), "null") && !TextUtils.equals(listBean.getLng(), "null")
                && !TextUtils.isEmpty((String) PreferenceUtil.INSTANCE.get("current_lat", ""))) {
            PlanNode stNode = PlanNode.withLocation(new LatLng(Double.valueOf((String) PreferenceUtil.INSTANCE.get("current_lat", "")),
                    Double.valueOf((String) PreferenceUtil.INSTANCE.get("current_lng", ""))));
            Log.i("aab", "Double.valueOf(SharedPreferenceUtil.getInfoString(InterviewStatusActivity.this, ArgsKeyList.CURLAT) = " + Double.valueOf((String) PreferenceUtil.INSTANCE.get("current_lat", "")));
            Log.i("aab", "Double.valueOf(SharedPreferenceUtil.getInfoString(InterviewStatusActivity.this, ArgsKeyList.CURLNG) = " + Double.valueOf((String) PreferenceUtil.INSTANCE.get("current_lng", "")));


            PlanNode enNode = PlanNode.withLocation(new LatLng(Double.valueOf(listBean.getLat()), Double.valueOf(listBean.getLng())));


            Log.i("aab", "Double.valueOf(listBean.lat) = " + Double.valueOf(listBean.getLat()));
            Log.i("aab", "Double.valueOf(listBean.lng) = " + Double.valueOf(listBean.getLng()));


            // Plans a transit route from the stored position to the job site, using a fixed city.
            // The result arrives in the listener set in onCreate.
            mRouteSearch.transitSearch(new TransitRoutePlanOption().from(stNode).city("北京").to(enNode));
        }


        // Status picks the panel: "2" or "7" shows rlSure, "4" shows rlGiveUp, and anything else
        // shows the llChoose buttons. The success handlers below produce the same panels for
        // statuses 2 and 4.
        if (listBean.getStatus().equals("2") || listBean.getStatus().equals("7")) {
            llChoose.setVisibility(View.GONE);
            rlGiveUp.setVisibility(View.GONE);
            rlSure.setVisibility(View.VISIBLE);
        } else {
            if (listBean.getStatus().equals("4")) {
                llChoose.setVisibility(View.GONE);
                rlGiveUp.setVisibility(View.VISIBLE);
                rlSure.setVisibility(View.GONE);
            } else {
                llChoose.setVisibility(View.VISIBLE);
                rlGiveUp.setVisibility(View.GONE);
                rlSure.setVisibility(View.GONE);
            }

        }
        tvGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists whatever resumeArrayList holds at tap time.
                showDialog("放弃原因");
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting posts status 2 with channel_type "jp". These keys stay in the shared
                // map, so a later give-up post also carries channel_type, with its status
                // overwritten to 4.
                map.put("status", "2");
                map.put("interview_id", interviewId);
                map.put("channel_type", "jp");
                OkHttpUtil.post(InterviewStatusActivity.this, "https://api.service.example/UCenter/set_interview_status", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        MentionUtil.showToast(InterviewStatusActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseBeanResp beanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                        if (beanResp.getSuccess() == 1) {
                            llChoose.setVisibility(View.GONE);
                            rlGiveUp.setVisibility(View.GONE);
                            rlSure.setVisibility(View.VISIBLE);
                        } else {

                            MentionUtil.showToast(InterviewStatusActivity.this, beanResp.getMsg());
                        }
                    }
                });
            }
        });

        // The chat text and the accepted panel both open the same chat with this interview's
        // company.
        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChat(listBean);
            }
        });
        rlSure.setOnClickListener(
                v -> openChat(listBean)
        );

    }

    private void openChat(UserInterviewInfoResp.ListBean listBean) {
        // The chat id is the literal prefix "dpz" followed by the company id: company 42 gives
        // "dpz42".
        ChatActivity.Companion.go(this, "dpz" + listBean.getCompany_id());
    }

    // Lays the labels out in rows that each fit within mWidth
    private void refresh(List<UserInterviewInfoResp.ListBean.MerchantTypeBean> allItem) {

        LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The for loop starts one row per pass, and the inner while fills that row; both share i.
        // The while advances i past each label it adds, and the for's own i++ moves on from there.
        // Example with mWidth 300 px, 1 px per dp and 120 px labels: rowWidth goes 2, 122, 242,
        // then 362 overflows, so i is stepped back and the third label starts the next row.
        for (int i = 0; i < allItem.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLayoutParams.rightMargin = CommonUtil.dip2px(this, 1);
            rowLayoutParams.leftMargin = CommonUtil.dip2px(this, 1);
            rowLayoutParams.topMargin = CommonUtil.dip2px(this, 0);
            linearLayout.setLayoutParams(rowLayoutParams);
            int rowWidth = CommonUtil.dip2px(this, 2);
            while (rowWidth < mWidth && i < allItem.size()) {
                LinearLayout inLL = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_interview, null);

                LabelViewInterview labelView = inLL.findViewById(R.id.ItemText);
                labelView.setLeftText(allItem.get(i).getTitle());
                inLL.setTag(i);
                inLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                inLL.requestLayout();
                // Unconstrained measuring yields each label's natural width before attachment; the
                // row budget is summed from these widths.
                inLL.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowWidth += inLL.getMeasuredWidth();
                if (rowWidth + CommonUtil.dip2px(this, 1) > mWidth) {
                    // A label too wide even for an empty row is still placed alone, and the for's
                    // i++ then moves past it. Otherwise i-- cancels that coming i++, so the
                    // overflowing label opens the next row.
                    if (linearLayout.getChildCount() == 0) {
                        linearLayout.addView(inLL);
                    } else {
                        i--;
                    }
                    break;
                }
                i++;
                linearLayout.addView(inLL);

            }
            ll.addView(linearLayout);
        }
        ((LinearLayout) findViewById(R.id.llMerchantType)).addView(ll);
    }

    /**
     * Builds a new full-screen dialog on every call. btnSubmit is rebound to the new dialog's
     * button, and the adapter enables it once a row is selected.
     */
    private void showDialog(String title) {
        View DialogView = getLayoutInflater().inflate(R.layout.submit_recruit_choose_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = DialogView.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = DialogView.findViewById(R.id.ivDialogBack);
        ivDialogBack.setVisibility(View.VISIBLE);
        TextView tvDialogTop = DialogView.findViewById(R.id.tvTop);
        TextView tvDialogRight = DialogView.findViewById(R.id.tvRight);
        tvDialogTop.setText(title);
        tvDialogTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Tapping the dialog's title text cancels the dialog.
                dialog.cancel();

            }
        });
        tvDialogRight.setVisibility(View.GONE);


        // The adapter wraps resumeArrayList itself, so flags set by row taps and
        // notifyDataSetChanged act on the shared list.
        moreDataAdapter = new MoreDataAdapter(this, R.layout.recuit_choose_more_list_item, resumeArrayList);

        lvAllCategory.setAdapter(moreDataAdapter);


        // requestWindowFeature must come before setContentView, otherwise the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(DialogView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // lp is the window's attribute object. The full-screen width and height take effect
        // through onWindowAttributesChanged below, before show.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        btnSubmit = DialogView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Giving up posts status 4 with the chosen note id. On success the dialog closes
                // and the give-up panel appears, matching initData's handling of status 4.
                map.put("status", "4");
                map.put("interview_id", interviewId);
                map.put("note_id", noteId);
                OkHttpUtil.post(InterviewStatusActivity.this, "https://api.service.example/UCenter/set_interview_status", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        MentionUtil.showToast(InterviewStatusActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseBeanResp resp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                        if (resp.getSuccess() == 1) {

                            dialog.dismiss();
                            llChoose.setVisibility(View.GONE);
                            rlGiveUp.setVisibility(View.VISIBLE);
                            rlSure.setVisibility(View.GONE);
                        } else {

                            MentionUtil.showToast(InterviewStatusActivity.this, resp.getMsg());
                        }
                    }
                });

            }
        });


        dialog.onWindowAttributesChanged(lp);

        dialog.setCanceledOnTouchOutside(true);


        dialog.show();

    }

    /**
     * Lists the notes as single-select rows. The selection is tracked in each item's isShow flag
     * and in oldPosition; a tap writes the chosen id to noteId and enables the activity's
     * btnSubmit.
     */
    class MoreDataAdapter extends ArrayAdapter<CategoryItemBean> {
        int resourceId;
        LayoutInflater inflater;

        public MoreDataAdapter(Context context, int resource, List<CategoryItemBean> objects) {
            super(context, resource, objects);
            resourceId = resource;
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final CategoryItemBean bean = getItem(position);
            final View view;
            // Rows are recycled, so both colour branches below must reset whatever the previous
            // item left on a reused view.
            if (convertView == null) {

                view = inflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }

            final TextView tvCategory = ViewHolder.get(view, R.id.tvCategory);
            final RelativeLayout rlTitle = ViewHolder.get(view, R.id.rlTitle);
            final IconTextView ivFlag = ViewHolder.get(view, R.id.ivFlag);
            tvCategory.setText(bean.name);
            if (bean.isShow) {

                // A flagged item enables submit on redraw as well as on tap, so reopening the
                // dialog with a kept selection leaves submit usable.
                btnSubmit.setEnabled(true);
                rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_selected_background_color));
                tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_selected_font_color));

            } else {

                rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_noraml_background_color));
                tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_noraml_font_color));

            }
            ivFlag.setVisibility(View.GONE);
            rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    noteId = bean.id;
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_selected_background_color));
                    tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_selected_font_color));
                    // The tapped row is recoloured at once; flags and a full redraw are needed
                    // only when the selection moves. Example: with oldPosition 0, tapping row 3
                    // sets item 3 on, sets item 0 off and redraws. Tapping row 3 again only
                    // recolours it.
                    if (position != oldPosition) {
                        resumeArrayList.get(position).isShow = true;
                        resumeArrayList.get(oldPosition).isShow = false;
                        moreDataAdapter.notifyDataSetChanged();
                    }
                    oldPosition = position;
                    btnSubmit.setEnabled(true);
                }
            });

            return view;
        }
    }


}
