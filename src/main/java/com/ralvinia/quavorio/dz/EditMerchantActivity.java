/*
 * Screen for editing or creating one store of the current company: it fills its fields from launch
 * extras and, when a merchant_id is given, from a get_merchant request. It then collects a type, a
 * map location and a logo through other screens, and posts everything to save_merchant. Fields
 * such as address, lat, lng, tag and industry_id are shared state, written by the load, the
 * pickers in onActivityResult and the save callback, and read when saving. After a save, a logo
 * file is uploaded if one was picked, and the screen closes only after that upload answers.
 * Leaving compares the screen with the last loaded record before asking to confirm.
 */
package com.ralvinia.quavorio.dz;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.register.IndustryActivity;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.MerchantInfoResp;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyLocationMapActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JobUtils;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.HeadImgDialog;
import com.ralvinia.quavorio.view.MyDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class EditMerchantActivity extends BaseNoTitleActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.rlRealName)
    RelativeLayout rlRealName;
    @BindView(R.id.tvRealSex)
    TextView tvRealSex;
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
    @BindView(R.id.rlMerchantPic)
    RelativeLayout rlMerchantPic;
    @BindView(R.id.tvMerchantEn)
    TextView tvMerchantEn;
    @BindView(R.id.rlMerchantEn)
    RelativeLayout rlMerchantEn;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    /**
     * Becomes true in showBackDialog when any compared field differs from the loaded record.
     * Nothing sets it back to false, so once a difference is seen, every later back press asks for
     * confirmation.
     */
    private boolean isChange = false;
    /**
     * Lets onResume skip its reload on the first resume, because onCreate has already started the
     * same get_merchant request.
     */
    private boolean isFirst = true;
    /**
     * All of these start as null. merchant_id comes from the launch intent or, for a new store,
     * from the save_merchant answer. address, lat, lng and industry_id can come from the loaded
     * record or from the pickers; tag, bd_uid and detail_url come only from the location picker.
     */
    private String merchant_id, tag, address, lng, lat, bd_uid, detail_url, industry_id, group_id;
    private HeadImgDialog imgDialog;
    /**
     * Replaced in full by each load with the record's head photos; drives the three store
     * thumbnails.
     */
    private ArrayList<MerchantInfoResp.ListBean.HeadPhotosBean> merchantItems = new ArrayList<>();
    /**
     * Replaced in full by each load with the record's second photo list; drives the three ivJob
     * thumbnails and the count label.
     */
    private ArrayList<MerchantInfoResp.ListBean.HeadPhotosBean> jobItems = new ArrayList<>();
    private MyDialog myBackDialog, myDeleteDialog;
    /**
     * Last get_merchant answer. It stays null for a new store or until the first load succeeds,
     * and the back check and the map picker's starting point both depend on it.
     */
    private MerchantInfoResp merchantInfoResp;
    /**
     * Logo waiting to be uploaded after the next successful save; set either by the head image
     * dialog or by the picture selector result.
     */
    private File logoFile;
    /**
     * Requested together when the logo row is tapped; the head image dialog opens only once
     * EasyPermissions reports them granted.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.etMerchant)
    EditText etMerchant;
    @BindView(R.id.ivMerchant1)
    CircleImageView ivMerchant1;
    @BindView(R.id.ivMerchant2)
    CircleImageView ivMerchant2;
    @BindView(R.id.ivMerchant3)
    CircleImageView ivMerchant3;
    @BindView(R.id.ivJob1)
    CircleImageView ivJob1;
    @BindView(R.id.ivJob2)
    CircleImageView ivJob2;
    @BindView(R.id.ivJob3)
    CircleImageView ivJob3;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tvMore)
    TextView tvMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_merchant);
        ButterKnife.bind(this);
        imgDialog = new HeadImgDialog(this);
        // When the dialog returns a bitmap, it is shown at once in the logo view and also written
        // to a file named company_logo.jpg, because the upload after saving sends a File, not a
        // Bitmap.
        imgDialog.setHeadListener(bitmap -> {
            @SuppressLint("CutPasteId") ImageView logo = findViewById(R.id.logo);
            logo.setImageBitmap(bitmap);

            String save_path = JobUtils.saveMyBitmap(bitmap, "company_logo.jpg");
            logoFile = new File(save_path);
        });

        // Launch extras fill the fields first, so they appear before the network answers; a later
        // get_merchant answer overwrites them where it has values.
        String brand_title = getIntent().getStringExtra("brand_title");
        if (!TextUtils.isEmpty(brand_title)) {
            etRealName.setText(brand_title);
        }

        String merchant_title = getIntent().getStringExtra("merchant_title");
        if (!TextUtils.isEmpty(merchant_title)) {
            etMerchant.setText(merchant_title);
        }

        // The address field and its label are set together here, as in the load and the location
        // result. The label check in the save handler therefore matches the value actually posted.
        address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)) {
            tvMerchantAddress.setText(address);
        }

        merchant_id = getIntent().getStringExtra("merchant_id");

        // Removes both photo entries from the inherited mCache each time this screen is created.
        mCache.remove("merchant_photo");
        mCache.remove("job_photo");

        tvTop.setText("编辑企业");
        tvRight.setText("删除");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
            }
        });
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBackDialog();
            }
        });
        // Request code 1 is matched in onActivityResult, which reads a PositionListData from the
        // "industry" extra.
        rlMerchantType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditMerchantActivity.this, IndustryActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        // Request code 0 is matched in onActivityResult, which copies the location extras into
        // tag, address, lng, lat, bd_uid and detail_url.
        rlMerchantAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditMerchantActivity.this, CompanyLocationMapActivity.class);
                // The array order is {lat, lng}. It is read from merchantInfoResp, which holds the
                // store only after get_merchant has answered; a new store has none and sends none.
                if (merchantInfoResp != null && merchantInfoResp.getList() != null && !TextUtils.isEmpty(merchantInfoResp.getList().getLat()) && !TextUtils.isEmpty(merchantInfoResp.getList().getLng())) intent.putExtra("points", new double[]{Double.parseDouble(merchantInfoResp.getList().getLat()), Double.parseDouble(merchantInfoResp.getList().getLng())});
                startActivityForResult(intent, 0);
            }
        });
        // Started without a result. Photo changes made there come back only through the reload in
        // onResume.
        rlMerchantPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditMerchantActivity.this, EditPhotoSelectActivity.class);
                intent.putExtra("type", "merchant");
                intent.putExtra("merchant_id", merchant_id);
                intent.putExtra("total_count", 3);
                startActivity(intent);
            }
        });
        EditText tv_address_detail = findViewById(R.id.tv_address_detail);
        // Only the counter text is updated, as the length over 20; for example, 7 typed characters
        // show "7/20".
        tv_address_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                TextView tv_address_detail_count = findViewById(R.id.tv_address_detail_count);
                tv_address_detail_count.setText(s.length() + "/20");
            }
        });
        // Same picker as the store photos, with type "job" and the same limit of 3.
        rlMerchantEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditMerchantActivity.this, EditPhotoSelectActivity.class);
                intent.putExtra("type", "job");
                intent.putExtra("merchant_id", merchant_id);
                intent.putExtra("total_count", 3);
                startActivity(intent);
            }
        });
        // The request code 0 here is for permissions only and is separate from the activity
        // request code 0 used for the map.
        findViewById(R.id.rlLogo).setOnClickListener(view -> {
            EasyPermissions.requestPermissions(EditMerchantActivity.this,
                    "抖聘需要以下权限，请允许"
                    , 0, permissions);
        });
        // 保存修改
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three checks run in order and stop at the first empty value, so only one
                // toast is shown per tap.
                String title = etRealName.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(EditMerchantActivity.this, "商户名不能为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                String type = tvMerchantType.getText().toString().trim();
                if (TextUtils.isEmpty(type)) {
                    Toast.makeText(EditMerchantActivity.this, "门店类型不能为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // This local name hides the field. The check uses the visible label, while the
                // request below sends the field through EditMerchantActivity.this.address.
                String address = tvMerchantAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(EditMerchantActivity.this, "门店地址不能为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // The loading toast is hidden on every exit path of the callbacks below, including
                // both upload outcomes.
                ToastUtil.showToastLoading(EditMerchantActivity.this, "加载中");
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                // The same title goes into both company_title and full_name. merchant_type is the
                // label text itself, not an id; the id travels separately as industry_id.
                params.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
                params.put("tag", tag);
                params.put("company_title", title);
                params.put("address", EditMerchantActivity.this.address);
                params.put("merchant_lng", lng);
                params.put("merchant_lat", lat);
                params.put("bd_uid", bd_uid);
                // Blank for a new store. The answer then supplies the id used for the logo upload.
                params.put("merchant_id", merchant_id);
                params.put("detail_url", detail_url);
                params.put("industry_id", industry_id);
                params.put("merchant_type", type);
                params.put("full_name", title);
                OkHttpUtil.post(
                        EditMerchantActivity.this,
                        "https://api.service.example/Company/save_merchant"
                        , params
                        , new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onResponse(String respString) {
                                // A non-1 success only shows the server message and keeps the
                                // screen open without uploading the logo.
                                MerchantInfoResp baseBeanResp = JsonUtil.parseJsonToBean(respString, MerchantInfoResp.class);
                                if (baseBeanResp.getSuccess() != 1) {
                                    ToastUtil.hideToast();
                                    MentionUtil.showToast(EditMerchantActivity.this, baseBeanResp.getMsg());
                                    return;
                                } else if (StringUtil.isBlank(merchant_id)) {
                                    merchant_id = baseBeanResp.getList().merchant_id; // a new store: the id just answered
                                }
                                // Without a picked logo, a successful save closes the screen at
                                // once. With one, the screen closes only when the upload answers.
                                if (logoFile != null && logoFile.exists()) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("merchant_id", merchant_id);
                                    map.put("type", "merchant");
                                    // Sent with merchant_id (a new store's from save_merchant) and
                                    // type "merchant", the same type used for the merchant photo picker.
                                    OkHttpUtil.uploadFile(EditMerchantActivity.this, "https://api.service.example/Image/add_Merchant_Photos", logoFile, "logo", "image", map, new OkHttpCallBack.CallBackString() {
                                        @Override
                                        public void onResponse(String respString) {
                                            // Any answer from the upload closes the screen; its
                                            // body is not parsed.
                                            ToastUtil.hideToast();
                                            finish();
                                        }

                                        @Override
                                        public void onFailure(Call call, Exception e) {
                                            // The store data is already saved at this point, so
                                            // only the logo failure is reported and the screen
                                            // stays open for another try.
                                            ToastUtil.hideToast();
                                            MentionUtil.showToast(EditMerchantActivity.this, "门店Logo上传失败");
                                        }
                                    });
                                } else {
                                    ToastUtil.hideToast();
                                    finish();
                                }

                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                // The screen stays open with all input kept, so the user can tap
                                // save again.
                                ToastUtil.hideToast();
                                MentionUtil.showToast(EditMerchantActivity.this, "保存失败，请检查网络");
                            }
                        });
            }
        });
        // A new store has nothing to load, so the screen keeps only the launch extras and any
        // picker results.
        if (StringUtil.isBlank(merchant_id)) {
            return;
        }
        //获取企业信息
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
        params.put("merchant_id", merchant_id);
        OkHttpUtil.post(
                EditMerchantActivity.this,
                "https://api.service.example/Company/get_merchant",
                params,
                new OkHttpCallBack.CallBackString() {

                    @Override
                    public void onResponse(String respString) {
                        // Kept in the field because both showBackDialog and the map picker read it
                        // later; a null or empty answer leaves all fields as they were.
                        merchantInfoResp = JsonUtil.parseJsonToBean(respString, MerchantInfoResp.class);
                        if (merchantInfoResp == null || merchantInfoResp.getList() == null) {
                            return;
                        }

                        if (!TextUtils.isEmpty(merchantInfoResp.getList()
                                .getCompany_title())) {
                            // Both name fields are filled from company_title when it is not empty.
                            etRealName.setText(merchantInfoResp.getList()
                                    .getCompany_title());
                        }


                        if (!TextUtils.isEmpty(merchantInfoResp.getList()
                                .getCompany_title())) {
                            etMerchant.setText(merchantInfoResp.getList()
                                    .getCompany_title());
                        }
                        // 门店地址
                        if (!TextUtils.isEmpty(merchantInfoResp
                                .getList()
                                .getAddress())) {

                            // Updates the posted field together with the label, so saving without
                            // picking a new location resends the loaded address.
                            address = merchantInfoResp.getList()
                                    .getAddress();

                            tvMerchantAddress.setText(merchantInfoResp.getList()
                                    .getAddress());
                        }
                        // 门店类型
                        if (!TextUtils.isEmpty(merchantInfoResp
                                .getList()
                                .getMerchant_type())) {

                            tvMerchantType.setText(merchantInfoResp.getList()
                                    .getMerchant_type());
                        }
                        // The first head photo is used as the logo, and the same list feeds the
                        // store thumbnails below.
                        List<MerchantInfoResp.ListBean.HeadPhotosBean> logos = merchantInfoResp.getList().getHeadPhotos();
                        if (logos != null && !logos.isEmpty()) {
                            ImageView logo1 = findViewById(R.id.logo);
                            Glide.with(EditMerchantActivity.this).load(logos.get(0).getUrl()).into(logo1);
                        }

                        // Loaded coordinates are kept so a save without re-picking the location
                        // resends them; tag, bd_uid and detail_url stay unset unless the map
                        // picker returns them.
                        lat = merchantInfoResp
                                .getList()
                                .getLat();
                        lng = merchantInfoResp
                                .getList()
                                .getLng();
                        // A later type pick in onActivityResult replaces these two values.
                        industry_id = merchantInfoResp
                                .getList()
                                .getIndustry_id();

                        group_id = merchantInfoResp
                                .getList()
                                .getMgIds();

                        // Four cases by size. For example, 2 photos fill ivMerchant1 and
                        // ivMerchant2 and hide ivMerchant3, while 5 photos fill the first three,
                        // the same as 3. An item with an empty URL still has its view shown, but
                        // no image is loaded into it.
                        merchantItems = (ArrayList<MerchantInfoResp.ListBean.HeadPhotosBean>) merchantInfoResp
                                .getList()
                                .getHeadPhotos();
                        if (merchantItems != null && merchantItems.size() > 0) {
                            // With photos the row is 66dp tall so the thumbnails fit; with none it
                            // shrinks to 46dp and shows its hint text instead.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(EditMerchantActivity.this, 66));
                            rlMerchantPic.setLayoutParams(params);
                            if (merchantItems.size() == 1) {
                                // INVISIBLE, not GONE, so the hint still takes up its space in the
                                // row while the thumbnails show.
                                tvMerchantPic.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(merchantItems.get(0).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(0).getUrl()).into(ivMerchant1);
                                }
                                ivMerchant1.setVisibility(View.VISIBLE);
                                ivMerchant2.setVisibility(View.GONE);
                                ivMerchant3.setVisibility(View.GONE);
                            } else if (merchantItems.size() == 2) {
                                tvMerchantPic.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(merchantItems.get(0).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(0).getUrl()).into(ivMerchant1);
                                }
                                if (!TextUtils.isEmpty(merchantItems.get(1).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(1).getUrl()).into(ivMerchant2);
                                }
                                ivMerchant1.setVisibility(View.VISIBLE);
                                ivMerchant2.setVisibility(View.VISIBLE);
                                ivMerchant3.setVisibility(View.GONE);
                            } else if (merchantItems.size() == 3) {
                                tvMerchantPic.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(merchantItems.get(0).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(0).getUrl()).into(ivMerchant1);
                                }
                                if (!TextUtils.isEmpty(merchantItems.get(1).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(1).getUrl()).into(ivMerchant2);
                                }
                                if (!TextUtils.isEmpty(merchantItems.get(2).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(2).getUrl()).into(ivMerchant3);
                                }
                                ivMerchant1.setVisibility(View.VISIBLE);
                                ivMerchant2.setVisibility(View.VISIBLE);
                                ivMerchant3.setVisibility(View.VISIBLE);
                            } else if (merchantItems.size() > 3) {
                                tvMerchantPic.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(merchantItems.get(0).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(0).getUrl()).into(ivMerchant1);
                                }
                                if (!TextUtils.isEmpty(merchantItems.get(1).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(1).getUrl()).into(ivMerchant2);
                                }
                                if (!TextUtils.isEmpty(merchantItems.get(2).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(merchantItems.get(2).getUrl()).into(ivMerchant3);
                                }
                                ivMerchant1.setVisibility(View.VISIBLE);
                                ivMerchant2.setVisibility(View.VISIBLE);
                                ivMerchant3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(EditMerchantActivity.this, 46));
                            rlMerchantPic.setLayoutParams(params);
                            tvMerchantPic.setVisibility(View.VISIBLE);
                            ivMerchant1.setVisibility(View.GONE);
                            ivMerchant2.setVisibility(View.GONE);
                            ivMerchant3.setVisibility(View.GONE);
                        }

                        // Same layout rules as the store photos, plus the tvMore label for more
                        // than three items.
                        jobItems = (ArrayList<MerchantInfoResp.ListBean.HeadPhotosBean>) merchantInfoResp
                                .getList()
                                .getHjPhotos();
                        if (jobItems != null && jobItems.size() > 0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(EditMerchantActivity.this, 66));
                            rlMerchantEn.setLayoutParams(params);
                            if (jobItems.size() == 1) {
                                tvMerchantEn.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(jobItems.get(0).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(0).getUrl()).into(ivJob1);
                                }
                                ivJob1.setVisibility(View.VISIBLE);
                                ivJob2.setVisibility(View.GONE);
                                ivJob3.setVisibility(View.GONE);
                                tvMore.setVisibility(View.GONE);
                            } else if (jobItems.size() == 2) {
                                tvMerchantEn.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(jobItems.get(0).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(0).getUrl()).into(ivJob1);
                                }
                                if (!TextUtils.isEmpty(jobItems.get(1).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(1).getUrl()).into(ivJob2);
                                }
                                ivJob1.setVisibility(View.VISIBLE);
                                ivJob2.setVisibility(View.VISIBLE);
                                ivJob3.setVisibility(View.GONE);
                                tvMore.setVisibility(View.GONE);
                            } else if (jobItems.size() == 3) {
                                tvMerchantEn.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(jobItems.get(0).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(0).getUrl()).into(ivJob1);
                                }
                                if (!TextUtils.isEmpty(jobItems.get(1).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(1).getUrl()).into(ivJob2);
                                }
                                if (!TextUtils.isEmpty(jobItems.get(2).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(2).getUrl()).into(ivJob3);
                                }
                                ivJob1.setVisibility(View.VISIBLE);
                                ivJob2.setVisibility(View.VISIBLE);
                                ivJob3.setVisibility(View.VISIBLE);
                                tvMore.setVisibility(View.GONE);
                            } else if (jobItems.size() > 3) {
                                tvMerchantEn.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(jobItems.get(0).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(0).getUrl()).into(ivJob1);
                                }
                                if (!TextUtils.isEmpty(jobItems.get(1).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(1).getUrl()).into(ivJob2);
                                }
                                if (!TextUtils.isEmpty(jobItems.get(2).getUrl())) {
                                    Glide.with(EditMerchantActivity.this).load(jobItems.get(2).getUrl()).into(ivJob3);
                                }
                                ivJob1.setVisibility(View.VISIBLE);
                                ivJob2.setVisibility(View.VISIBLE);
                                ivJob3.setVisibility(View.VISIBLE);
                                tvMore.setVisibility(View.VISIBLE);
                                // Shows the full count next to the three thumbnails; for example,
                                // 5 photos show "等5张" with only the first three loaded.
                                tvMore.setText("等" + jobItems.size() + "张");
                            }
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(EditMerchantActivity.this, 46));
                            rlMerchantEn.setLayoutParams(params);
                            tvMerchantEn.setVisibility(View.VISIBLE);
                            ivJob1.setVisibility(View.GONE);
                            ivJob2.setVisibility(View.GONE);
                            ivJob3.setVisibility(View.GONE);
                            tvMore.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                    }
                });
        Serializable serializable = getIntent().getSerializableExtra("logo");
        ImageView logo = findViewById(R.id.logo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as returning from a photo picker, fetch the record again. New stores
        // are skipped because they have no id yet.
        if (!isFirst && !StringUtil.isBlank(merchant_id)) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
            params.put("merchant_id", merchant_id);
            OkHttpUtil.post(
                    EditMerchantActivity.this,
                    "https://api.service.example/Company/get_merchant",
                    params,
                    new OkHttpCallBack.CallBackString() {

                        @Override
                        public void onResponse(String respString) {
                            // Replaces only the stored record, which becomes the new baseline for
                            // showBackDialog and the map picker's starting point; the views are
                            // not refilled here.
                            merchantInfoResp = JsonUtil.parseJsonToBean(respString, MerchantInfoResp.class);

                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
        }
        // Cleared after the check, so the first resume after onCreate never reloads.
        isFirst = false;
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same change check as the back arrow.
        showBackDialog();
    }

    /**
     * Closes at once when no record has been loaded, because there is nothing to compare.
     * Otherwise it compares the trimmed name, address and type labels with the loaded values. For
     * example, a loaded title "Shop " against the screen's "Shop" counts as a change, because only
     * the screen side is trimmed.
     */
    private void showBackDialog() {
        if (merchantInfoResp == null || merchantInfoResp.getList() == null) {
            finish();
            return;
        }
        if (!TextUtils.equals(etRealName.getText()
                .toString()
                .trim(), merchantInfoResp.getList()
                .getCompany_title())) {
            isChange = true;
        }

        if (!TextUtils.equals(tvMerchantAddress.getText()
                .toString()
                .trim(), merchantInfoResp.getList()
                .getAddress())) {
            isChange = true;
        }

        if (!TextUtils.equals(tvMerchantType.getText()
                .toString()
                .trim(), merchantInfoResp.getList()
                .getMerchant_type())) {
            isChange = true;
        }


        // Dismissing the dialog without confirming leaves the screen open, and isChange stays
        // true.
        if (isChange) {
            // 要退出
            myBackDialog = new MyDialog(
                    this,
                    "提示",
                    "确定要退出编辑吗？"
                    , new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    myBackDialog.dismiss();
                }
            });
            myBackDialog.show();
        } else {
            finish();
        }

    }

    /**
     * Asks for confirmation first, and posts del_merchant only from the dialog's confirm button,
     * using the current merchant_id.
     */
    private void showDeleteDialog() {
        myDeleteDialog = new MyDialog(
                this,
                "提示",
                "确定要删除该门店吗？"
                , new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
                params.put("merchant_id", merchant_id);
                OkHttpUtil.post(
                        EditMerchantActivity.this,
                        "https://api.service.example/Company/del_merchant"
                        , params
                        , new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onResponse(String respString) {
                                BaseBeanResp resp = JsonUtil.parseJsonToBean(respString, BaseBeanResp.class);
                                // On success, result code 2 tells the calling screen that the
                                // store was removed. Any other value shows the server message and
                                // keeps the screen open.
                                if (resp.getSuccess() == 1) {
                                    MentionUtil.showToast(EditMerchantActivity.this, "操作成功");
                                    setResult(2, new Intent());
                                    finish();
                                } else {
                                    MentionUtil.showToast(EditMerchantActivity.this, resp.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {

                            }
                        });
            }
        });
        myDeleteDialog.show();
    }

    /**
     * Results arrive here from the map picker (0), the type picker (1), the picture selector and
     * the head image dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the head image dialog first, whatever its request code, so it
        // can process its own results; the branches below then handle this screen's codes.
        imgDialog.setResultData(requestCode, data);
        // Codes 0 and 1 check only that data is not null, not the result code. A picker that
        // returns without data changes nothing.
        if (requestCode == 0) {
            // 地址选择
            if (data != null) {
                tag = data.getStringExtra("tag");
                address = data.getStringExtra("address");
                lng = data.getStringExtra("current_lng");
                lat = data.getStringExtra("current_lat");
                bd_uid = data.getStringExtra("bd_uid");
                detail_url = data.getStringExtra("url");
                // The label is set even when the returned address is null, and the field is
                // overwritten the same way.
                tvMerchantAddress.setText(address);
            }

        } else if (requestCode == 1) {
            // 类型选择
            if (data != null) {
                PositionListData industryBean = (PositionListData) data.getSerializableExtra("industry");
                // The numeric id is turned into text for the request; for example, 12 becomes
                // "12". position_id is stored as group_id.
                industry_id = industryBean.industry_id + "";
                group_id = industryBean.position_id;
                String title = industryBean.title;

                tvMerchantType.setText(title);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                // Only the first selected item is used as the logo, and it replaces any bitmap
                // file the head image dialog saved earlier.
                List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
                logoFile = new File(mLocalMedia.get(0).getPath());
                ImageView logo = findViewById(R.id.logo);
                Glide.with(EditMerchantActivity.this)
                        .load(logoFile)
                        .into(logo);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted or the
        // denied callback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, EditMerchantActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 0 asks for permissions in this class, so every grant opens the logo
        // chooser.
        imgDialog.show();
    }
}
