/*
 * Lets the user view and edit the basic part of a resume: name, gender, birthday and age, height,
 * weight, work experience, highest education, household place, current place, QQ, WeChat and
 * avatar. onCreate requests the resume preview and then the province list without waiting between
 * them. initResumeData then fills the views and a PersonalDetail from the resume, shared
 * preferences and fixed defaults. Pickers and dialogs write the user's choices into that same
 * PersonalDetail and into the place-id fields, and the finish button checks required fields in a
 * fixed order before posting everything to the update endpoint. The avatar is uploaded on its own
 * as soon as a cropped image comes back from the gallery.
 */
package com.ralvinia.quavorio.dy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.NumberPicker;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.AddressAdapter;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.AddressResp;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.PersonalDetail;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.utils.AnimationController;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.luck.picture.lib.PictureSelector;
import com.ralvinia.quavorio.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * function:基本资料修改
 */
public class EditUserInfoActivity extends BaseNoTitleActivity {


    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so initView and
     * every handler must run after it.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.btnFinish)
    TextView btnFinish;
    @BindView(R.id.rlResumeHeadPhoto)
    RelativeLayout rlResumeHeadPhoto;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rlAge)
    RelativeLayout rlAge;
    @BindView(R.id.rlExperience)
    RelativeLayout rlExperience;
    @BindView(R.id.rlEducationLevel)
    RelativeLayout rlEducationLevel;
    @BindView(R.id.rlKoseki)
    RelativeLayout rlKoseki;
    @BindView(R.id.rlNowPlace)
    RelativeLayout rlNowPlace;
    @BindView(R.id.rlQQ)
    RelativeLayout rlQQ;
    @BindView(R.id.rlWeChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvExperience)
    TextView tvExperience;
    @BindView(R.id.tvEducationLevel)
    TextView tvEducationLevel;
    @BindView(R.id.tvKoseki)
    TextView tvKoseki;
    @BindView(R.id.tvNowPlace)
    TextView tvNowPlace;
    @BindView(R.id.etWeChat)
    EditText etWeChat;
    @BindView(R.id.etQQ)
    EditText etQQ;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.rlBodyHeight)
    RelativeLayout rlBodyHeight;
    @BindView(R.id.tvBodyHeight)
    TextView tvBodyHeight;
    @BindView(R.id.rlBodyWeight)
    RelativeLayout rlBodyWeight;
    @BindView(R.id.tvBodyWeight)
    TextView tvBodyWeight;


    /**
     * Parsed resume preview response, set in the first request's callback and read once by
     * initResumeData.
     */
    private PreviewResumeResp result;
    /**
     * Resume section of result; when it is null, initResumeData shows a toast and finishes the
     * activity.
     */
    private PreviewResumeResp.ListBean.ResumeInfoBean resumeInfoBean;
    /**
     * Working copy of the form values. It is created in initResumeData, so until the resume
     * response arrives it is null and the save, height and weight handlers return at once. Pickers
     * write into it and the save handler reads from it.
     */
    private PersonalDetail personalDetail;
    /**
     * Sent back as resume_id on save; taken from the loaded resume.
     */
    private String resume_id;

    /**
     * Fade animation replayed by changeTextViewStatus each time a field gets a new value.
     */
    private Animation aniout;
    /**
     * Last province response; only its list is copied into addressItemBeans.
     */
    private AddressResp addressResp;
    /**
     * Province rows for the place dialog. It stays null if the province request fails or has not
     * answered yet, and then tapping either place row does nothing.
     */
    private List<AddressResp.ListBean> addressItemBeans;
    /**
     * The place dialog and its two lists live in fields so the city callback, the back key handler
     * and dealSecond reach the instance built by the latest showDialogHomePlace call.
     */
    private Dialog dialog;
    private ListView lvAllCategory;
    private ListView lvCategoryDetail;
    /**
     * True while the city list is showing in the place dialog; the back key and root taps use it
     * to choose between returning to provinces and closing.
     */
    private boolean isSecond;
    /**
     * Runs the slide animations that switch the place dialog between its province and city lists.
     */
    private AnimationController animationController = new AnimationController(this);
    private List<CategoryItemBean> languageItemBeans;
    /**
     * Province tapped on the first level of the place dialog, held until a city is tapped so both
     * can be stored together.
     */
    private String province_id;
    private String province_name;
    /**
     * City tapped on the second level; copied into the household or current-place ids according to
     * currentSelect.
     */
    private String city_id;
    private String city_name;
    private int currentSelect = 0;//0--籍贯；1--现居住地
    /**
     * Sent on save as house_hold_province and house_hold_city. They are set only when a household
     * city is picked in this screen and stay null otherwise.
     */
    private String provinceIdHousePlace;
    private String cityIDHousePlace;
    /**
     * Sent on save as province_id and city_id; set only when a current-place city is picked in
     * this screen.
     */
    private String provinceIdNowPlace;
    private String cityIDNowPlace;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ivResumeHeadPhoto)
    CircleImageView ivResumeHeadPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which touches the bound views.
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        aniout = AnimationUtils.loadAnimation(EditUserInfoActivity.this, R.anim.fade_out_five_s);
        initView();
        // Asks for the resume preview of the logged-in user, whose id comes from shared
        // preferences.
        map.put("to_user_id", SharedPreferenceUtil.getInfoString(EditUserInfoActivity.this, "user_id"));
        OkHttpUtil.post(this, "https://api.jobapp.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // A failure closes the screen, because nothing can be edited without the resume.
                MentionUtil.showToast(EditUserInfoActivity.this, "网络异常，稍后重试");
                finish();
            }

            @Override
            public void onResponse(String response) {
                // Views are filled only after this response, so the form stays empty until then.
                result = JsonUtil.parseJsonToBean(response, PreviewResumeResp.class);
                initResumeData();
            }
        });
        // Second request, sent right after the first without waiting for it, so the two responses
        // can arrive in either order.
        map.put("type", "province");
        OkHttpUtil.post(this, "https://api.jobapp.example/System/get_address", map, new OkHttpCallBack.CallBackString() {
            // A network failure here is silent; addressItemBeans stays null and the place rows
            // stay inert.
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                addressResp = JsonUtil.parseJsonToBean(response, AddressResp.class);
                // On success the province list is rebuilt from scratch: it is created if missing
                // or cleared if present, then each entry is copied field by field into a new
                // ListBean. A reply without success only shows a toast and leaves addressItemBeans
                // as it was.
                if (addressResp.getSuccess() == 1) {
                    if (null == addressItemBeans) {
                        addressItemBeans = new ArrayList<>();
                    } else {
                        addressItemBeans.clear();
                    }

                    for (int i = 0; i < addressResp.getList().size(); i++) {
                        AddressResp.ListBean listBean = new AddressResp.ListBean();
                        listBean.setProvince_id(addressResp.getList().get(i).getProvince_id());
                        listBean.setCountry_id(addressResp.getList().get(i).getCountry_id());
                        listBean.setTitle(addressResp.getList().get(i).getTitle());
                        listBean.setIs_show(addressResp.getList().get(i).getIs_show());
                        listBean.setOrder_index(addressResp.getList().get(i).getOrder_index());
                        listBean.setStatus(addressResp.getList().get(i).getStatus());
                        listBean.setAddtime(addressResp.getList().get(i).getAddtime());
                        listBean.setIs_list(addressResp.getList().get(i).getIs_list());
                        addressItemBeans.add(listBean);

                    }
                } else {
                    MentionUtil.showToast(EditUserInfoActivity.this, "网络异常，稍后重试");
                }

            }
        });
    }

    /**
     * Wires the header, the save button and each row's picker or dialog, then builds the language
     * list; onCreate calls it after binding.
     */
    private void initView() {
        tvTop.setText("基本资料");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Save handler. The name is read from the text box; every other required value must
        // already be in personalDetail. Checks stop at the first empty value in this order: name,
        // birthday, gender, height, weight, work experience minimum, highest degree, each with its
        // own toast.
        findViewById(R.id.btnFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (personalDetail == null) return;
                personalDetail.full_name = etRealName.getText().toString();
                if (TextUtils.isEmpty(personalDetail.full_name)) {
                    MentionUtil.showToast(EditUserInfoActivity.this, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.birthday)) {
                    MentionUtil.showToast(EditUserInfoActivity.this, "请选择生日");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.gender)) {
                    MentionUtil.showToast(EditUserInfoActivity.this, "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.height)) {
                    MentionUtil.showToast(EditUserInfoActivity.this, "请选择身高");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.weight)) {
                    MentionUtil.showToast(EditUserInfoActivity.this, "请选择体重");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.work_experience_min)) {
                    MentionUtil.showToast(EditUserInfoActivity.this, "请选择工作经验");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.highest_degree)) {
                    MentionUtil.showToast(EditUserInfoActivity.this, "请选择最高学历");
                    return;
                }
                // Values are put as they stand in personalDetail, including ones this screen does
                // not edit and ones still null.
                map.put("resume_id", resume_id);
                map.put("full_name", personalDetail.full_name);
                map.put("birthday", personalDetail.birthday);
                map.put("gender", personalDetail.gender);
                map.put("age", personalDetail.age);
                map.put("height", personalDetail.height);
                map.put("weight", personalDetail.weight);
                map.put("marital_status", personalDetail.marital_status);
                map.put("house_hold", personalDetail.house_hold);
                // WeChat and QQ are sent trimmed and only when non-blank, so a cleared box adds no
                // key for that field.
                if (!TextUtils.isEmpty(etWeChat.getText().toString().trim())) {
                    map.put("weixin", etWeChat.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etQQ.getText().toString().trim())) {
                    map.put("qq", etQQ.getText().toString().trim());
                }
                map.put("work_experience_type", personalDetail.work_experience_type);
                map.put("work_experience_min", personalDetail.work_experience_min);
                map.put("work_experience_max", personalDetail.work_experience_max);
                map.put("highest_degree", personalDetail.highest_degree);
                map.put("language", personalDetail.language);
                map.put("languageIndex", personalDetail.languageIndex);
                map.put("present_address", personalDetail.present_address);

                // Place ids come from this session's picks and are null when no city was picked
                // for that place.
                map.put("city_id", cityIDNowPlace);
                map.put("province_id", provinceIdNowPlace);
                map.put("house_hold_city", cityIDHousePlace);
                map.put("house_hold_province", provinceIdHousePlace);

                // After any parsed reply the screen closes, showing the server message first when
                // success is not 1. A network failure leaves the screen open with no message.
                OkHttpUtil.post(EditUserInfoActivity.this, "https://api.jobapp.example/UCenter/update_resume", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        BaseBeanResp resp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                        if (resp.getSuccess() == 1) {
                            MentionUtil.showToast(EditUserInfoActivity.this, "更新成功");
                            finish();
                        } else {
                            MentionUtil.showToast(EditUserInfoActivity.this, resp.getMsg());
                            finish();
                        }
                    }
                });
            }
        });
        // Opens the gallery for the avatar; the upload itself happens in onActivityResult.
        rlResumeHeadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One cropped and compressed image is chosen, with the camera allowed. Request
                // code CHOOSE_REQUEST must match the check in onActivityResult.
                PictureSelector.create(EditUserInfoActivity.this)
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
        // Gender choices use type 0. showDialog stores the label, not the id, as gender.
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<CategoryItemBean> list = new ArrayList<>();
                list.add(new CategoryItemBean(0, "0", "男"));
                list.add(new CategoryItemBean(0, "1", "女"));
                showDialog(list, "性别");
            }
        });
        rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date picker also sets the age from the chosen year.
                showDataPicker();
            }
        });
        // Height picker from 120 to 220 cm in steps of 1. It opens at 170 whatever the current
        // value is. A pick of 175 stores height "175" and shows "175cm".
        rlBodyHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personalDetail == null) return;
                NumberPicker picker = new NumberPicker(EditUserInfoActivity.this);
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setCycleDisable(false);
                picker.setDividerVisible(false);
                picker.setOffset(2);//偏移量
                picker.setRange(120, 220, 1);
                picker.setSelectedItem(170);
                picker.setLabel("cm");
                picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int index, Number item) {
                        personalDetail.height = item.intValue() + "";
                        tvBodyHeight.setText(item.intValue() + "cm");
                    }
                });
                picker.show();
            }
        });
        // Weight picker from 30 to 100 kg, opening at 50. A pick of 62 stores weight "62" and
        // shows "62kg".
        rlBodyWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personalDetail == null) return;
                NumberPicker picker = new NumberPicker(EditUserInfoActivity.this);
                picker.setWidth(picker.getScreenWidthPixels());
                picker.setCycleDisable(false);
                picker.setDividerVisible(false);
                picker.setOffset(2);//偏移量
                picker.setRange(30, 100, 1);
                picker.setSelectedItem(50);
                picker.setLabel("kg");
                picker.setLabelTextColor(getResources().getColor(R.color.top_bg));
                picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int index, Number item) {
                        personalDetail.weight = item.intValue() + "";
                        tvBodyWeight.setText(item.intValue() + "kg");
                    }
                });
                picker.show();
            }
        });
        // Household place: currentSelect 0 sends the city pick to tvKoseki and the household ids.
        // The dialog opens only once the province list has loaded.
        rlKoseki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSelect = 0;
                if (addressItemBeans != null && addressItemBeans.size() > 0)
                    showDialogHomePlace();
            }
        });
        // Current place: currentSelect 1 sends the city pick to tvNowPlace and the current-place
        // ids.
        rlNowPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSelect = 1;
                if (addressItemBeans != null && addressItemBeans.size() > 0)
                    showDialogHomePlace();
            }
        });
        // Experience choices use type 2. Ids 0 to 10 are year counts, and id 11 is the "10年以上"
        // entry, whose bounds showDialog sets by its name.
        rlExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CategoryItemBean> list = new ArrayList<>();
                list.add(new CategoryItemBean(2, "0", "无经验"));
                list.add(new CategoryItemBean(2, "1", "1年"));
                list.add(new CategoryItemBean(2, "2", "2年"));
                list.add(new CategoryItemBean(2, "3", "3年"));
                list.add(new CategoryItemBean(2, "4", "4年"));
                list.add(new CategoryItemBean(2, "5", "5年"));
                list.add(new CategoryItemBean(2, "6", "6年"));
                list.add(new CategoryItemBean(2, "7", "7年"));
                list.add(new CategoryItemBean(2, "8", "8年"));
                list.add(new CategoryItemBean(2, "9", "9年"));
                list.add(new CategoryItemBean(2, "10", "10年"));
                list.add(new CategoryItemBean(2, "11", "10年以上"));
                showDialog(list, "工作经验");
            }
        });
        // Education choices use type 8; showDialog stores the label as highest_degree.
        rlEducationLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CategoryItemBean> list = new ArrayList<>();
                list.add(new CategoryItemBean(8, "0", "小学"));
                list.add(new CategoryItemBean(8, "1", "初中"));
                list.add(new CategoryItemBean(8, "2", "高中"));
                list.add(new CategoryItemBean(8, "3", "技校"));
                list.add(new CategoryItemBean(8, "4", "专科"));
                list.add(new CategoryItemBean(8, "5", "本科"));
                list.add(new CategoryItemBean(8, "6", "其他"));
                showDialog(list, "最高学历");
            }
        });
        initData();
    }

    //初始化语言列表
    private void initData() {
        // Language options use type 10; showDialog acts only on types 0, 2 and 8.
        languageItemBeans = new ArrayList<>();
        languageItemBeans.add(new CategoryItemBean(10, "0", "普通话"));
        languageItemBeans.add(new CategoryItemBean(10, "1", "粤语"));
        languageItemBeans.add(new CategoryItemBean(10, "2", "闽南语"));
        languageItemBeans.add(new CategoryItemBean(10, "3", "四川话"));
        languageItemBeans.add(new CategoryItemBean(10, "4", "英语"));
        languageItemBeans.add(new CategoryItemBean(10, "5", "韩语"));
        languageItemBeans.add(new CategoryItemBean(10, "6", "日语"));
        languageItemBeans.add(new CategoryItemBean(10, "7", "法语"));
        languageItemBeans.add(new CategoryItemBean(10, "8", "俄语"));
        languageItemBeans.add(new CategoryItemBean(10, "9", "西班牙语"));
        languageItemBeans.add(new CategoryItemBean(10, "10", "意大利语"));
        languageItemBeans.add(new CategoryItemBean(10, "11", "阿拉伯语"));
    }

    /**
     * Fills the form from the resume, using shared preferences and fixed defaults where the resume
     * has no value. It must run on the resume response, after binding, because it creates
     * personalDetail, which the other handlers rely on.
     */
    protected void initResumeData() {
        resumeInfoBean = result.getList().getResumeInfo();
        if (resumeInfoBean == null) {
            MentionUtil.showToast(this, "数据错误，稍后重试");
            finish();
            return;
        }
        resume_id = resumeInfoBean.getResume_id();
        personalDetail = new PersonalDetail();
        // Name, mobile, gender and the starting age come from preferences, not from the resume.
        String name = SharedPreferenceUtil.getInfoString(EditUserInfoActivity.this, "user_name");
        etRealName.setText(name);
        personalDetail.full_name = name;
        String mobile = SharedPreferenceUtil.getInfoString(EditUserInfoActivity.this, "user_mobile");
        // Spaces are stripped from the stored mobile number, so "12 34" becomes "1234".
        mobile = mobile.replaceAll(" ", "");
        personalDetail.mobile_phone = mobile;
        String userSex = SharedPreferenceUtil.getInfoString(EditUserInfoActivity.this, "user_gender");
        // An empty stored gender falls back to "女", so gender starts out non-empty.
        if (!TextUtils.isEmpty(userSex)) {
            tvSex.setText(userSex);
            personalDetail.gender = userSex;
        } else {
            userSex = "女";
            tvSex.setText(userSex);
            personalDetail.gender = userSex;
        }
        String age = SharedPreferenceUtil.getInfoString(EditUserInfoActivity.this, "user_age");
        tvAge.setText(age + "岁");
        personalDetail.age = age;
        // A height of "0" counts as unset, like an empty one. The label then reads "请选择" and
        // personalDetail.height stays null, so saving asks for a height. Weight below follows the
        // same rule.
        if (!TextUtils.isEmpty(resumeInfoBean.getHeight()) && !resumeInfoBean.getHeight().equals("0")) {
            tvBodyHeight.setText(resumeInfoBean.getHeight() + "cm");
            personalDetail.height = resumeInfoBean.getHeight();
        } else {
            tvBodyHeight.setText("请选择");
        }
        if (!TextUtils.isEmpty(resumeInfoBean.getWeight()) && !resumeInfoBean.getWeight().equals("0")) {
            tvBodyWeight.setText(resumeInfoBean.getWeight() + "kg");
            personalDetail.weight = resumeInfoBean.getWeight();
        } else {
            tvBodyWeight.setText("请选择");
        }
        // Only an exactly empty avatar URL triggers the upload prompt; any other value is handed
        // to Glide.
        if ("".equals(resumeInfoBean.getAvatar())) {
            MentionUtil.showToast(EditUserInfoActivity.this, "请上传头像");

        } else {
            GlideApp.with(EditUserInfoActivity.this)
                    .load(resumeInfoBean.getAvatar())
                    .into(ivResumeHeadPhoto);
        }
        // A birthday starting with "0000" counts as unset. With a real resume birthday, both the
        // age label and personalDetail.age take the resume's age.
        if (!TextUtils.isEmpty(resumeInfoBean.getBirthday()) && !resumeInfoBean.getBirthday().startsWith("0000")) {
            tvBirthday.setText(resumeInfoBean.getBirthday());
            // The label and personalDetail.age both take the resume age.
            age = resumeInfoBean.getAge();
            personalDetail.age = age;
            tvAge.setText(age + "岁");
            personalDetail.birthday = resumeInfoBean.getBirthday();
        } else {
            // Fallback order is the stored birthday, then the fixed default. In the default case
            // only the age label changes to "24"; personalDetail.age keeps the value read from
            // preferences.
            String birthday = SharedPreferenceUtil.getInfoString(EditUserInfoActivity.this, "user_birthday");
            if (!TextUtils.isEmpty(birthday) && !birthday.startsWith("0000")) {
                tvBirthday.setText(birthday);
            } else {
                birthday = "1990-05-02";
                tvBirthday.setText(birthday);
                age = "24";
                tvAge.setText(age + "岁");
            }
            personalDetail.birthday = birthday;
        }


        // An empty degree, household or current address shows a hint and leaves the matching
        // personalDetail field unset. An empty degree then blocks saving.
        if (TextUtils.isEmpty(resumeInfoBean.getHighest_degree())) {
            tvEducationLevel.setHint("请选择");
        } else {
            tvEducationLevel.setText(resumeInfoBean.getHighest_degree());
            personalDetail.highest_degree = resumeInfoBean.getHighest_degree();
        }

        if (TextUtils.isEmpty(resumeInfoBean.getHouse_hold())) {
            tvKoseki.setHint("请选择");
        } else {
            tvKoseki.setText(resumeInfoBean.getHouse_hold());
            personalDetail.house_hold = resumeInfoBean.getHouse_hold();
        }
        etQQ.setText(resumeInfoBean.getQq());
        etWeChat.setText(resumeInfoBean.getWeixin());

        if (TextUtils.isEmpty(resumeInfoBean.getPresent_address())) {
            tvNowPlace.setHint("请选择");
        } else {
            tvNowPlace.setText(resumeInfoBean.getPresent_address());
            personalDetail.present_address = resumeInfoBean.getPresent_address();
        }

        // The label comes from the stored bounds. Max "0" and min "0" reads "无经验"; max "0" with a
        // non-zero min reads "10年以上"; otherwise it is the min plus "年", so min "3" and max "3"
        // show "3年". All three experience values are copied so an unchanged form sends them back.
        if (TextUtils.isEmpty(resumeInfoBean.getWork_experience_min())) {
            tvExperience.setHint("请选择");
        } else {
            if (resumeInfoBean.getWork_experience_max().equals("0") && resumeInfoBean.getWork_experience_min().equals("0"))
                tvExperience.setText("无经验");
            else if (resumeInfoBean.getWork_experience_max().equals("0") && !resumeInfoBean.getWork_experience_min().equals("0"))
                tvExperience.setText("10年以上");
            else
                tvExperience.setText(resumeInfoBean.getWork_experience_min() + "年");
            personalDetail.work_experience_max = resumeInfoBean.getWork_experience_max();
            personalDetail.work_experience_min = resumeInfoBean.getWork_experience_min();
            personalDetail.work_experience_type = resumeInfoBean.getWork_experience_type();
        }
    }

    /**
     * Shows a full-screen single-choice list titled typeName and writes the tapped item into the
     * view and personalDetail field picked by its type. Tapping the title, the back icon, the
     * cancel button or outside closes it without a change.
     */
    private void showDialog(List<CategoryItemBean> list, String typeName) {
        View view = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        // A local dialog, separate from the place dialog kept in the dialog field.
        final Dialog dialog = new Dialog(EditUserInfoActivity.this, R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) view.findViewById(R.id.lvAllCategory);
        ImageView ivDBack = (ImageView) view.findViewById(R.id.ivDialogBack);
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tvTop);
        ivDBack.setVisibility(View.VISIBLE);
        tvDialogTitle.setText(typeName);
        tvDialogTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ivDBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        lvAllCategory.setAdapter(new CategoryAdapter(EditUserInfoActivity.this, list, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean itemBean) {
                // Types 0, 2 and 8 map to gender, experience and degree; any other type only
                // closes the dialog.
                if (itemBean.type == 0) {
                    changeTextViewStatus(tvSex, itemBean.name);
                    personalDetail.gender = itemBean.name;
                } else if (itemBean.type == 2) {
                    changeTextViewStatus(tvExperience, itemBean.name);
                    personalDetail.work_experience_type = "1";
                    // The chosen name decides the bounds. "无经验" stores 0/0. "10年以上" stores max 10
                    // and min 10, whatever its id. Any other entry stores its id in both bounds,
                    // e.g. "3年" gives min 3 and max 3. work_experience_type is always "1" after a
                    // pick here.
                    if (itemBean.name.contains("无")) {
                        personalDetail.work_experience_max = "0";
                        personalDetail.work_experience_min = "0";
                    } else if (itemBean.name.contains("以上")) {
                        personalDetail.work_experience_max = "10";
                        personalDetail.work_experience_min = "10";
                    } else {
                        personalDetail.work_experience_max = itemBean.id;
                        personalDetail.work_experience_min = itemBean.id;
                    }

                } else if (itemBean.type == 8) {
                    changeTextViewStatus(tvEducationLevel, itemBean.name);
                    personalDetail.highest_degree = itemBean.name;
                }
                dialog.cancel();
            }
        }));
        // The no-title feature has to be requested before setContentView adds content to the
        // window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Width and height are forced to match the parent, then applied through
        // onWindowAttributesChanged before show.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Date picker limited from the fixed start in setRangeStart up to today, opening on a fixed
     * preset date rather than the current birthday.
     */
    private void showDataPicker() {
        final DatePicker picker = new DatePicker(EditUserInfoActivity.this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the picker's 1-based month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(1950, 1, 1);
        picker.setSelectedItem(2000, 8, 8);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Age is the current year minus the picked year, ignoring month and day. Picking
                // 2000 gives the current year minus 2000 even if the birthday has not yet come
                // this year.
                int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(year);
                personalDetail.age = age + "";
                // The birthday is stored as year-month-day built from the picker's strings, and
                // the same text goes to the label.
                personalDetail.birthday = year + "-" + month + "-" + day;
                changeTextViewStatus(tvBirthday, year + "-" + month + "-" + day);
                changeTextViewStatus(tvAge, age + "岁");
            }
        });
        // While the wheels move, the title shows the date being built, combining the moved wheel's
        // value with the other two current selections.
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
     * Shows a new value: sets the text, switches to the input value colour and replays the shared
     * fade animation.
     */
    private void changeTextViewStatus(TextView textView, String status) {
        textView.setText(status);
        textView.setTextColor(getResources().getColor(R.color.input_value_font_color));
        textView.startAnimation(aniout);
    }


    /**
     * Two-level place dialog. Provinces from addressItemBeans are shown first, and tapping one
     * requests its cities and slides the city list in. Tapping a city writes the place into the
     * household or current-place fields chosen by currentSelect and dismisses the dialog. Each
     * call builds a new dialog and resets isSecond.
     */
    private void showDialogHomePlace() {
        View view = getLayoutInflater().inflate(R.layout.home_place_choose_dialog, null);
        dialog = new Dialog(EditUserInfoActivity.this, R.style.transparentFrameWindowStyle);
        lvAllCategory = (ListView) view.findViewById(R.id.lvAllCategory);
        lvCategoryDetail = (ListView) view.findViewById(R.id.lvCategoryDetail);
        ImageView ivDBack = (ImageView) view.findViewById(R.id.ivBack);
        ivDBack.setVisibility(View.VISIBLE);
        ivDBack.setImageResource(R.drawable.icon_close);
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tvTop);
        final RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rlRoot);
        tvDialogTitle.setText("城市");
        isSecond = false;
        // Tapping the root steps back from cities to provinces, or closes the dialog when the
        // provinces are showing.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDBack.setImageResource(R.drawable.icon_close);
                dealSecond(dialog, animationController, lvAllCategory, lvCategoryDetail);
            }
        });
        if (addressItemBeans != null && addressItemBeans.size() > 0) {
            AddressAdapter addressAdapter = new AddressAdapter(EditUserInfoActivity.this, addressItemBeans, new AddressAdapter.AddressItemClickEvent() {
                @Override
                public void eventType(AddressResp.ListBean bean) {
                    // The province is remembered now; its values are used only once a city is
                    // tapped.
                    province_id = bean.getProvince_id();
                    province_name = bean.getTitle();
                    // map gets type and id replaced to ask for the cities of this province.
                    map.put("type", "city");
                    map.put("id", bean.getProvince_id());
                    OkHttpUtil.post(EditUserInfoActivity.this, "https://api.jobapp.example/System/get_address", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            AddressResp addressResp = JsonUtil.parseJsonToBean(response, AddressResp.class);
                            // Only a successful reply switches levels: provinces slide out, cities
                            // slide in and isSecond turns true. Each city entry is copied into a
                            // new ListBean, city_id and is_hot included.
                            if (addressResp.getSuccess() == 1) {
                                animationController.slideOut(lvAllCategory, 500, 0);
                                animationController.slideIn(lvCategoryDetail, 500, 0);
                                isSecond = true;
                                List<AddressResp.ListBean> list = new ArrayList<>();
                                for (int i = 0; i < addressResp.getList().size(); i++) {
                                    AddressResp.ListBean listBean = new AddressResp.ListBean();
                                    listBean.setCity_id(addressResp.getList().get(i).getCity_id());
                                    listBean.setIs_hot(addressResp.getList().get(i).getIs_hot());
                                    listBean.setProvince_id(addressResp.getList().get(i).getProvince_id());
                                    listBean.setCountry_id(addressResp.getList().get(i).getCountry_id());
                                    listBean.setTitle(addressResp.getList().get(i).getTitle());
                                    listBean.setIs_show(addressResp.getList().get(i).getIs_show());
                                    listBean.setOrder_index(addressResp.getList().get(i).getOrder_index());
                                    listBean.setStatus(addressResp.getList().get(i).getStatus());
                                    listBean.setAddtime(addressResp.getList().get(i).getAddtime());
                                    listBean.setIs_list(addressResp.getList().get(i).getIs_list());
                                    list.add(listBean);
                                }
                                AddressAdapter addressAdapter = new AddressAdapter(EditUserInfoActivity.this, list, new AddressAdapter.AddressItemClickEvent() {
                                    @Override
                                    public void eventType(AddressResp.ListBean bean) {
                                        city_id = bean.getCity_id();
                                        city_name = bean.getTitle();
                                        if (currentSelect == 0) {
                                            // For these five names the label shows the province
                                            // alone, such as "北京" without the city. The stored
                                            // text is always the province and city joined by a
                                            // space.
                                            if (TextUtils.equals(province_name, "北京") ||
                                                    TextUtils.equals(province_name, "上海") ||
                                                    TextUtils.equals(province_name, "天津") ||
                                                    TextUtils.equals(province_name, "重庆") ||
                                                    TextUtils.equals(province_name, "澳门")) {
                                                changeTextViewStatus(tvKoseki, province_name);
                                            } else {
                                                changeTextViewStatus(tvKoseki, province_name + " " + city_name);
                                            }
                                            personalDetail.house_hold = province_name + " " + city_name;
                                            provinceIdHousePlace = province_id;
                                            cityIDHousePlace = city_id;
                                        } else if (currentSelect == 1) {
                                            if (TextUtils.equals(province_name, "北京") ||
                                                    TextUtils.equals(province_name, "上海") ||
                                                    TextUtils.equals(province_name, "天津") ||
                                                    TextUtils.equals(province_name, "重庆") ||
                                                    TextUtils.equals(province_name, "澳门")) {
                                                changeTextViewStatus(tvNowPlace, province_name);
                                            } else {
                                                changeTextViewStatus(tvNowPlace, province_name + " " + city_name);
                                            }
                                            personalDetail.present_address = province_name + " " + city_name;
                                            provinceIdNowPlace = province_id;
                                            cityIDNowPlace = city_id;
                                        }
                                        // The dialog closes right after the pick; the next open
                                        // builds a fresh one.
                                        dialog.dismiss();

                                    }
                                });
                                lvCategoryDetail.setAdapter(addressAdapter);
                            } else {
                                MentionUtil.showToast(EditUserInfoActivity.this, "网络异常，稍后重试");
                            }
                        }
                    });
                }
            });
            lvAllCategory.setAdapter(addressAdapter);
        }
        // Back acts on key release. From cities it slides back to provinces over 1000 ms, and from
        // provinces it cancels the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {//按下的如果是BACK
                    if (isSecond) {
                        animationController.slideRightOut(lvCategoryDetail, 1000, 0);
                        animationController.slideLeftIn(lvAllCategory, 1000, 0);
                        isSecond = false;
                    } else {
                        dialog.cancel();
                    }
                }
                // Only BACK key events are consumed; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same step-back as the back key but with 500 ms slides: from cities it returns to provinces
     * and clears isSecond, otherwise it cancels the given dialog.
     */
    public void dealSecond(Dialog dialog, AnimationController animationController,
                           ListView lvAllCategory, ListView lvCategoryDetail) {
        if (isSecond) {
            animationController.slideRightOut(lvCategoryDetail, 500, 0);
            animationController.slideLeftIn(lvAllCategory, 500, 0);
            isSecond = false;
        } else {
            dialog.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request CHOOSE_REQUEST with data are handled. The first item is used, and its
        // cropped path is read because cropping is enabled.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && null != data) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Single selection was requested, so only the first entry is read.
            LocalMedia resultLocalMedia = selectList.get(0);
            resultLocalMedia.getPath();
            File imgFile = new File(resultLocalMedia.getCutPath());
            // A new local map carries only user_id with the upload.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("user_id", SharedPreferenceUtil.getInfoString(this, "user_id"));
            // The cropped file goes up as a multipart file. On success the avatar view shows the
            // local file instead of a server URL; on failure the old image stays and a message is
            // shown.
            OkHttpUtil.uploadFile(this, "https://api.jobapp.example/UCenter/upload_avatar_photo", imgFile, "logo", "image", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    MentionUtil.showToast(EditUserInfoActivity.this, "网络异常，稍后重试");
                }

                @Override
                public void onResponse(String response) {
                    BaseBeanResp resp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                    if (resp.getSuccess() == 1) {
                        //显示图片，更改头像
                        Glide.with(EditUserInfoActivity.this).load(imgFile).into(ivResumeHeadPhoto);
                    } else {
                        MentionUtil.showToast(EditUserInfoActivity.this, resp.getMsg());
                    }
                }
            });

        }
    }
}
