/*
 * Builds an interview-invitation form opened from a chat and submits it to the server. On create
 * it reads title, apply_id, user_id and job_id from the intent, posts them to load the invitation
 * defaults, and fills salary, contact, phone, address and store assignment from the reply. After a
 * successful load it also loads the job list for the position picker. Two full-screen dialogs let
 * the user pick a position or an assignment method (nearest or a specific store), and a separate
 * activity supplies the address and coordinates. The commit button validates the fields, posts
 * everything through the inherited map, and on success broadcasts an event, sets result 21 and
 * closes.
 */
package com.ralvinia.quavorio.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.AddressAdapter;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.AddressResp;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.ChatInviteInterviewResp;
import com.ralvinia.quavorio.bean.PublishJobListResp;
import com.ralvinia.quavorio.utils.AnimationController;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.hyphenate.easeui.model.ChatMessageEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChatAppointmentDetailActivity extends BaseNoTitleActivity {
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.etSalary)
    EditText etSalary;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.rlContacts)
    RelativeLayout rlContacts;
    @BindView(R.id.tvPositionName)
    EditText tvPositionName;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.tvAssignStyle)
    TextView tvAssignStyle;
    @BindView(R.id.rlAssignStyle)
    RelativeLayout rlAssignStyle;
    @BindView(R.id.etTelephone)
    EditText etTelephone;
    @BindView(R.id.rlTelephone)
    RelativeLayout rlTelephone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvAppointMentInterviewMention)
    TextView tvAppointMentInterviewMention;
    @BindView(R.id.llAppointMentInterview)
    LinearLayout llAppointMentInterview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.etContactName)
    EditText etContactName;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;

    private String title;
    private Animation aniout;
    // 请求参数使用
    private String apply_id;
    /**
     * Distribution type sent on commit; starts as "1" and takes the status of the option picked in
     * the assignment dialog, "1" for nearest and "0" for a specific store.
     */
    private String distr_type = "1";
    /**
     * Store id sent as merchant_id; commit refuses to submit while it is empty. It is set from the
     * invite response on load and replaced when a store is picked.
     */
    private String merchant_id = "";
    /**
     * Kept after the load so commit can read its job_id and the assignment dialog can read its
     * merchant_id and store list; both read it through getList().
     */
    private ChatInviteInterviewResp chatInviteInterviewResp;
    /**
     * Holds the two fixed assignment options, built only after a successful load; until then the
     * assignment dialog opens with no adapter on its first list.
     */
    private List<AddressResp.ListBean> addressItemBeans;
    private String contactName;
    private String salary;
    private String address;
    /**
     * True while the assignment dialog shows its second page (the store list); dealSecond and the
     * back key use it to slide back instead of closing.
     */
    private boolean isSecond;
    private Dialog dialog;
    private String positionName;
    private String telephone;
    /**
     * Coordinates from the location picker; they stay null until a location comes back and are put
     * into the request as they are.
     */
    private String i_lat;
    private String i_lng;
    /**
     * Job list for the position picker; while null, a tap on the title row requests it again
     * instead of opening the picker.
     */
    private PublishJobListResp publishJobListResp;
    private ListView lvAllCategory, lvCategoryDetail;
    private AnimationController animationController = new AnimationController(this);
    /**
     * "0" means no position was picked in the dialog, so commit sends the job_id from the invite
     * response; a pick in showDialog puts its own job_id into map and sets this to "1".
     */
    private String state = "0";
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_appointment_detail);
        ButterKnife.bind(this);
        // initView must run before the request below, because it reads title and apply_id from the
        // intent, and those values go into the map here.
        initView();
        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
        String user_id = getIntent().getStringExtra("user_id");
        String job_id = getIntent().getStringExtra("job_id");
        // job_id is only added when the intent carries one, while apply_id, title and xmUserId are
        // put even if null.
        if (!TextUtils.isEmpty(job_id)) map.put("job_id", job_id);
        map.put("apply_id", apply_id);
        map.put("title",title);
        map.put("xmUserId", user_id);
        OkHttpUtil.post(this, "https://api.app.example/Company/chat_invite_interview", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                // A success value of 1 with a list fills the form; any other success value shows
                // the server message and still sets the default salary.
                chatInviteInterviewResp = JsonUtil.parseJsonToBean(result, ChatInviteInterviewResp.class);
                if (chatInviteInterviewResp.getSuccess() == 1) {
                    if (chatInviteInterviewResp.getList() != null) {
                        // The position list is only requested after a successful load with a list.
                        get_position_list();
                        if (!TextUtils.isEmpty(chatInviteInterviewResp.getList().getTitle())) {
                            tvTitle.setText(chatInviteInterviewResp.getList().getTitle());
                        }
                        if (!TextUtils.isEmpty(chatInviteInterviewResp.getList().getBase_treatment())) {
                            etSalary.setText(chatInviteInterviewResp.getList().getBase_treatment());
                        } else {
                            // The 3000 default falls inside the 100 to 100000 range that commit
                            // accepts.
                            etSalary.setText("3000");
                        }
                        if (!TextUtils.isEmpty(chatInviteInterviewResp.getList().getContact())) {
                            // The contact name from the response goes into this field, and commit
                            // sends it as contact.
                            tvPositionName.setText(chatInviteInterviewResp.getList().getContact());
                        }
                        if (!TextUtils.isEmpty(chatInviteInterviewResp.getList().getPhone_number())) {
                            etTelephone.setText(chatInviteInterviewResp.getList().getPhone_number());
                        }
                        if (!TextUtils.isEmpty(chatInviteInterviewResp.getList().getAddress())) {
                            tvAddress.setText(chatInviteInterviewResp.getList().getAddress());
                        }
                        // 分配门店
                        addressItemBeans = new ArrayList<>();
                        // The status on each option becomes distr_type when it is picked: "1"
                        // chooses nearest at once, "0" opens the store list.
                        AddressResp.ListBean addressItemBean1 = new AddressResp.ListBean();
                        addressItemBean1.setStatus("1");
                        addressItemBean1.setTitle("就近分配");

                        AddressResp.ListBean addressItemBean2 = new AddressResp.ListBean();
                        addressItemBean2.setStatus("0");
                        addressItemBean2.setTitle("指定门店");

                        addressItemBeans.add(addressItemBean1);
                        addressItemBeans.add(addressItemBean2);
                        // Nearest assignment is preselected: the merchant id and label match the
                        // status "1" option, so commit can pass its first check without opening
                        // the dialog when the response carries a merchant id.
                        merchant_id = chatInviteInterviewResp.getList().getMerchant_id();
                        tvAssignStyle.setText("就近分配");
                    }
                } else {
                    etSalary.setText("3000");
                    MentionUtil.showToast(ChatAppointmentDetailActivity.this, chatInviteInterviewResp.getMsg());
                }
            }

            // After a failed load the form keeps its layout defaults, and merchant_id stays empty,
            // so commit asks for an assignment method.
            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * 面试岗位选择
     */
    public void get_position_list() {
        // Adds select_type and page_id to the same map onCreate filled, so this post also carries
        // those earlier keys; only page 1 is asked for.
        map.put("select_type", "0");
        map.put("page_id", "1");
        OkHttpUtil.post(this, "https://api.app.example/CompanyJob/publish_job_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                // Stored as parsed, without checking success; the title row only tests it and its
                // list for null.
                publishJobListResp = JsonUtil.parseJsonToBean(result, PublishJobListResp.class);
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        apply_id = getIntent().getStringExtra("apply_id");
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        tvTop = (TextView) findViewById(R.id.tvTop);
        tvTop.setText("邀约面试");
        ivBack.setOnClickListener(v -> finish());
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Each job becomes an item tagged with type 22, so the shared showDialog callback knows
        // the pick is a job. For example, two jobs give two items whose id is the job_id and whose
        // name is the title.
        findViewById(R.id.rlTitle).setOnClickListener(v -> {
            if (publishJobListResp != null && publishJobListResp.getList() != null) {
                List<CategoryItemBean> list = new ArrayList<>();
                for (int i = 0; i < publishJobListResp.getList().getList().size(); i++) {
                    list.add(new CategoryItemBean(22, publishJobListResp.getList().getList().get(i).getJob_id(), publishJobListResp.getList().getList().get(i).getTitle()));
                }
                showDialog(list, "面试职位");
            } else {
                get_position_list();
            }
        });

        findViewById(R.id.rlAssignStyle).setOnClickListener(v -> showDialogHomePlace());
        // Request code 23 must match the check in onActivityResult, which fills the address and
        // coordinates from the result.
        findViewById(R.id.rlPhone).setOnClickListener(v -> startActivityForResult(new Intent(ChatAppointmentDetailActivity.this, ChangeWishLocateActivity.class), 23));
        btnCommit.setOnClickListener(v -> {
            // The fields are read at tap time; the contact-name field is sent as interview_time
            // below.
            contactName = etContactName.getText().toString();
            salary = etSalary.getText().toString();
            positionName = tvPositionName.getText().toString();
            telephone = etTelephone.getText().toString();
            address = tvAddress.getText().toString();

            // Checks run in order and stop at the first failure, so at most one toast shows. For
            // example, " 50 " parses to 50 and hits the minimum, "abc" parses to -1 and also hits
            // the minimum, and 150000 hits the maximum.
            if (TextUtils.isEmpty(merchant_id)) {
                MentionUtil.showToast(this, "请选择分配方式");
            } else if (TextUtils.isEmpty(salary)) {
                MentionUtil.showToast(this, "请输入初定薪水");
            } else if (salaryValue(salary) < 100) {
                Toast.makeText(this, "初定薪水不得小于100元/月", Toast.LENGTH_SHORT).show();
            } else if (salaryValue(salary) > 100000) {
                Toast.makeText(this, "初定薪水不得大于100000元/月", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(positionName)) {
                MentionUtil.showToast(this, "请输入联系人");
            } else if (TextUtils.isEmpty(telephone)) {
                MentionUtil.showToast(this, "请输入联系电话");
            } else if (TextUtils.isEmpty(address)) {
                MentionUtil.showToast(this, "请输入面试地址");
            } else {
                // These keys overwrite or join the shared map, so keys from earlier posts in this
                // activity that are not set here are sent as well.
                map.put("apply_id", apply_id);
                map.put("interview_time", contactName);
                map.put("first_salary", salary);
                map.put("contact", positionName);
                map.put("phone_number", telephone);
                map.put("address", address);
                map.put("i_lat", i_lat);
                map.put("i_lng", i_lng);
                map.put("merchant_id", merchant_id);
                map.put("distr_type", distr_type);
                // With state "1", the job_id put by the position picker is left in the map;
                // otherwise the response's job_id replaces it.
                if ("0".equals(state)) {
                    map.put("job_id", chatInviteInterviewResp.getList().getJob_id());
                }

                OkHttpUtil.post(this, "https://api.app.example/Company/add_interview", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String result) {
                        BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(result, BaseBeanResp.class);
                        // On success, an invite_success event is posted on the default EventBus
                        // and result code 21 is returned to the caller before the activity closes.
                        if (baseBeanResp.getSuccess() == 1) {
                            ChatMessageEvent chatMessageEvent = new ChatMessageEvent();
                            chatMessageEvent.resultStatus = "invite_success";
                            EventBus.getDefault().post(chatMessageEvent);
                            setResult(21);
                            finish();
                            MentionUtil.showToast(ChatAppointmentDetailActivity.this, "邀约成功");
                        } else {
                            MentionUtil.showToast(ChatAppointmentDetailActivity.this, baseBeanResp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // Only commit reports network failures; the load and job-list requests
                        // ignore them.
                        MentionUtil.showToast(ChatAppointmentDetailActivity.this, "网络异常，请稍后重试");
                    }
                });
            }
        });
    }

    // 第二页点back，退回第一页；第一页点back，关闭对话框
    public void dealSecond(Dialog dialog, AnimationController animationController, ListView lvAllCategory, ListView lvCategoryDetail) {
        // Slides the store list out to the right and the first list back in over 500 ms, then
        // clears isSecond so the next call cancels the dialog.
        if (isSecond) {
            animationController.slideRightOut(lvCategoryDetail, 500, 0);
            animationController.slideLeftIn(lvAllCategory, 500, 0);
            isSecond = false;
        } else {
            dialog.cancel();
        }
    }


    /**
     * Full-screen picker. Its item callback only acts on type 22 items: it shows the job title in
     * the rank color with the fade-out animation, puts the job_id into map and sets state to "1".
     * Any pick closes the dialog.
     */
    private void showDialog(List<CategoryItemBean> list, String dialogTitle) {
        View view = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) view.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) view.findViewById(R.id.ivDialogBack);
        RelativeLayout rlDialogTop = (RelativeLayout) view.findViewById(R.id.rlDialogTop);
        ivDialogBack.setVisibility(View.VISIBLE);
        TextView tvDialogTop = (TextView) view.findViewById(R.id.tvTop);
        tvDialogTop.setText(dialogTitle);
        rlDialogTop.setOnClickListener(v -> dialog.cancel());
        lvAllCategory.setAdapter(new CategoryAdapter(this, list, itemBean -> {
            int rank_name_text = getResources().getColor(R.color.rank_name_text);
            if (itemBean.type == 22) {
                changeTextViewStatus(tvTitle, itemBean.name, rank_name_text);
                map.put("job_id", itemBean.id);
                state = "1";
            }
            dialog.cancel();
        }));

        // On Android the window feature has to be requested before setContentView adds content, so
        // these two calls keep this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full-screen size is set on the window attributes and applied by the
        // onWindowAttributesChanged call below.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.cancel());
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void changeTextViewStatus(TextView textView, String text, int color) {
        textView.setText(text);
        textView.setTextColor(color);
        // Reuses the single fade-out animation loaded in onCreate.
        textView.startAnimation(aniout);
    }

    /**
     * Parses the trimmed text as a double, or returns -1 when it is not a number, so bad input
     * always fails the 100 minimum; for example " 3000 " gives 3000.0.
     */
    private double salaryValue(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    /**
     * 显示分配方式选择对话框
     */
    private void showDialogHomePlace() {
        View view = getLayoutInflater().inflate(R.layout.home_place_choose_dialog, null);
        // The dialog and both lists are kept in fields so the root tap, dealSecond and the key
        // listener act on this dialog.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        lvAllCategory = (ListView) view.findViewById(R.id.lvAllCategory);
        lvCategoryDetail = (ListView) view.findViewById(R.id.lvCategoryDetail);
        ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.icon_close);
        TextView tvTop = (TextView) view.findViewById(R.id.tvTop);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rlRoot);

        tvTop.setText("分配方式");

        // Each opening starts on the first page.
        isSecond = false;
        rlRoot.setOnClickListener(v -> {
            ivBack.setImageResource(R.drawable.icon_close);
            dealSecond(dialog, animationController, lvAllCategory, lvCategoryDetail);
        });
        if (addressItemBeans != null && addressItemBeans.size() > 0) {
            // 就近分配直接选定；指定门店时进入门店列表
            AddressAdapter addressAdapter = new AddressAdapter(this, addressItemBeans, itemBean -> {
                // distr_type is taken from the option before branching, so it is set even if the
                // store list is closed without a pick.
                distr_type = itemBean.getStatus();
                if (itemBean.getStatus().equals("1")) {
                    // Choosing nearest restores the merchant id from the invite response and
                    // replaces any store picked earlier.
                    merchant_id = chatInviteInterviewResp.getList().getMerchant_id();
                    tvAssignStyle.setText(itemBean.getTitle());
                    dialog.dismiss();
                } else {
                    // Choosing a specific store slides the first list out and the store list in,
                    // then marks the second page.
                    animationController.slideOut(lvAllCategory, 500, 0);
                    animationController.slideIn(lvCategoryDetail, 500, 0);
                    isSecond = true;
                    // 设置门店列表adapter
                    List<AddressResp.ListBean> addressCityItems = new ArrayList<>();
                    // Each store from the invite response becomes an item with its full name as
                    // title and its merchant id, and the items are listed on the second page.
                    for (int i = 0; i < chatInviteInterviewResp.getList().getMerchants().size(); i++) {
                        AddressResp.ListBean addressCityItem = new AddressResp.ListBean();
                        addressCityItem.setTitle(chatInviteInterviewResp.getList().getMerchants().get(i).getFull_name());
                        addressCityItem.setMerchant_id(chatInviteInterviewResp.getList().getMerchants().get(i).getMerchant_id());
                        addressCityItems.add(addressCityItem);
                    }
                    Log.i("aab", "addressCityItems.size() = " + addressCityItems.size());
                    AddressAdapter addressCityAdapter = new AddressAdapter(ChatAppointmentDetailActivity.this, addressCityItems, itemBean1 -> {
                        // Picking a store sets merchant_id, labels the row with the store name and
                        // closes the dialog.
                        merchant_id = itemBean1.getMerchant_id();
                        tvAssignStyle.setText("指定门店：" + itemBean1.getTitle());
                        dialog.dismiss();
                    });
                    lvCategoryDetail.setAdapter(addressCityAdapter);
                }
            });
            lvAllCategory.setAdapter(addressAdapter);
        }
        // The back key acts on release: it slides back one page over 1000 ms or cancels the
        // dialog. Returning true consumes every key event, so the system never handles back by
        // itself.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (this.isSecond) {
                    animationController.slideRightOut(lvCategoryDetail, 1000, 0);
                    animationController.slideLeftIn(lvAllCategory, 1000, 0);
                    this.isSecond = false;
                } else {
                    dialog.cancel();
                }
            }
            return true;
        });
        // As in showDialog, the feature request comes before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.cancel());
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 23 with data is handled, whatever the resultCode; the picked name
        // fills the address and the coordinates are kept for commit.
        if (requestCode == 23 && data != null) {
            String name = data.getStringExtra("name");
            i_lat = data.getStringExtra("current_lat");
            i_lng = data.getStringExtra("current_lng");
            tvAddress.setText(name);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
