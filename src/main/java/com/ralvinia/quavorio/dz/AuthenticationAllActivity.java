/*
 * Drives a company verification screen. onCreate reads a state code and an optional title from the
 * launching intent, sets the submit button for that state, then fetches any saved record to
 * prefill the company name, expiry date and two photos. Tapping a photo row records which slot
 * (type 1 or 2) is being filled and opens the image picker. onActivityResult previews the cropped
 * image and uploads it at once, setting that slot's upload flag only on a success reply. Submit
 * checks both flags, the date and the name, then posts through the same request map that the fetch
 * and uploads also use.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.AuthenticationListResp;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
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
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Views are injected by ButterKnife.bind in onCreate. The picker slot, upload flags and last
 * picked file are plain fields, so they last only as long as this instance.
 */
public class AuthenticationAllActivity extends BaseNoTitleActivity {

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
    /**
     * Prefilled from the fetched record's title; submit trims it and rejects an empty result.
     */
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.rlCompanyName)
    RelativeLayout rlCompanyName;
    /**
     * Holds the date both as shown and as sent: the fetch or a picker writes it with dashes, and
     * submit reads it back and strips them.
     */
    @BindView(R.id.tvCompanyTime)
    TextView tvCompanyTime;
    @BindView(R.id.rlCompanyTime)
    RelativeLayout rlCompanyTime;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.ivAuthentication_logo)
    ImageView ivAuthenticationLogo;
    @BindView(R.id.ivAuthentication_icon)
    ImageView ivAuthenticationIcon;
    @BindView(R.id.rlCompanyInfo)
    RelativeLayout rlCompanyInfo;
    @BindView(R.id.rl_00)
    RelativeLayout rl00;
    @BindView(R.id.tvAuthenticationTitle)
    TextView tvAuthenticationTitle;
    @BindView(R.id.rl_02)
    RelativeLayout rl02;
    @BindView(R.id.ivAuthentication_logo2)
    ImageView ivAuthenticationLogo2;
    @BindView(R.id.ivAuthentication_icon2)
    ImageView ivAuthenticationIcon2;
    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;
    /**
     * onCreate sets its enabled state and label from state1.
     */
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;

    /**
     * Read from the intent extra in initView. Only "1", "2" and "3" change the screen; null or any
     * other value leaves the button as laid out.
     */
    private String state1;
    /**
     * Loaded in onCreate after initView. changeTextViewStatus runs only from click callbacks, so
     * the animation is set before it is played.
     */
    private Animation aniout;//渐变动画
    /**
     * Writes a picked date into the given view, switches it to the input value color, then plays
     * aniout on it.
     */
    private void changeTextViewStatus(TextView name, String s) {

        name.setText(s);

        name.setTextColor(getResources().getColor(R.color.input_value_font_color));

        name.startAnimation(aniout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_all);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);

        // initView also fills state1 from the intent, and the state checks below depend on it.
        initView();

        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
        //state1为1，审核中，不可编辑
        //state1为2，认证信息已经存在，不可编辑
        //state1为3，认证失败，按钮显示重新上传
        if ("1".equals(state1)) {
            btnSubmit.setEnabled(false);
            btnSubmit.setText("审核中");
        }
        if ("2".equals(state1)) {
            btnSubmit.setEnabled(false);
            btnSubmit.setText("审核已通过");
            // In state 2 both photo rows are disabled, so their picker listeners from initView
            // stop firing. rl_01 and rl_02 become INVISIBLE rather than GONE, so they keep their
            // space in the layout.
            ivAuthenticationIcon.setVisibility(View.GONE);
            ivAuthenticationIcon2.setVisibility(View.GONE);
            findViewById(R.id.rlCompanyInfo).setEnabled(false);
            findViewById(R.id.rlUserInfo).setEnabled(false);
            findViewById(R.id.rl_01).setVisibility(View.INVISIBLE);
            findViewById(R.id.rl_02).setVisibility(View.INVISIBLE);
        }
        if ("3".equals(state1)) {
            btnSubmit.setEnabled(true);
            btnSubmit.setText("重新上传");
        }

        // The saved record is fetched in every state, with the shared map sent as it stands. A
        // failed fetch does nothing, leaving the fields as laid out.
        OkHttpUtil.post(AuthenticationAllActivity.this, "http://api.example/Company/get_authentication_list", map,
                new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String json) {
                        authenticationListResp = JsonUtil.parseJsonToBean(json, AuthenticationListResp.class);
                        if (authenticationListResp.getSuccess() == 1) {
                            if (!TextUtils.isEmpty(authenticationListResp.getList().getTitle())) {
                                etCompanyName.setText(authenticationListResp.getList().getTitle());
                            }
                            if (!TextUtils.isEmpty(authenticationListResp.getList().getExpire_time())) {
                                // Expire_time is read as compact digits: characters 0–3 are the
                                // year, 4–5 the month and 6–7 the day. They are rejoined with
                                // dashes to match the picker's text, and substring needs at least
                                // eight characters.
                                String year = authenticationListResp.getList().getExpire_time().substring(0, 4);
                                String month = authenticationListResp.getList().getExpire_time().substring(4, 6);
                                String day = authenticationListResp.getList().getExpire_time().substring(6, 8);
                                tvCompanyTime.setText(year + "-" + month + "-" + day);
                            }

                            // photo1 fills the first preview and photo4 the second, the same names
                            // onActivityResult uploads under. Showing these does not set the
                            // upload flags, so submit still needs both uploaded in this instance.
                            if (!TextUtils.isEmpty(authenticationListResp.getList().getPhoto1())) {
                                GlideApp.with(AuthenticationAllActivity.this)
                                        .load(authenticationListResp.getList().getPhoto1())
                                        .into(ivAuthenticationLogo);
                            }
                            if (!TextUtils.isEmpty(authenticationListResp.getList().getPhoto4())) {
                                GlideApp.with(AuthenticationAllActivity.this)
                                        .load(authenticationListResp.getList().getPhoto4())
                                        .into(ivAuthenticationLogo2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                    }
                });

    }

    /**
     * Set to 1 or 2 just before the picker opens; onActivityResult treats any value other than 1
     * as the second slot.
     */
    private int type = 0;// 1:营业执照

    private void initView() {

        state1 = getIntent().getStringExtra("state1");
        authentication_title = getIntent().getStringExtra("authentication_title");

        tvTop.setText("身份认证");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Falls back to a fixed prompt when the extra is missing or empty.
        if (TextUtils.isEmpty(authentication_title)) {
            tvAuthenticationTitle.setText("请上传法人或负责人身份证");
        } else {
            tvAuthenticationTitle.setText(authentication_title);
        }

        tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user must place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                startActivity(intent);
            }
        });

        //营业执照
        findViewById(R.id.rlCompanyInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type must be set before the picker opens because the result callback carries no
                // slot of its own.
                type = 1;
                // Single image with the camera allowed, free-style crop and compression. The
                // result returns to onActivityResult under CHOOSE_REQUEST, where the cropped path
                // is read.
                PictureSelector.create(AuthenticationAllActivity.this)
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

        //身份证
        findViewById(R.id.rlUserInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the second slot, which uploads as photo4 and sets type_upload_card on
                // success.
                type = 2;
                PictureSelector.create(AuthenticationAllActivity.this)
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

        //营业执照时间
        findViewById(R.id.rlCompanyTime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the wheel picker from showTimeView, whose values are limited to the years
                // it builds.
                showTimeView();

            }
        });

        //提交认证信息
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure with a toast:
                // second-slot flag, first-slot flag, date text, company name.
                if(type_upload_card==0){
                    MentionUtil.showToast(AuthenticationAllActivity.this, "上传名片");
                    return;
                }
                if(type_upload_company==0){
                    MentionUtil.showToast(AuthenticationAllActivity.this, "上传营业执照");
                    return;
                }

                // Reads the shown text back, so a date from the fetched record passes this check
                // without a new pick.
                company_time = tvCompanyTime.getText().toString().trim();
                if (TextUtils.isEmpty(company_time)) {
                    MentionUtil.showToast(AuthenticationAllActivity.this, "请选择营业执照时间");
                    return;
                }
                String companyName = etCompanyName.getText().toString().trim();
                if (TextUtils.isEmpty(companyName)) {
                    MentionUtil.showToast(AuthenticationAllActivity.this, "请输入企业名称");
                    return;
                }
                // The picker writes month and day zero-padded, so removing the dashes sends
                // compact YYYYMMDD.
                company_time = company_time.replaceAll("-", "");
                // These join whatever earlier calls left in the shared map, such as company_id
                // from the uploads.
                map.put("company_time", company_time);
                map.put("company_name", companyName);
                OkHttpUtil.post(AuthenticationAllActivity.this, "http://api.example/Company/add_authentication_info", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String json) {
                        BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(json, BaseBeanResp.class);
                        // On success the server message is shown when present, otherwise a fixed
                        // notice, and the screen closes.
                        if (baseBeanResp.getSuccess() == 1) {
                            if (TextUtils.isEmpty(baseBeanResp.getMsg())) {
                                MentionUtil.showToast(AuthenticationAllActivity.this, "提交成功,我们会在三个工作日审核完成");
                            } else {
                                MentionUtil.showToast(AuthenticationAllActivity.this, baseBeanResp.getMsg());
                            }
                            finish();
                        } else {
                            // A failed reply keeps the screen open with the entered data so the
                            // user can submit again.
                            MentionUtil.showToast(AuthenticationAllActivity.this, baseBeanResp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A network failure also leaves the screen and flags unchanged for a
                        // retry.
                        MentionUtil.showToast(AuthenticationAllActivity.this, "提交失败,请检查网络后重试");
                    }
                });
            }
        });
    }


    private String authentication_title;
    /**
     * Written by the fetch callback and read only inside it.
     */
    private AuthenticationListResp authenticationListResp;
    /**
     * Holds the dashed text, then the same text without dashes after submit's validation.
     */
    private String company_time;

    /**
     * Builds a year-month-day picker limited to 1950-01-01 through today, with a fixed initial
     * selection. A confirmed pick is written into tvCompanyTime through changeTextViewStatus.
     */
    private void showDataPicker() {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added for the picker's 1-based month.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(1950, 1, 1);
        picker.setSelectedItem(2000, 8, 8);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                int this_year = Calendar.getInstance().get(Calendar.YEAR);
                int this_day = Integer.parseInt(year);

                changeTextViewStatus(tvCompanyTime, year + "-" + month + "-" + day);
            }
        });
        // The title tracks the wheels live, joining the moved wheel's new value with the other two
        // current selections.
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
     * Days per month for months 1–12. February gets 29; the caller cuts it to 28 in non-leap
     * years. Any other value, including the 0 placeholder, gets 31.
     */
    private int collectDay(final int month) {
        return month == 2 ? 29 : (month == 4 || month == 6 || month == 9 || month == 11) ? 30 : 31;
    }

    /**
     * Key under which the last confirmed wheel indices are saved in selected.
     */
    private static final int Birthday = 10;
    /**
     * Keeps confirmed indices across openings of showTimeView for this instance, so the wheels
     * reopen where they were last confirmed.
     */
    private SparseArray<int[]> selected = new SparseArray<>();

    /**
     * Builds three parallel levels in which index 0 is always a placeholder label, so a confirmed
     * index maps straight to its value.
     */
    private void showTimeView() {

        List<String> mList = new ArrayList<>();
        List<List<String>> mListM = new ArrayList<>();
        List<List<List<String>>> mListD = new ArrayList<>();

        // Twenty passes; the first (2019) is replaced by the year placeholder. Selectable years
        // are therefore 2020 to 2038, and index n holds 2019 + n.
        for (int i = 2019; i < 2039; i++) {

            if (i == 2019) {
                mList.add("年");
            } else {
                mList.add(i + "");
            }
            List<String> mLists = new ArrayList<>();
            List<List<String>> mListsD = new ArrayList<>();

            // k runs 0–12: index 0 is the month placeholder and index k is month k.
            for (int k = 0; k < 13; k++) {
                if (k == 0) {
                    mLists.add("月");
                } else {
                    mLists.add(k + "");
                }
                List<String> mListDV = new ArrayList<>();
                // A non-leap February gets 28; everything else goes to collectDay. For i = 2024
                // (divisible by 4, not by 100) February gets 29, while for i = 2021 it gets 28.
                // The placeholder k = 0 falls through to 31.
                int date_count = (k == 2 && !(i % 4 == 0 && (i % 100 != 0 || i % 400 == 0))) ? 28 : collectDay(k);

                // date_count + 1 entries put the placeholder at 0 and day j at index j. A non-leap
                // February thus has 29 entries.
                for (int j = 0; j < date_count + 1; j++) {
                    if (j == 0) {
                        mListDV.add("日");
                    } else {
                        mListDV.add(j + "");
                    }
                }
                mListsD.add(mListDV);
            }
            // Added in step with mList, so one year index selects its month and day lists.
            mListD.add(mListsD);
            mListM.add(mLists);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            if (options1 == 0 || options2 == 0 || options3 == 0) {
                ContextExtentionsKt.toastWarning(this, "请选择有效的日期", Toast.LENGTH_SHORT);
                return;
            }
            selected.put(Birthday, new int[]{options1, options2, options3});

            // The text is built from the list entries themselves, with months and days
            // zero-padded.
            changeTextViewStatus(tvCompanyTime, mList.get(options1) + "-" + String.format(Locale.US, "%02d-%02d", Integer.parseInt(mListM.get(options1).get(options2)), Integer.parseInt(mListD.get(options1).get(options2).get(options3))));

        })
                .setCancelText(getString(R.string.icon_close))
                .setTitleText("日期")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build();
        pvOptions.setPicker(mList, mListM, mListD);

        // Restores the wheels only after a valid pick has been confirmed in this instance.
        int[] ints = selected.get(Birthday);
        if (ints != null) {
            pvOptions.setSelectOptions(ints[0], ints[1], ints[2]);
        }

        pvOptions.show();
    }

    /**
     * Set to 1 only by a success reply for the first slot and never reset here.
     */
    private int type_upload_company = 0;
    /**
     * Same rule for the second slot; submit checks this flag first.
     */
    private int type_upload_card = 0;
    private File file;
    /**
     * Either "photo1" or "photo4", matching the keys the fetch reads back.
     */
    private String image_name;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            // Only the first item is used, which matches single selection. getCutPath gives the
            // cropped file because crop is enabled.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            file = new File(localMedia.getCutPath());
            // The slot comes from type, set when the row was tapped.
            if (type == 1) {
                Glide.with(this).load(file).into(ivAuthenticationLogo);
                image_name = "photo1";
            } else {
                Glide.with(this).load(file).into(ivAuthenticationLogo2);
                image_name = "photo4";
            }

            // company_id is read from shared preferences into the shared map, so it also goes out
            // with the later submit.
            map.put("company_id", SharedPreferenceUtil.getInfoString(this, "company_id"));
            // The upload starts straight after picking, so picking the same slot again replaces
            // the preview and uploads once more.
            OkHttpUtil.uploadFile(this, "http://api.example/Image/add_C_auth_photo", file, image_name, "image", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String json) {
                    BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(json, BaseBeanResp.class);
                    // The upload flags change only on a success reply. A failed reply shows the
                    // server message and the failure callback shows an error, so submit keeps
                    // blocking.
                    if (baseBeanResp.getSuccess() == 1) {
                        // type 1 (photo1) marks the first slot; any other value (photo4) marks the
                        // second.
                        if(type==1){
                            type_upload_company = 1;
                        }else{
                            type_upload_card = 1;
                        }
                    } else {
                        MentionUtil.showToast(AuthenticationAllActivity.this, baseBeanResp.getMsg());
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    // The flag stays unset, so submit keeps asking for this photo until an upload
                    // succeeds.
                    MentionUtil.showToast(AuthenticationAllActivity.this, "图片上传失败,请重新选择");
                }
            });
        }

    }
}
