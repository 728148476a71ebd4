/*
 * Collects a user's profile and store details and submits them in two chained requests. onCreate
 * binds the views, and initView wires each row to a picker, dialog or child screen; initData then
 * fetches any saved profile to prefill name, gender, birthday and avatar. Picker callbacks and
 * onActivityResult write their choices into fields and labels, which the confirm handler checks in
 * a fixed order before posting save_merchant and then complete_company_info, reusing the same map
 * extended by personal fields. A success stores the returned ids through SharedPreferenceUtil and
 * opens CompanyFinishDoneActivity; failures re-enable the confirm button.
 */
package com.ralvinia.quavorio.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.activity.SplashActivity;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.FastCompanyInfoResp;
import com.ralvinia.quavorio.bean.LoginBean;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ScreenManager;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.luck.picture.lib.PictureSelector;
import com.ralvinia.quavorio.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 完善代招点个人信息
 */
public class CompleteCompanyInfoActivity extends BaseNoTitleActivity {

    /**
     * Key under which showTimeView keeps the last accepted wheel indices in selected, so reopening
     * the birthday picker starts at the previous choice.
     */
    private static final int Birthday = 10;
    @BindView(R.id.rlUserLogo)
    RelativeLayout rlUserLogo;
    @BindView(R.id.ivUserLogo)
    CircleImageView ivUserLogo;
    /**
     * Cropped avatar picked on this screen; set only in onActivityResult and sent as the multipart
     * "logo" part when hasChange is true.
     */
    private File file;
    @BindView(R.id.rlRealName)
    RelativeLayout rlRealName;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.rlRealSex)
    RelativeLayout rlRealSex;
    @BindView(R.id.tvRealSex)
    TextView tvRealSex;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    /**
     * Read from tvBirthday at submit time, so it holds whatever label text a picker or initData
     * last wrote there.
     */
    private String birthdayString;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.sv)
    NestedScrollView sv;
    private String realString;
    private String sexString;
    /**
     * Set from the position screen's result; while it is empty, submission stops with a toast.
     */
    private String position_id;
    /**
     * Birthday wheel indices keyed by Birthday, which is the only key written here.
     */
    private SparseArray<int[]> selected = new SparseArray<>();
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    /**
     * Filled by the position screen's result, not the store screen's, yet sent with the store
     * request.
     */
    private String industry_id;
    private String industry_title;
    private String group_id;
    private String group_name;
    @BindView(R.id.rlLine)
    RelativeLayout rlLine;
    /**
     * Fade animation played on a label each time changeTextViewStatus writes a new value to it.
     */
    private Animation animout;
    @BindView(R.id.tvUserLogo)
    TextView tvUserLogo;
    /**
     * Created on the thread that builds the activity, the main one, so a Timer thread can
     * re-enable the button by sending it a message instead of touching the view itself.
     */
    private Handler changeStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            btnConfirm.setEnabled(true);
        }
    };
    private String full_name;
    private String tag;
    private String company_title;
    private String title;
    private String address;
    private String merchant_lng;
    private String merchant_lat;
    private String lat;
    private String lng;
    private String bd_uid;
    private String detail_url;
    /**
     * Avatar URL from the saved profile; a non-empty value lets submission pass the avatar check
     * without a new pick.
     */
    private String pathString;
    /**
     * Set only by a successful crop result in onActivityResult; it selects the multipart branch
     * when submitting.
     */
    private boolean hasChange = false;    // 如果更换了头像  则为true   默认为false
    private FastCompanyInfoResp fastCompanyInfoResp;
    /**
     * These three keep the saved birthday, the age derived from it and the gender as fetched in
     * initData.
     */
    private String res_birthday;
    private String res_age;
    private String res_gender;
    /**
     * Written by the birthday pickers as the current year minus the picked year; stored under
     * user_age and sent with the profile request.
     */
    private String age;     // 代招点年龄
    private String positionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_finish_info);
        ButterKnife.bind(this);
        // The layout's title bar: its back arrow leaves the screen.
        ((NavigationView) findViewById(R.id.navigation)).setOnNavigationListener(new NavigationListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightSecondClick() {

            }
        });
        // Loaded before initView and initData, whose callbacks pass it to changeTextViewStatus.
        animout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
        initStatusBar(getResources().getColor(R.color.main_color));
        initView();
        // Runs after initView so every listener already exists; its answer arrives asynchronously
        // and sets each field the server returns non-empty.
        initData();

    }

    /**
     * 获取代招点个人信息
     */
    private void initData() {
        // Only company_id from preferences identifies the profile to fetch.
        LinkedHashMap<String, String> loginLinkedHashMap = new LinkedHashMap<>();
        loginLinkedHashMap.put("company_id", SharedPreferenceUtil.getInfoString(this, "company_id"));
        OkHttpUtil.post(this, "http://api.example/Company/get_fast_company_info", loginLinkedHashMap, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // Success is compared as the int 1 here, while both submit responses compare the
                // string "1".
                fastCompanyInfoResp = JsonUtil.parseJsonToBean(response, FastCompanyInfoResp.class);
                if (fastCompanyInfoResp.getSuccess() == 1) {
                    if (fastCompanyInfoResp.getList() != null) {
                        // Each field is applied only when the server value is non-empty, so the
                        // layout's default stays otherwise.
                        if (!TextUtils.isEmpty(fastCompanyInfoResp.getList().getTrue_name())) {
                            etRealName.setText(fastCompanyInfoResp.getList().getTrue_name());
                        }
                        if (!TextUtils.isEmpty(fastCompanyInfoResp.getList().getGender())) {
                            tvSex.setText(fastCompanyInfoResp.getList().getGender());
                            res_gender = fastCompanyInfoResp.getList().getGender();
                        }
                        // A birthday whose year part is all zeros counts as unset, so neither the
                        // label, res_age nor res_birthday is filled.
                        if (!TextUtils.isEmpty(fastCompanyInfoResp.getList().getBirthday()) && !fastCompanyInfoResp.getList().getBirthday().startsWith("0000")) {
                            tvBirthday.setText(fastCompanyInfoResp.getList().getBirthday());
                            String birthday = fastCompanyInfoResp.getList().getBirthday();
                            // Needs at least three non-empty parts after splitting on "-". Age is
                            // the year difference only, so a year part 30 below the current year
                            // gives "30" whatever the month and day.
                            String[] ss = birthday.split("-");
                            if (ss != null && ss.length >= 3) {
                                if (!TextUtils.isEmpty(ss[0]) && !TextUtils.isEmpty(ss[1]) && !TextUtils.isEmpty(ss[2])) {
                                    Calendar calendar = Calendar.getInstance();
                                    int currentYear = calendar.get(Calendar.YEAR);
                                    int sub = currentYear - Integer.parseInt(ss[0]);
                                    res_age = sub + "";
                                }
                            }

                            res_birthday = fastCompanyInfoResp.getList().getBirthday();
                        }
                        if (!TextUtils.isEmpty(fastCompanyInfoResp.getList().getLogo())) {
                            GlideApp.with(CompleteCompanyInfoActivity.this).load(fastCompanyInfoResp.getList().getLogo()).into(ivUserLogo);
                            // Kept so the submit avatar check passes without a new pick; the plain
                            // form branch then sends no image.
                            pathString = fastCompanyInfoResp.getList().getLogo();
                        }
                    }
                }
            }

            // Nothing is filled on failure, leaving the form blank for manual entry.
            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Both options carry type 0, the only type showDialog's callback writes into tvSex; the
        // label text, not the item id, is what submission later sends as gender.
        rlRealSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CategoryItemBean> mSex = new ArrayList<>();
                CategoryItemBean mSex1 = new CategoryItemBean(0, "0", "男");
                CategoryItemBean mSex2 = new CategoryItemBean(0, "1", "女");
                mSex.add(mSex1);
                mSex.add(mSex2);
                showDialog(mSex, "性别");
            }
        });
        // Opens the three-wheel birthday picker built in showTimeView.
        rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeView();
            }
        });
        // Single-image selection with camera and circular crop enabled; the result comes back
        // through onActivityResult under PictureConfig.CHOOSE_REQUEST, which reads the crop output
        // path.
        ivUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(CompleteCompanyInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.INSTANCE)
                        .selectionMode(PictureConfig.SINGLE)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .isCamera(true)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .enableCrop(true)
                        .compress(true)
                        .showCropGrid(false)
                        .freeStyleCropEnabled(true)
                        .isDragFrame(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        // Request code 2002 is matched in onActivityResult, which reads position_id,
        // position_title and industry_id from the returned intent.
        rlPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompleteCompanyInfoActivity.this, ChoosePositionActivity.class);
                intent.putExtra("from", "complete_company_info_activity");
                startActivityForResult(intent, 2002);
            }
        });
        // Request code 2003 returns the store's name, coordinates and related extras; "from" is
        // sent as "login".
        rlMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompleteCompanyInfoActivity.this, CreateMerchantByLocateActivity.class);
                intent.putExtra("from", "login");
                intent.putExtra("industry_title", industry_title);
                startActivityForResult(intent, 2003);
            }
        });

        // Order matters: the avatar is checked first and returns before any highlighting; then the
        // name, birthday and gender hints are coloured together, and only after that does each
        // check show its own toast and stop at the first miss.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (file == null && TextUtils.isEmpty(pathString)) {
                    MentionUtil.showToast(CompleteCompanyInfoActivity.this, "请上传头像");
                    return;
                }
                realString = etRealName.getText().toString().trim();
                if (TextUtils.isEmpty(realString)) {
                    etRealName.setHintTextColor(getResources().getColor(R.color.top_bg));
                }
                birthdayString = tvBirthday.getText().toString().trim();
                // "请选择" is the label's placeholder text and is treated the same as empty.
                if (TextUtils.isEmpty(birthdayString) || birthdayString.equals("请选择")) {
                    tvBirthday.setHintTextColor(getResources().getColor(R.color.top_bg));
                }
                sexString = tvSex.getText().toString().trim();
                if (TextUtils.isEmpty(sexString) || sexString.equals("请选择")) {
                    tvSex.setHintTextColor(getResources().getColor(R.color.top_bg));
                }

                if (TextUtils.isEmpty(realString)) {
                    MentionUtil.showToast(CompleteCompanyInfoActivity.this, "请输入姓名");
                    etRealName.requestFocus();
                    return;
                } else if (StringUtils.calculateStringLength(realString) > 8) {
                    MentionUtil.showToast(CompleteCompanyInfoActivity.this, "名字不能超过八个字哦");
                    return;
                } else if (realString.replaceAll("\\p{P}|\\p{S}", "").length() == 0) {
                    MentionUtil.showToast(CompleteCompanyInfoActivity.this, "名字不能全部为特殊符号");
                    return;
                }

                if (TextUtils.isEmpty(birthdayString) || birthdayString.equals("请选择")) {
                    MentionUtil.showToast(CompleteCompanyInfoActivity.this, "请选择生日");
                    return;
                }
                // Age is saved under user_age as soon as the birthday check passes, even when a
                // later check then stops submission.
                if (!TextUtils.isEmpty(age)) {
                    SharedPreferenceUtil.putInfoString(CompleteCompanyInfoActivity.this, "user_age", age);
                }
                if (TextUtils.isEmpty(sexString) || sexString.equals("请选择")) {
                    MentionUtil.showToast(CompleteCompanyInfoActivity.this, "请选择性别");
                    return;
                }

                // The store is checked through its label text only; the fields set with it in
                // onActivityResult are not tested.
                if (TextUtils.isEmpty(tvMerchant.getText().toString().trim())) {
                    MentionUtil.showToast(CompleteCompanyInfoActivity.this, "请选择店铺门店");
                    return;
                }
                if (TextUtils.isEmpty(position_id)) {
                    MentionUtil.showToast(CompleteCompanyInfoActivity.this, "请选择职位");
                    return;
                }

                // Disabled to block repeat taps while requests run; a failure, a rejected response
                // or the Timer below turns it back on.
                btnConfirm.setEnabled(false);
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("company_id", SharedPreferenceUtil.getInfoString(CompleteCompanyInfoActivity.this, "company_id"));
                linkedHashMap.put("tag", tag);
                linkedHashMap.put("company_title", company_title);
                linkedHashMap.put("title", title);
                linkedHashMap.put("address", address);
                linkedHashMap.put("merchant_lng", merchant_lng);
                linkedHashMap.put("merchant_lat", merchant_lat);
                linkedHashMap.put("bd_uid", bd_uid);
                linkedHashMap.put("industry_id", industry_id);
                // group_id and group_name go out under the keys mgIds and mgNames.
                linkedHashMap.put("mgIds", group_id);
                linkedHashMap.put("mgNames", group_name);
                linkedHashMap.put("detail_url", detail_url);
                linkedHashMap.put("full_name", full_name);
                ToastUtil.showToastLoading(CompleteCompanyInfoActivity.this, "加载中");
                // The save_merchant response body is not inspected: any answer moves on to the
                // profile request, reusing the same map.
                OkHttpUtil.post(CompleteCompanyInfoActivity.this, "http://api.example/Company/save_merchant", linkedHashMap, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        // Adds personal fields to the map sent before. put on an existing key
                        // keeps its position but replaces the value, so "address" and "company_id"
                        // now come from preferences rather than from the store result.
                        linkedHashMap.put("true_name", realString);
                        linkedHashMap.put("birthday", birthdayString);
                        linkedHashMap.put("age", age);
                        linkedHashMap.put("position_id", position_id);
                        linkedHashMap.put("client_type", "android");
                        linkedHashMap.put("gender", sexString);
                        // lat and lng are the stored current location, not the store coordinates
                        // already in the map as merchant_lat and merchant_lng.
                        linkedHashMap.put("lat", SharedPreferenceUtil.getInfoString(CompleteCompanyInfoActivity.this, "current_lat"));
                        linkedHashMap.put("lng", SharedPreferenceUtil.getInfoString(CompleteCompanyInfoActivity.this, "current_lng"));
                        linkedHashMap.put("address", SharedPreferenceUtil.getInfoString(CompleteCompanyInfoActivity.this, "address"));
                        linkedHashMap.put("company_id", SharedPreferenceUtil.getInfoString(CompleteCompanyInfoActivity.this, "company_id"));
                        linkedHashMap.put("user_id", SharedPreferenceUtil.getInfoString(CompleteCompanyInfoActivity.this, "user_id"));

                        // A multipart upload with the cropped file under "logo" is sent only when
                        // a new avatar was picked. Otherwise the same
                        // fields go as a plain form post with no image.
                        if (hasChange) {
                            OkHttpUtil.uploadFile(CompleteCompanyInfoActivity.this, "http://api.example/Company/complete_company_info", file, "logo", "image", linkedHashMap, new OkHttpCallBack.CallBackString() {
                                @Override
                                public void onResponse(String response) {
                                    ToastUtil.hideToast();
                                    // Success here is the string "1"; any other value shows
                                    // getError and re-enables the button.
                                    LoginBean loginBean1 = JsonUtil.parseJsonToBean(response, LoginBean.class);
                                    if (TextUtils.equals(loginBean1.getSuccess(), "1")) {
                                        MentionUtil.showToast(CompleteCompanyInfoActivity.this, "完善成功");
                                        // user_name comes from the title of getDz(), company_id
                                        // also from getDz(), and user_id from getDy().
                                        SharedPreferenceUtil.putInfoString(CompleteCompanyInfoActivity.this, "user_name", loginBean1.getDz().getTitle());
                                        SharedPreferenceUtil.putInfoString(CompleteCompanyInfoActivity.this, "company_id", loginBean1.getDz().getCompany_id());
                                        SharedPreferenceUtil.putInfoString(CompleteCompanyInfoActivity.this, "user_id", loginBean1.getDy().getUser_id());
                                        SharedPreferenceUtil.putInfoBoolean(CompleteCompanyInfoActivity.this, "has_merchant", true);
                                        CommonUtil.loginHX(CompleteCompanyInfoActivity.this);
                                        Intent intent = new Intent(CompleteCompanyInfoActivity.this, CompanyFinishDoneActivity.class);
                                        startActivity(intent);
                                        // Runs after startActivity, with SplashActivity as the
                                        // screen ScreenManager is told to keep.
                                        ScreenManager.getScreenManager().popAllActivityExceptOne(SplashActivity.class);
                                    } else {
                                        btnConfirm.setEnabled(true);
                                        MentionUtil.showToast(CompleteCompanyInfoActivity.this, loginBean1.getError());
                                    }
                                }

                                @Override
                                public void onFailure(Call call, Exception e) {
                                    ToastUtil.hideToast();
                                    btnConfirm.setEnabled(true);
                                }
                            });
                        } else {
                            // Same fields as the multipart branch but without a file part; on
                            // success this branch also calls finish().
                            OkHttpUtil.post(CompleteCompanyInfoActivity.this, "http://api.example/Company/complete_company_info", linkedHashMap, new OkHttpCallBack.CallBackString() {
                                @Override
                                public void onResponse(String response) {
                                    ToastUtil.hideToast();
                                    LoginBean loginBean1 = JsonUtil.parseJsonToBean(response, LoginBean.class);
                                    if (TextUtils.equals(loginBean1.getSuccess(), "1")) {
                                        MentionUtil.showToast(CompleteCompanyInfoActivity.this, "完善成功");
                                        SharedPreferenceUtil.putInfoString(CompleteCompanyInfoActivity.this, "user_name", loginBean1.getDz().getTitle());
                                        SharedPreferenceUtil.putInfoString(CompleteCompanyInfoActivity.this, "company_id", loginBean1.getDz().getCompany_id());
                                        SharedPreferenceUtil.putInfoString(CompleteCompanyInfoActivity.this, "user_id", loginBean1.getDy().getUser_id());
                                        SharedPreferenceUtil.putInfoBoolean(CompleteCompanyInfoActivity.this, "has_merchant", true);
                                        CommonUtil.loginHX(CompleteCompanyInfoActivity.this);
                                        Intent intent = new Intent(CompleteCompanyInfoActivity.this, CompanyFinishDoneActivity.class);
                                        startActivity(intent);
                                        ScreenManager.getScreenManager().popAllActivityExceptOne(SplashActivity.class);
                                        finish();
                                    } else {
                                        btnConfirm.setEnabled(true);
                                        MentionUtil.showToast(CompleteCompanyInfoActivity.this, loginBean1.getError());
                                    }
                                }

                                @Override
                                public void onFailure(Call call, Exception e) {
                                    ToastUtil.hideToast();
                                    btnConfirm.setEnabled(true);
                                }
                            });
                        }
                        // Fires on a background thread 5000 ms after save_merchant answers and
                        // re-enables the button through changeStatusHandler, whether or not the
                        // profile request has returned; cancelling the Timer inside the task lets
                        // its thread end.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                changeStatusHandler.sendEmptyMessage(0);
                                timer.cancel();
                            }
                        }, 5000);
                    }

                    // When save_merchant fails, the profile request is never sent.
                    @Override
                    public void onFailure(Call call, Exception e) {
                        ToastUtil.hideToast();
                        btnConfirm.setEnabled(true);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK pick with data changes the avatar; a cancelled pick leaves file,
        // hasChange and the shown image as they were.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    hasChange = true;
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode makes the first entry the only one; getCutPath is used
                    // because cropping was enabled.
                    LocalMedia localMedia = selectList.get(0);
                    file = new File(localMedia.getCutPath());
                    Glide.with(this).load(file).into(ivUserLogo);
                }
            }
        } else if (requestCode == 2002) {
            if (data != null) {
                position_id = data.getStringExtra("position_id");
                positionName = data.getStringExtra("position_title");
                // industry_id is taken from this result even though it is sent with the store
                // request.
                industry_id = data.getStringExtra("industry_id");
                tvPosition.setText(positionName);
            }
        } else if (requestCode == 2003) {
            if (data != null) {
                Log.i("aab", "data.getStringExtra(ArgsKeyList.NAME) = " + data.getStringExtra("name"));
                // The store name feeds both the label the submit check reads and full_name sent to
                // save_merchant.
                tvMerchant.setText(data.getStringExtra("name"));
                full_name = data.getStringExtra("name");
                tag = data.getStringExtra("tag");
                company_title = data.getStringExtra("company_title");
                title = data.getStringExtra("title");
                address = data.getStringExtra("address");
                // The store's coordinates arrive under current_lng and current_lat and stay
                // separate from the device location read later from preferences.
                merchant_lng = data.getStringExtra("current_lng");
                merchant_lat = data.getStringExtra("current_lat");
                bd_uid = data.getStringExtra("bd_uid");
                detail_url = data.getStringExtra("url");
            }
        }
    }

    /**
     * 自定义生日dialog
     */
    private void showTimeView() {
        // Three parallel levels: years, then months per year, then days per month per year. Index
        // 0 at each level is a placeholder, so year index n means 1990 + n, month index m means
        // month m and day index k means day k.
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        List<List<List<String>>> options3Items = new ArrayList<>();

        // Builds indices 0 to 28; index 0 shows the bare "年" label instead of 1990, so selectable
        // years run from 1991 to 2018.
        for (int i = 1990; i < 2019; i++) {
            if (i == 1990) {
                options1Items.add("年");
            } else {
                options1Items.add(i + "年");
            }

            List<String> options2 = new ArrayList<>();
            List<List<String>> options3 = new ArrayList<>();
            // Thirteen entries: the placeholder plus months 1 to 12.
            for (int m = 0; m < (12 + 1); m++) {
                if (m == 0) {
                    options2.add("月");
                } else {
                    options2.add(m + "月");
                }
                // February gets 28 unless the year is a Gregorian leap year, otherwise collectDay
                // decides. For 2000, divisible by 400, collectDay gives 29; for 2001 the rule
                // gives 28. The placeholder month 0 falls to collectDay and gets 31 days.
                int dayNumber = (m == 2 && !(i % 4 == 0 && (i % 100 != 0 || i % 400 == 0))) ? 28 : collectDay(m);
                List<String> options3Item = new ArrayList<>();
                // dayNumber + 1 entries, so index k is day k after the placeholder.
                for (int k = 0; k < (dayNumber + 1); k++) {
                    if (k == 0) {
                        options3Item.add("日");
                    } else {
                        options3Item.add(k + "日");
                    }
                }
                options3.add(options3Item);
            }
            options2Items.add(options2);
            options3Items.add(options3);
        }
        // Receives the three wheel indices; picking any placeholder is refused with a toast, and
        // neither selected, age nor the label changes.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1 == 0 || option2 == 0 || options3 == 0) {
                ToastUtil.showToast(this, getString(R.string.icon_error), "请选择有效的日期", 0);
                return;
            }
            selected.put(Birthday, new int[]{options1, option2, options3});
            // options1 of 10 means year 1990 + 10 = 2000, so age is the current year minus 2000,
            // ignoring month and day.
            age = (Calendar.getInstance().get(Calendar.YEAR) - (1990 + options1)) + "";
            // Joins the three entry labels with "-", so the text keeps their 年, 月 and 日 suffixes;
            // this text is what submission sends as birthday.
            changeTextViewStatus(tvBirthday,
                    options1Items.get(options1)
                            + "-" + options2Items.get(options1).get(option2)
                            + "-" + options3Items.get(options1).get(option2).get(options3));
        })
                .setCancelText(getString(R.string.icon_close))
                .setTitleText("生日")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // Restores the last accepted choice; before any choice the picker opens at its own
        // default.
        int[] positions = selected.get(Birthday);
        if (positions != null)
            pvOptions.setSelectOptions(positions[0], positions[1], positions[2]);
        pvOptions.show();
    }


    /**
     * 选择日期dialog
     */
    private void showDataPicker() {
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        // The range runs from year 1950 up to today's date.
        Calendar time = Calendar.getInstance();
        time.setTime(new Date());
        // Calendar.MONTH is zero-based, hence + 1 for the picker's one-based months.
        picker.setRangeEnd(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(1950, 1, 1);
        picker.setSelectedItem(2000, 8, 8);
        picker.setResetWhileWheel(false);
        // Age again counts only the year difference; the label gets the picker's year, month and
        // day strings joined by "-", without suffixes.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int i = Integer.parseInt(year);
                int sub = currentYear - i;
                age = sub + "";
                changeTextViewStatus(tvBirthday, year + "-" + month + "-" + day);
            }
        });
        // Each wheel callback rebuilds the title from the moved wheel's new value and the other
        // two current selections, so the title shows the date being formed.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }


    /**
     * Writes the value, switches to the input colour so it no longer looks like a hint, and plays
     * animout on the view.
     */
    private void changeTextViewStatus(TextView textView, String s) {
        textView.setText(s);
        textView.setTextColor(getResources().getColor(R.color.input_value_font_color));
        textView.startAnimation(animout);
    }

    /**
     * 选项dialog
     *
     * @param categoryList 可选项
     */
    private void showDialog(List<CategoryItemBean> categoryList, String title) {
        // Inflated with a null parent; setContentView later gives it full-screen layout params.
        View lAllJobFinish = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView lv = lAllJobFinish.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = lAllJobFinish.findViewById(R.id.ivDialogBack);
        TextView tvDialogTitle = lAllJobFinish.findViewById(R.id.tvTop);
        ivDialogBack.setVisibility(View.VISIBLE);
        tvDialogTitle.setText(title);
        // Tapping the title, the back icon or the cancel button each cancels the dialog without
        // touching tvSex.
        tvDialogTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ivDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Only type 0 items are written, and always into tvSex, so this dialog serves the gender
        // row; any item tap closes it.
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, categoryList, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean typeBean) {
                if (typeBean.type == 0)
                    changeTextViewStatus(tvSex, typeBean.name);
                dialog.cancel();
            }
        });
        lv.setAdapter(categoryAdapter);
        // Must come before setContentView, since Android rejects a window feature request once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(lAllJobFinish, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lAllJobFinish.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Applies the full-width, full-height values set on wl to the dialog window.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Days offered for a month number. February gives 29; the caller cuts it to 28 in non-leap years.
     * April, June, September and November give 30, and every other value, 0 included, gives 31.
     */
    private int collectDay(int month) {
        int day;
        if (month == 2) {
            return 29;
        }


        if (month == 4 || month == 6 || month == 9 || month == 11) {
            day = 30;
        } else {
            day = 31;
        }
        return day;
    }
}
