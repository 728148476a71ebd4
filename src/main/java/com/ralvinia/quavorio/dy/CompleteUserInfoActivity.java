/*
 * Collects a job seeker's profile (avatar, name, gender, birthday, expected job, salary range,
 * work history, years of experience and current city) and submits it to the server. On start it
 * pre-fills name, gender, birthday and avatar from a company-info request and loads the province
 * list for the place dialog. Each row opens a list dialog, the date picker, the photo picker or a
 * position screen. Position and photo results come back through onActivityResult, and every choice
 * is kept in fields or in personalDetail. The finish button checks those values in a fixed order,
 * fills the shared map, then either posts it or uploads it with the new avatar; on success it
 * saves ids in shared preferences and opens MainActivity.
 */
package com.ralvinia.quavorio.dy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.telephony.TelephonyManager;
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
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.AddressAdapter;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.bean.AddressResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.FastCompanyInfoResp;
import com.ralvinia.quavorio.bean.LoginBean;
import com.ralvinia.quavorio.bean.PersonalDetail;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.utils.AnimationController;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.StringUtils;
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
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class CompleteUserInfoActivity extends AppCompatActivity {

    @BindView(R.id.ivResumeHeadPhoto)
    CircleImageView ivResumeHeadPhoto;
    @BindView(R.id.tvResumeHeadPhoto)
    TextView tvResumeHeadPhoto;
    @BindView(R.id.rlOne)
    RelativeLayout rlOne;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.ivHopePosition)
    ImageView ivHopePosition;
    @BindView(R.id.tvHopePosition)
    TextView tvHopePosition;
    @BindView(R.id.ivWork)
    ImageView ivWork;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.rlPositionDesired)
    RelativeLayout rlPositionDesired;
    @BindView(R.id.tvSalaryExpectation)
    TextView tvSalaryExpectation;
    @BindView(R.id.rlSalary_Expectation)
    RelativeLayout rlSalaryExpectation;
    @BindView(R.id.rlWork)
    RelativeLayout rlWork;
    @BindView(R.id.tvExperience)
    TextView tvExperience;
    @BindView(R.id.rlExperience)
    RelativeLayout rlExperience;
    @BindView(R.id.tvNowPlace)
    TextView tvNowPlace;
    @BindView(R.id.rlNowPlace)
    RelativeLayout rlNowPlace;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * The cropped avatar picked in the gallery; it stays null until onActivityResult receives a
     * photo, and once set it sends the finish handler down the multipart upload path.
     */
    private File file;
    /**
     * Holds gender, birthday, age, experience type and range, and present address as strings; it
     * is created in onCreate before initData so the prefill callback can write into it.
     */
    private PersonalDetail personalDetail;
    /**
     * positionName, positionId and indexId are filled from the expected-job screen (request 2000);
     * an empty positionName blocks submission.
     */
    private String positionName;
    private String positionId;
    private String indexId;
    /**
     * These mirror the expected-job trio but are filled by request 2001 for work history;
     * workPositionName must be non-empty to submit.
     */
    private String workIndexId;
    private String workPositionId;
    private String workPositionName;
    /**
     * Both start as empty strings so the salary check in the finish handler fails until a row is
     * chosen; picking "3000~4000元/月" sets them to "3000" and "4000".
     */
    private String expected_treatment_min = "";
    private String expected_treatment_max = "";
    private Dialog dialog;
    /**
     * addressItemBeans holds copies of the province entries from the province request in initView;
     * the current-place row opens its dialog only after this list has entries.
     */
    private AddressResp addressResp;
    private List<AddressResp.ListBean> addressItemBeans;
    /**
     * True while the city list is showing in the place dialog; the back key and a tap on the
     * dialog root read it to choose between sliding back to provinces and closing the dialog.
     */
    private boolean isSecond;
    private ListView lvAllCategory;
    private ListView lvCategoryDetail;
    /**
     * provinceId/provinceName record the last tapped province and cityID/cityName the last tapped
     * city; they are copied into the NowPlace fields only when currentSelect is 1.
     */
    private String provinceId;
    private String provinceName;
    private String cityID;
    private String cityName;
    /**
     * Set to 1 by the current-place row before the dialog opens; the city click handler writes the
     * present address only for that value.
     */
    private int currentSelect = 0;
    private String provinceIdNowPlace;
    private String cityIDNowPlace;
    private AnimationController animationController = new AnimationController(CompleteUserInfoActivity.this);
    /**
     * One shared parameter map: initView puts the province request type here, a province tap adds
     * the city type and id, and the finish handler adds the profile fields to this same instance,
     * so the submitted request also carries the type and id entries put last.
     */
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    private Animation animout;
    /**
     * Created during field initialization on the main thread, so its messages are handled there;
     * the Timer thread in the finish handler posts to it because the button may only be changed on
     * the UI thread.
     */
    private Handler changeStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message re-enables the finish button; the message code is not read.
            tvFinish.setEnabled(true);
        }
    };
    /**
     * The server-side avatar address from the prefill request; when it is non-empty the avatar
     * check passes even though no new photo was picked.
     */
    private String pathString;
    /**
     * Kept from the prefill so the finish handler can see whether the server already has a logo
     * and skip the file upload.
     */
    private FastCompanyInfoResp fastCompanyInfoResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_user_info);
        // Binding must come before initView, which sets listeners on the bound views, and animout
        // must be loaded before any selection calls changeTextViewStatus.
        ButterKnife.bind(this);
        personalDetail = new PersonalDetail();
        animout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
        initView();
        initData();
    }

    private void initData() {
        // A local map, separate from the shared field, carrying only the company id read from
        // shared preferences for the prefill request.
        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "company_id"));
        OkHttpUtil.post(this, "https://api.jobs.example/Company/get_fast_company_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                fastCompanyInfoResp = JsonUtil.parseJsonToBean(result, FastCompanyInfoResp.class);
                // Each value is applied only when the server returns it, so missing fields leave
                // the row blank and its check in the finish handler still fails until the user
                // fills it.
                if (fastCompanyInfoResp.getSuccess() == 1) {
                    if (fastCompanyInfoResp.getList() != null) {
                        if (!TextUtils.isEmpty(fastCompanyInfoResp.getList().getTrue_name())) {
                            etRealName.setText(fastCompanyInfoResp.getList().getTrue_name());
                        }
                        if (!TextUtils.isEmpty(fastCompanyInfoResp.getList().getGender())) {
                            tvSex.setText(fastCompanyInfoResp.getList().getGender());
                            personalDetail.gender = fastCompanyInfoResp.getList().getGender();
                        }
                        // A birthday starting with "0000" is treated as unset; otherwise it is
                        // shown and stored, and an age is derived only when it splits on "-" into
                        // at least three non-empty parts.
                        if (!TextUtils.isEmpty(fastCompanyInfoResp.getList().getBirthday()) && !fastCompanyInfoResp.getList().getBirthday().startsWith("0000")) {
                            tvBirthday.setText(fastCompanyInfoResp.getList().getBirthday());
                            String[] s = fastCompanyInfoResp.getList().getBirthday().split("-");
                            if (s != null) {
                                if (s.length >= 3) {
                                    if (!TextUtils.isEmpty(s[0]) && !TextUtils.isEmpty(s[1]) && !TextUtils.isEmpty(s[2])) {
                                        Calendar c = Calendar.getInstance();
                                        c.setTimeInMillis(System.currentTimeMillis());
                                        int year = c.get(Calendar.YEAR);
                                        // Age uses the year part alone: a birthday with year 1990
                                        // gives the current year minus 1990 whatever the month and
                                        // day, and a year part that is not a number makes parseInt
                                        // throw.
                                        personalDetail.age = (year - Integer.parseInt(s[0])) + "";
                                    }
                                }
                            }
                            personalDetail.birthday = fastCompanyInfoResp.getList().getBirthday();
                        }
                        if (!TextUtils.isEmpty(fastCompanyInfoResp.getList().getLogo())) {
                            // Recording the logo address in pathString lets the avatar check pass,
                            // and the finish handler then sends a plain post without a file.
                            GlideApp.with(CompleteUserInfoActivity.this).load(fastCompanyInfoResp.getList().getLogo()).into(ivResumeHeadPhoto);
                            pathString = fastCompanyInfoResp.getList().getLogo();
                        }
                    }
                }
            }

            // On a failed prefill every row stays empty and must be filled by hand.
            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    private void initView() {
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure with a toast: avatar,
                // name, gender, birthday, expected job, salary, work history, experience, present
                // address, then name length and name content.
                if (file == null && TextUtils.isEmpty(pathString)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请上传头像");
                    return;
                }
                String trim = etRealName.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.gender)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.birthday)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请选择生日");
                    return;
                }
                if (TextUtils.isEmpty(positionName)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请选择期望的工作");
                    return;
                }
                if (TextUtils.isEmpty(expected_treatment_min)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请输入期望待遇");
                    return;
                }
                if (TextUtils.isEmpty(workPositionName)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请选择工作经历");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.work_experience_min)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请选择工作经验");
                    return;
                }
                if (TextUtils.isEmpty(personalDetail.present_address)) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "请输入现居住地");
                    return;
                }
                // The length is measured by StringUtils.calculateStringLength, and any result
                // above 8 is rejected.
                if (StringUtils.calculateStringLength(trim) > 8) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "名字不能超过八个字哦");
                    return;
                }
                // Removes every Unicode punctuation (\p{P}) and symbol (\p{S}) character: "!!@@"
                // becomes "" and is rejected, while "A-b" becomes "Ab" and passes. Only this
                // emptiness test uses the stripped text; the trimmed original is what gets
                // submitted.
                String template = "\\p{P}|\\p{S}";
                String text = trim.replaceAll(template, "");// 去掉名称中的特殊符号
                if (text.length() == 0) {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "名字不能全部为特殊符号");
                    return;
                }
                // getDeviceId throws SecurityException when the phone-state permission is not
                // granted; the catch sends an empty device id so the form can still be submitted.
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                String device_id;
                try {
                    device_id = tm.getDeviceId();//获取设备号
                } catch (SecurityException e) {
                    device_id = "";
                }
                String version_release = Build.VERSION.RELEASE;
                map.put("os", version_release);//系统版本号
                map.put("version", CommonUtil.getVersionName(CompleteUserInfoActivity.this));//客户端版本号
                map.put("client_type", "android");
                map.put("channel", CommonUtil.getChanel(CompleteUserInfoActivity.this));//渠道
                map.put("company_id", SharedPreferenceUtil.getInfoString(CompleteUserInfoActivity.this, "company_id"));/* 雇主id*/
                map.put("user_id", SharedPreferenceUtil.getInfoString(CompleteUserInfoActivity.this, "user_id"));//用户id
                map.put("openudid", device_id);  /*设备号*/
                map.put("true_name", trim);  /*姓名*/
                map.put("birthday", personalDetail.birthday); /*生日*/
                map.put("gender", personalDetail.gender); /*性别（男/女）*/
                map.put("age", personalDetail.age); /*年龄*/
                // Both ids are set in the city click handler together with present_address, so
                // passing the present-address check above means they are filled.
                map.put("province_id", provinceIdNowPlace); /*省份id*/
                map.put("city_id", cityIDNowPlace); /*城市id*/
                map.put("work_type", "dy"); /*求职类型*/
                map.put("expected_job_position", positionName); /* 期望工作名称*/
                map.put("expected_job_position_id", positionId);  /*期望工作id*/
                map.put("expected_job_position_index_id", indexId);/* 期望工作索引id*/
                map.put("work_job_position", workPositionName);//工作经历名称
                map.put("work_job_position_id", workPositionId);/*工作经历id*/
                map.put("work_job_position_index_id", workIndexId);/*工作经历索引id*/
                map.put("present_address", personalDetail.present_address); /*现居住地*/
                map.put("work_experience_type", personalDetail.work_experience_type); /*工作经验类型*/
                map.put("work_experience_min", personalDetail.work_experience_min);  /*最少工作经验*/
                map.put("work_experience_max", personalDetail.work_experience_max); /*最多工作经验*/
                // The salary type is always sent as "1", next to the min and max parsed from the
                // chosen range.
                map.put("expected_treatment_type", "1"); /* 期望待遇类型*/
                map.put("expected_treatment_min", expected_treatment_min); /* 最低期望待遇*/
                map.put("expected_treatment_max", expected_treatment_max);/* 最高期望待遇*/
                // Disabled before the request so repeated taps cannot send the form twice; the
                // failure callbacks re-enable it, and the Timer below re-enables it after 5000 ms
                // in every case.
                tvFinish.setEnabled(false);
                // Plain post when no new photo was picked and the server already has a logo.
                // pathString is only filled from this same logo, so after the avatar check the
                // upload branch is reached only with a non-null file.
                if (file == null && fastCompanyInfoResp != null && fastCompanyInfoResp.getList() != null && !TextUtils.isEmpty(fastCompanyInfoResp.getList().getLogo())) {
                    OkHttpUtil.post(CompleteUserInfoActivity.this, "https://api.jobs.example/Company/complete_user_info", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String result) {
                            LoginBean loginBean = JsonUtil.parseJsonToBean(result, LoginBean.class);
                            // Here success is compared as the string "1". On success it saves the
                            // title as user_name and the ids from getDz and getDy, sets
                            // has_resume, calls CommonUtil.loginHX and starts MainActivity; this
                            // screen does not call finish.
                            if (TextUtils.equals(loginBean.getSuccess(), "1")) {
                                MentionUtil.showToast(CompleteUserInfoActivity.this, "完善成功");
                                SharedPreferenceUtil.putInfoString(CompleteUserInfoActivity.this, "user_name", loginBean.getDz().getTitle());
                                SharedPreferenceUtil.putInfoString(CompleteUserInfoActivity.this, "company_id", loginBean.getDz().getCompany_id());
                                SharedPreferenceUtil.putInfoString(CompleteUserInfoActivity.this, "user_id", loginBean.getDy().getUser_id());
                                SharedPreferenceUtil.putInfoBoolean(CompleteUserInfoActivity.this, "has_resume", true);
                                CommonUtil.loginHX(CompleteUserInfoActivity.this);
                                Intent intent = new Intent(CompleteUserInfoActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                // A server rejection re-enables the button and shows the error
                                // text from the response.
                                tvFinish.setEnabled(true);
                                MentionUtil.showToast(CompleteUserInfoActivity.this, loginBean.getError());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {
                            tvFinish.setEnabled(true);
                            MentionUtil.showToast(CompleteUserInfoActivity.this, "网络异常，稍后重试");
                        }
                    });
                } else {
                    // Multipart upload: the picked file goes under the form field "logo" with type
                    // "image", and the map entries are sent with it.
                    OkHttpUtil.uploadFile(CompleteUserInfoActivity.this, "https://api.jobs.example/Company/complete_user_info", file, "logo", "image", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String result) {
                            // Handles the result the same way as the plain-post callback above.
                            LoginBean loginBean = JsonUtil.parseJsonToBean(result, LoginBean.class);
                            if (TextUtils.equals(loginBean.getSuccess(), "1")) {
                                MentionUtil.showToast(CompleteUserInfoActivity.this, "完善成功");
                                SharedPreferenceUtil.putInfoString(CompleteUserInfoActivity.this, "user_name", loginBean.getDz().getTitle());
                                SharedPreferenceUtil.putInfoString(CompleteUserInfoActivity.this, "company_id", loginBean.getDz().getCompany_id());
                                SharedPreferenceUtil.putInfoString(CompleteUserInfoActivity.this, "user_id", loginBean.getDy().getUser_id());
                                SharedPreferenceUtil.putInfoBoolean(CompleteUserInfoActivity.this, "has_resume", true);
                                CommonUtil.loginHX(CompleteUserInfoActivity.this);
                                Intent intent = new Intent(CompleteUserInfoActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                tvFinish.setEnabled(true);
                                MentionUtil.showToast(CompleteUserInfoActivity.this, loginBean.getError());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {
                            tvFinish.setEnabled(true);
                            MentionUtil.showToast(CompleteUserInfoActivity.this, "网络异常，稍后重试");
                        }
                    });
                }
                // Runs on a Timer thread, so it only posts to changeStatusHandler; the button
                // comes back after 5000 ms even when the request succeeded or is still pending.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        changeStatusHandler.sendEmptyMessage(0);
                    }
                }, 5000);
            }
        });
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender rows use type 0 with ids "0" and "1"; showDialog matches type 0 and
                // stores the row name as the gender.
                List<CategoryItemBean> list = new ArrayList<>();
                list.add(new CategoryItemBean(0, 0 + "", "男"));
                list.add(new CategoryItemBean(0, 1 + "", "女"));
                showDialog(list, "性别");

            }
        });
        rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataPicker();
            }
        });
        rlPositionDesired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the position screen for the expected job and passes back the index_id it
                // returned last time, if any; the result is read under request code 2000.
                Intent intent = new Intent(CompleteUserInfoActivity.this, MorePositionActivity.class);
                intent.putExtra("title", "期望工作");
                if (!TextUtils.isEmpty(indexId)) {
                    intent.putExtra("index_id", indexId);
                }
                startActivityForResult(intent, 2000);
            }
        });
        rlWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same screen for work history, with its own earlier index_id and request code
                // 2001.
                Intent intent = new Intent(CompleteUserInfoActivity.this, MorePositionActivity.class);
                intent.putExtra("title", "工作经历");
                if (!TextUtils.isEmpty(workIndexId)) {
                    intent.putExtra("index_id", workIndexId);
                }
                startActivityForResult(intent, 2001);
            }
        });
        rlSalaryExpectation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Salary rows use type 13, which only showDialogS handles; it parses the min and
                // max from each row name.
                List<CategoryItemBean> list = new ArrayList<>();
                //13 薪资待遇
                list.add(new CategoryItemBean(13, 0 + "", "1000~2000元/月"));
                list.add(new CategoryItemBean(13, 1 + "", "2000~3000元/月"));
                list.add(new CategoryItemBean(13, 2 + "", "3000~4000元/月"));
                list.add(new CategoryItemBean(13, 3 + "", "4000~5000元/月"));
                list.add(new CategoryItemBean(13, 4 + "", "5000~6000元/月"));
                list.add(new CategoryItemBean(13, 5 + "", "6000~7000元/月"));
                list.add(new CategoryItemBean(13, 6 + "", "7000~8000元/月"));
                list.add(new CategoryItemBean(13, 7 + "", "8000~9000元/月"));
                list.add(new CategoryItemBean(13, 8 + "", "9000~10000元/月"));
                list.add(new CategoryItemBean(13, 9 + "", "10000~15000元/月"));
                list.add(new CategoryItemBean(13, 10 + "", "15000~20000元/月"));
                showDialogS(list, "期望待遇");
            }
        });
        rlExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Experience rows use type 2; for "1年" to "10年" the id equals the year count, and
                // showDialog uses that id as the range.
                List<CategoryItemBean> list = new ArrayList<>();
                //2  工作经验
                list.add(new CategoryItemBean(2, 0 + "", "无经验"));
                list.add(new CategoryItemBean(2, 1 + "", "1年"));
                list.add(new CategoryItemBean(2, 2 + "", "2年"));
                list.add(new CategoryItemBean(2, 3 + "", "3年"));
                list.add(new CategoryItemBean(2, 4 + "", "4年"));
                list.add(new CategoryItemBean(2, 5 + "", "5年"));
                list.add(new CategoryItemBean(2, 6 + "", "6年"));
                list.add(new CategoryItemBean(2, 7 + "", "7年"));
                list.add(new CategoryItemBean(2, 8 + "", "8年"));
                list.add(new CategoryItemBean(2, 9 + "", "9年"));
                list.add(new CategoryItemBean(2, 10 + "", "10年"));
                list.add(new CategoryItemBean(2, 11 + "", "10年以上"));
                showDialog(list, "工作经验");
            }
        });
        rlNowPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentSelect is set before the dialog opens so the city handler writes the
                // present address; a tap before the province list has loaded does nothing.
                currentSelect = 1;
                if (addressItemBeans != null && addressItemBeans.size() > 0) {
                    showDialogHomePlace();
                }
            }
        });
        // The province request goes through the shared field map, so the "type" entry stays in it
        // until a province tap replaces it.
        map.put("type", "province");
        OkHttpUtil.post(CompleteUserInfoActivity.this, "https://api.jobs.example/System/get_address", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                addressResp = JsonUtil.parseJsonToBean(result, AddressResp.class);
                if (addressResp.getSuccess() == 1) {
                    // An existing list is cleared rather than appended to, so a second response
                    // replaces the entries.
                    if (addressItemBeans == null) {
                        addressItemBeans = new ArrayList<>();
                    } else {
                        addressItemBeans.clear();
                    }
                    for (int i = 0; i < addressResp.getList().size(); i++) {
                        // Copies only the province-level fields into new beans; city fields are
                        // filled in a separate city request.
                        AddressResp.ListBean itemBean = new AddressResp.ListBean();
                        itemBean.setProvince_id(addressResp.getList().get(i).getProvince_id());
                        itemBean.setCountry_id(addressResp.getList().get(i).getCountry_id());
                        itemBean.setTitle(addressResp.getList().get(i).getTitle());
                        itemBean.setIs_show(addressResp.getList().get(i).getIs_show());
                        itemBean.setOrder_index(addressResp.getList().get(i).getOrder_index());
                        itemBean.setStatus(addressResp.getList().get(i).getStatus());
                        itemBean.setAddtime(addressResp.getList().get(i).getAddtime());
                        itemBean.setIs_list(addressResp.getList().get(i).getIs_list());
                        addressItemBeans.add(itemBean);
                    }
                } else {
                    MentionUtil.showToast(CompleteUserInfoActivity.this, "网络异常，稍后重试");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(CompleteUserInfoActivity.this, "网络异常，稍后重试");
            }
        });
    }

    /**
     * Stores the same company id, user id and has_resume flag as the submit success callbacks,
     * without user_name.
     */
    private void completeUserInfo(LoginBean loginBean) {
        SharedPreferenceUtil.putInfoString(CompleteUserInfoActivity.this, "company_id", loginBean.getDz().getCompany_id());
        SharedPreferenceUtil.putInfoString(CompleteUserInfoActivity.this, "user_id", loginBean.getDy().getUser_id());
        SharedPreferenceUtil.putInfoBoolean(CompleteUserInfoActivity.this, "has_resume", true);
    }

    @OnClick(R.id.ivResumeHeadPhoto)
    public void onViewClicked() {
        // Opens the gallery in single-selection mode with camera entry, circular crop and
        // compression; the result comes back to onActivityResult with
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(CompleteUserInfoActivity.this).openGallery(PictureMimeType.ofImage())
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are used only with RESULT_OK and data; single mode means the first entry
        // is the picked photo.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    localMedia.getPath();
                    // the cropped image is used as the avatar
                    file = new File(localMedia.getCutPath());
                    // Shows the cropped file at once; it is uploaded only when the form is
                    // submitted.
                    Glide.with(this).load(file).into(ivResumeHeadPhoto);
                }
            }
        } else if (requestCode == 2000) {
            if (data != null) {
                positionId = data.getStringExtra("position_id");
                positionName = data.getStringExtra("title");
                indexId = data.getStringExtra("index_id");
                tvHopePosition.setText(positionName);
            }
        } else if (requestCode == 2001) {
            if (data != null) {
                workPositionId = data.getStringExtra("position_id");
                workPositionName = data.getStringExtra("title");
                workIndexId = data.getStringExtra("index_id");
                tvWork.setText(workPositionName);
            }
        }
    }

    /**
     * 选择日期
     */
    private void showDataPicker() {
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The end of the range is today; Calendar.MONTH counts from 0, so +1 gives the 1-based
        // month the picker takes.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // Birthdays can be picked from 1950-1-1, and the wheels open at 2000-8-8.
        picker.setRangeStart(1950, 1, 1);
        picker.setSelectedItem(2000, 8, 8);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();
                int nowYear = calendar.get(Calendar.YEAR);
                // Age is the current year minus the picked year, just as in the prefill, and
                // birthday joins the picker's year, month and day strings with "-".
                int age = nowYear - Integer.parseInt(year);
                personalDetail.age = age + "";
                personalDetail.birthday = year + "-" + month + "-" + day;
                changeTextViewStatus(tvBirthday, year + "-" + month + "-" + day);
            }
        });
        // Keeps the title showing the date under the wheels, taking the moved part from the
        // callback and the other two from the picker.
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

    private void showDialogHomePlace() {
        // The dialog is built fresh on each opening and kept in the dialog field so the nested
        // callbacks and dealSecond can close it.
        @SuppressLint("InflateParams") View view = getLayoutInflater()
                .inflate(R.layout.home_place_choose_dialog, null);
        dialog = new Dialog(CompleteUserInfoActivity.this,
                R.style.transparentFrameWindowStyle);
        lvAllCategory = view.findViewById(R.id.lvAllCategory);
        lvCategoryDetail = view.findViewById(R.id.lvCategoryDetail);
        final ImageView ivDBack = view.findViewById(R.id.ivBack);
        ivDBack.setVisibility(View.VISIBLE);
        ivDBack.setImageResource(R.drawable.icon_close);
        TextView tvTop = view.findViewById(R.id.tvTop);
        RelativeLayout rlRoot = view.findViewById(R.id.rlRoot);
        tvTop.setText("城市");
        // Reset so every opening starts on the province list.
        isSecond = false;
        // A tap on the dialog root resets the back icon, then either slides back to provinces or
        // closes, depending on isSecond.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDBack.setImageResource(R.drawable.icon_close);
                dealSecond(dialog, animationController, lvAllCategory, lvCategoryDetail);
            }
        });
        if (addressItemBeans != null && addressItemBeans.size() > 0) {
            AddressAdapter addressAdapter = new AddressAdapter(CompleteUserInfoActivity.this, addressItemBeans, new AddressAdapter.AddressItemClickEvent() {
                @Override
                public void eventType(AddressResp.ListBean itemBean) {
                    // Records the tapped province, then reuses the shared map to request its
                    // cities by province id.
                    provinceId = itemBean.getProvince_id();
                    provinceName = itemBean.getTitle();
                    map.put("type", "city");
                    map.put("id", itemBean.getProvince_id());
                    OkHttpUtil.post(CompleteUserInfoActivity.this, "https://api.jobs.example/System/get_address", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String result) {
                            final AddressResp addressDetailResp = JsonUtil.parseJsonToBean(result, AddressResp.class);
                            // Only a successful city response slides the province list out and the
                            // city list in over 500 ms and marks isSecond.
                            if (addressDetailResp.getSuccess() == 1) {
                                animationController.slideOut(lvAllCategory, 500, 0);
                                animationController.slideIn(lvCategoryDetail, 500, 0);
                                isSecond = true;
                                List<AddressResp.ListBean> list = new ArrayList<AddressResp.ListBean>();
                                for (int i = 0; i < addressDetailResp.getList().size(); i++) {
                                    // Copies the city-level fields, including city_id and is_hot,
                                    // into new beans for the city list.
                                    AddressResp.ListBean itemBean = new AddressResp.ListBean();
                                    itemBean.setCity_id(addressDetailResp.getList().get(i).getCity_id());
                                    itemBean.setIs_hot(addressDetailResp.getList().get(i).getIs_hot());
                                    itemBean.setProvince_id(addressDetailResp.getList().get(i).getProvince_id());
                                    itemBean.setCountry_id(addressDetailResp.getList().get(i).getCountry_id());
                                    itemBean.setTitle(addressDetailResp.getList().get(i).getTitle());
                                    itemBean.setIs_show(addressDetailResp.getList().get(i).getIs_show());
                                    itemBean.setOrder_index(addressDetailResp.getList().get(i).getOrder_index());
                                    itemBean.setStatus(addressDetailResp.getList().get(i).getStatus());
                                    itemBean.setAddtime(addressDetailResp.getList().get(i).getAddtime());
                                    itemBean.setIs_list(addressDetailResp.getList().get(i).getIs_list());
                                    list.add(itemBean);
                                }
                                AddressAdapter addressDetailAdapter = new AddressAdapter(CompleteUserInfoActivity.this, list, new AddressAdapter.AddressItemClickEvent() {
                                    @Override
                                    public void eventType(AddressResp.ListBean itemBean) {
                                        cityID = itemBean.getCity_id();
                                        cityName = itemBean.getTitle();
                                        // The place is recorded only for the current-place row;
                                        // either way the dialog closes after the tap.
                                        if (currentSelect == 1) {
                                            // For these five province names only the province is
                                            // displayed, for example "上海" with city C shows "上海";
                                            // any other province shows "province city".
                                            // present_address is always "province city" in both
                                            // cases.
                                            if (!TextUtils.equals(provinceName, "北京") && !TextUtils.equals(provinceName, "上海")
                                                    && !TextUtils.equals(provinceName, "天津") && !TextUtils.equals(provinceName, "重庆")
                                                    && !TextUtils.equals(provinceName, "澳门")) {
                                                changeTextViewStatus(tvNowPlace, provinceName + " " + cityName);
                                            } else {
                                                changeTextViewStatus(tvNowPlace, provinceName);
                                            }
                                            personalDetail.present_address = provinceName + " " + cityName;
                                            provinceIdNowPlace = provinceId;
                                            cityIDNowPlace = cityID;
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                lvCategoryDetail.setAdapter(addressDetailAdapter);
                            } else {
                                MentionUtil.showToast(CompleteUserInfoActivity.this, "网络异常，稍后重试");
                            }
                        }

                        // A failed city request leaves the dialog on the province list.
                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                }
            });
            lvAllCategory.setAdapter(addressAdapter);
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on back-key release: slide back to provinces over 1000 ms or cancel.
                // It returns true for every key, so the dialog's own key handling never runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (isSecond) {
                        animationController.slideRightOut(lvCategoryDetail, 1000, 0);
                        animationController.slideLeftIn(lvAllCategory, 1000, 0);
                        isSecond = false;
                    } else {
                        dialog.cancel();
                    }
                }
                return true;
            }
        });
        // Android requires requestWindowFeature before setContentView, so this order must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Width and height are set to MATCH_PARENT on the window attributes and applied through
        // onWindowAttributesChanged, making the dialog fill the screen.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        view.findViewById(R.id.btnCancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same choice as the back-key handler but with 500 ms slides; it is called from the root tap
     * with the dialog and lists passed in.
     */
    public void dealSecond(Dialog dialog, AnimationController animationController, ListView lvCategory, ListView lvDetail) {
        if (isSecond) {
            animationController.slideRightOut(lvDetail, 500, 0);
            animationController.slideLeftIn(lvCategory, 500, 0);
            isSecond = false;
        } else {
            dialog.cancel();
        }
    }

    /**
     * Single-list picker for gender (type 0) and experience (type 2); a tap on a row of another
     * type only closes the dialog. The title, back icon and cancel button each cancel it.
     */
    private void showDialog(List<CategoryItemBean> list, String title) {
        @SuppressLint("InflateParams") View view = getLayoutInflater()
                .inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(CompleteUserInfoActivity.this,
                R.style.transparentFrameWindowStyle);
        ListView listView = view.findViewById(R.id.lvAllCategory);
        final ImageView ivDialogBack = view.findViewById(R.id.ivDialogBack);
        TextView tvTop = view.findViewById(R.id.tvTop);
        ivDialogBack.setVisibility(View.VISIBLE);
        tvTop.setText(title);
        tvTop.setOnClickListener(new View.OnClickListener() {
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
        listView.setAdapter(new CategoryAdapter(this, list, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean itemBean) {
                if (itemBean.type == 0) {
                    changeTextViewStatus(tvSex, itemBean.name);
                    personalDetail.gender = itemBean.name;
                } else if (itemBean.type == 2) {
                    changeTextViewStatus(tvExperience, itemBean.name);
                    // Experience is always sent in years, with min equal to max: "无经验" gives 0 and
                    // 0, "10年以上" gives 10 and 10, and "3年" uses its id "3" for both.
                    personalDetail.work_experience_type = "1";//1（年）
                    if (itemBean.name.contains("无")) {
                        personalDetail.work_experience_max = 0 + "";
                        personalDetail.work_experience_min = 0 + "";
                    } else if (itemBean.name.contains("以上")) {
                        personalDetail.work_experience_max = 10 + "";
                        personalDetail.work_experience_min = 10 + "";
                    } else {
                        personalDetail.work_experience_max = itemBean.id;
                        personalDetail.work_experience_min = itemBean.id;
                    }
                }
                dialog.cancel();
            }
        }));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        view.findViewById(R.id.btnCancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same layout and window setup as showDialog, but without the back icon and with the top bar
     * as the close target; it handles only salary rows of type 13.
     */
    private void showDialogS(List<CategoryItemBean> list, String title) {
        @SuppressLint("InflateParams") View view = getLayoutInflater()
                .inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(CompleteUserInfoActivity.this,
                R.style.transparentFrameWindowStyle);
        ListView listView = view.findViewById(R.id.lvAllCategory);
        TextView tvTop = view.findViewById(R.id.tvTop);
        tvTop.setText(title);
        RelativeLayout rlTopDialog = view.findViewById(R.id.rlDialogTop);
        rlTopDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        listView.setAdapter(new CategoryAdapter(this, list, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean itemBean) {
                if (itemBean.type == 13) {
                    if (!itemBean.name.contains("以上")) {
                        // "3000~4000元/月" loses its unit to become "3000~4000" and splits on "~"
                        // into min "3000" and max "4000".
                        String s = itemBean.name.replace("元/月", "");
                        String[] split = s.split("~");
                        expected_treatment_min = split[0];
                        expected_treatment_max = split[1];
                    } else {
                        // A name containing "以上" gets the fixed range 15000 to 20000.
                        expected_treatment_min = 15000 + "";
                        expected_treatment_max = 20000 + "";
                    }
                    changeTextViewStatus(tvSalaryExpectation, itemBean.name);
                }
                dialog.cancel();
            }
        }));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        view.findViewById(R.id.btnCancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Every selection shows its value in the input color and plays animout on the row text.
     */
    private void changeTextViewStatus(TextView tv, String text) {
        tv.setText(text);
        tv.setTextColor(getResources().getColor(R.color.input_value_font_color));
        tv.startAnimation(animout);
    }
}
