/*
 * Collects a new merchant's name, type and address, then either hands them to a login flow through
 * an EventBus event or saves them to the server. onCreate pre-fills fields from intent extras, and
 * initView wires the click handlers. onActivityResult stores what the location screen (request 0)
 * and the industry screen (request 1) return into string fields. The confirm handler reads those
 * fields only when clicked, so the last picker result is what gets sent. The back arrow asks for
 * confirmation before closing the screen.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.register.IndustryActivity;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.UpdatePhoto;
import com.ralvinia.quavorio.event.CreatMerchantSuccessLoginEvent;
import com.ralvinia.quavorio.event.CreateMerchantSuccessEvent;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.MyDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CreateMerchantActivity extends BaseNoTitleActivity {


    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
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
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.rlRealName)
    RelativeLayout rlRealName;
    @BindView(R.id.tvRealSex)
    TextView tvRealSex;
    @BindView(R.id.etMerchant)
    EditText etMerchant;
    @BindView(R.id.rlRealSex)
    RelativeLayout rlRealSex;
    @BindView(R.id.tvMerchantType)
    TextView tvMerchantType;
    @BindView(R.id.rlMerchantType)
    RelativeLayout rlMerchantType;
    @BindView(R.id.tvMerchantAddress)
    TextView tvMerchantAddress;
    @BindView(R.id.rlMerchantAddress)
    RelativeLayout rlMerchantAddress;
    @BindView(R.id.tvMerchantPic)
    TextView tvMerchantPic;
    @BindView(R.id.ivMerchant1)
    CircleImageView ivMerchant1;
    @BindView(R.id.ivMerchant2)
    CircleImageView ivMerchant2;
    @BindView(R.id.ivMerchant3)
    CircleImageView ivMerchant3;
    @BindView(R.id.rlMerchantPic)
    RelativeLayout rlMerchantPic;
    @BindView(R.id.tvMerchantEn)
    TextView tvMerchantEn;
    @BindView(R.id.ivJob1)
    CircleImageView ivJob1;
    @BindView(R.id.ivJob2)
    CircleImageView ivJob2;
    @BindView(R.id.ivJob3)
    CircleImageView ivJob3;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rlMerchantEn)
    RelativeLayout rlMerchantEn;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    /*定义变量，传递给服务器*/
    private String tag;
    /**
     * Starts as the "address" extra and is replaced by a location pick; the confirm handler sends
     * it as "address".
     */
    private String address;
    /**
     * Set only by an industry pick, so it stays null when the type label was pre-filled from
     * "group_title" and never re-picked.
     */
    private String industry_id;


    /**
     * Start as the "current_lat"/"current_lng" extras (null if absent) and are overwritten by a
     * location pick.
     */
    private String lat,lng;
    /**
     * Set only by a location pick, together with detail_url (from the "url" extra).
     */
    private String bd_uid;
    private String detail_url;
    /**
     * Starts as the "group_id" extra, is replaced by the picked position_id, and is sent as
     * "mgIds".
     */
    private String group_id;
    /**
     * Filled from the picked industry_title and sent as "mgNames".
     */
    private String group_name;
    private String group_title;


    /**
     * Kept in a field so the dialog's own confirm listener can dismiss it.
     */
    private MyDialog myBackDialog;

    private String from_merchant_id;


    /**
     * Passed by reference in the login-flow event; the server request does not send them.
     */
    private ArrayList<UpdatePhoto> merchantItems = new ArrayList<>();
    private ArrayList<UpdatePhoto> jobItems = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_merchant);
        // Must run after setContentView, because binding looks views up in the inflated layout;
        // called earlier, every bound field would fail to resolve.
        ButterKnife.bind(this);

        // Each pre-fill runs only for a non-empty extra, so a missing extra leaves the layout's
        // default text in place.
        String brand_title = getIntent().getStringExtra("brand_title");
        if (!TextUtils.isEmpty(brand_title)){
            etRealName.setText(brand_title);
        }


        String merchant_title = getIntent().getStringExtra("merchant_title");
        if (!TextUtils.isEmpty(merchant_title)){
            etMerchant.setText(merchant_title);
        }


        // Stored in the field as well as shown, so confirming without picking a location still
        // sends the passed address.
        address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)){
            tvMerchantAddress.setText(address);
        }

        group_title = getIntent().getStringExtra("group_title");
        if (!TextUtils.isEmpty(group_title)){
            tvMerchantType.setText(group_title);
        }

        // Taken without an emptiness check; any absent extra leaves the field null until a picker
        // overwrites it.
        group_id = getIntent().getStringExtra("group_id");
        from_merchant_id = getIntent().getStringExtra("merchant_id");
        lat = getIntent().getStringExtra("current_lat");
        lng = getIntent().getStringExtra("current_lng");

        initView();

    }

    private void initView() {
        tvTop.setText("创建企业");
        ivBack.setVisibility(View.VISIBLE);

        // Back goes through a confirmation dialog instead of finishing directly, so typed input is
        // not lost by one tap.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });

        rlMerchantType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateMerchantActivity.this, IndustryActivity.class);
                // Request code 1 selects the industry branch in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        rlMerchantAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateMerchantActivity.this, SelectLocateActivity.class);
                // Request code 0 selects the location branch in onActivityResult.
                startActivityForResult(intent, 0);
            }
        });


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a name of only spaces counts as empty and is rejected.
                String company_title = etRealName.getText().toString().trim();
                if (TextUtils.isEmpty(company_title)){
                    Toast.makeText(CreateMerchantActivity.this, "商户名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Checks the shown label, not industry_id, so a label pre-filled from
                // "group_title" passes even with no industry picked.
                if (TextUtils.isEmpty(tvMerchantType.getText().toString().trim())){
                    Toast.makeText(CreateMerchantActivity.this, "门店类型不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Checks the shown address text; a pre-filled address is enough.
                if (TextUtils.isEmpty(tvMerchantAddress.getText().toString().trim())){
                    Toast.makeText(CreateMerchantActivity.this, "门店地址不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                /*如果是登陆前创建企业*/
                if (TextUtils.equals(getIntent().getStringExtra("from"),"login")){
                    // In the login flow nothing is posted: the collected fields go into the event,
                    // the trimmed name fills both company_title and full_name, and the screen
                    // closes for the subscriber to use them.
                    CreatMerchantSuccessLoginEvent event = new CreatMerchantSuccessLoginEvent();
                    event.tag = tag;
                    event.address = address;
                    event.lat = lat;
                    event.lng = lng;
                    event.bd_uid = bd_uid;
                    event.detail_url = detail_url;
                    event.industry_id = industry_id;
                    event.group_id = group_id;
                    event.group_name = group_name;
                    event.merchantItems = merchantItems;
                    event.jobItems = jobItems;
                    event.company_title = company_title;
                    event.full_name = company_title;
                    EventBus.getDefault().post(event);
                    finish();
                    return;
                }



                // A LinkedHashMap sends the parameters in the order they are put; the company id
                // comes from the current role's company.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());        //公司id
                map.put("tag",tag);
                map.put("company_title",company_title);
                map.put("address",address);
                // Longitude and latitude go under merchant_lng and merchant_lat, and may be null
                // if no extra or pick supplied them.
                map.put("merchant_lng",lng);
                map.put("merchant_lat",lat);
                map.put("bd_uid",bd_uid);
                map.put("detail_url",detail_url);
                map.put("industry_id",industry_id );
                // The picked position id and industry title travel under the plural keys mgIds and
                // mgNames as single values.
                map.put("mgIds",group_id );
                map.put("mgNames",group_name );
                map.put("full_name",company_title );




                OkHttpUtil.post(CreateMerchantActivity.this, "https://api.recruit.example/Company/save_merchant", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A failed request only shows a toast; the screen stays open so the user
                        // can confirm again.
                        Toast.makeText(CreateMerchantActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseBeanResp res =  JsonUtil.parseJsonToBean(response,BaseBeanResp.class);
                        // A success value of 1 means the merchant was saved;
                        // CreateMerchantSuccessEvent is posted before finishing so subscribers can
                        // refresh.
                        if(res.getSuccess() == 1){
                            CreateMerchantSuccessEvent event = new CreateMerchantSuccessEvent();
                            EventBus.getDefault().post(event);
                            Log.e("post event","");
                            if (TextUtils.equals(getIntent().getStringExtra("from"),"login")){
                                // When opened with from=login, the trimmed name is also cached
                                // under "merchant_title" before closing.
                                mCache.put("merchant_title", etRealName.getText().toString().trim());
                                finish();
                                return;
                            }
                            finish();

                        }else{
                            // Any other success value shows the server's message and keeps the
                            // form open.
                            MentionUtil.showToast(CreateMerchantActivity.this,res.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a new dialog on each back tap; its confirm action finishes the activity and then
     * dismisses itself.
     */
    private void showBackDialog() {
        myBackDialog = new MyDialog(this, "提示", "确定要退出编辑吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                myBackDialog.dismiss();
            }
        });

        myBackDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch is chosen by requestCode and a non-null data alone; resultCode is not
        // consulted.
        if (requestCode ==0){
            if (data!=null){
                // All location fields are replaced together, so extras the picker leaves out
                // become null, and tag is set only here.
                tag = data.getStringExtra("tag");
                address = data.getStringExtra("address");
                lng = data.getStringExtra("current_lng");
                lat = data.getStringExtra("current_lat");
                bd_uid = data.getStringExtra("bd_uid");
                detail_url = data.getStringExtra("url");
                tvMerchantAddress.setText(address);
            }
        }else if (requestCode ==1){
            if (data!=null){
                // The industry id is turned into a string with + "", so a value of 12 becomes
                // "12".
                PositionListData positionListData = (PositionListData) data.getSerializableExtra("industry");
                industry_id = positionListData.industry_id + "";
                group_id = positionListData.position_id;
                group_name = positionListData.industry_title;

                // The label shows the position title, while group_name keeps the industry title
                // sent to the server.
                String selectedPosition = positionListData.title;
                tvMerchantType.setText(selectedPosition);
            }
        }
    }
}
