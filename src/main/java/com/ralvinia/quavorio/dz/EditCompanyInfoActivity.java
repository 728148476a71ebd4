/*
 * Lets a company-side user view and edit their personal profile. On creation it posts a request
 * for the current profile and fills the name, gender, birthday, position, account, contact fields
 * and head image from the reply, keeping the returned position id for later submission. Gender,
 * birthday, position and head image are each changed through their own picker, dialog or child
 * activity. The birthday picker also derives an age, stored as the birthday view's tag. The head
 * image choice is kept in the shared file field. The confirm button checks the required fields in
 * a fixed order, then sends every field and that file in one upload request.
 */
package com.ralvinia.quavorio.dz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.CompanyPersonalInfoResp;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog;
import com.ralvinia.quavorio.refactory.manager.EventManager;
import com.ralvinia.quavorio.refactory.model.data.MineRefreshEventData;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JobUtils;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.KeyBoardUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.ralvinia.quavorio.view.Builder;
import com.ralvinia.quavorio.view.HeadImgDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class EditCompanyInfoActivity extends BaseNoTitleActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ivUserLogo)
    CircleImageView ivUserLogo;
    @BindView(R.id.rlUserLogo)
    RelativeLayout rlUserLogo;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.rlRealName)
    RelativeLayout rlRealName;
    @BindView(R.id.tvRealSex)
    TextView tvRealSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlRealSex)
    RelativeLayout rlRealSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.tvAcount)
    TextView tvAcount;
    @BindView(R.id.rlAcount)
    RelativeLayout rlAcount;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    @BindView(R.id.ivMerchant)
    ImageView ivMerchant;
    @BindView(R.id.tv_my_merchant)
    TextView tvMyMerchant;
    @BindView(R.id.rl_my_merchant)
    RelativeLayout rlMyMerchant;
    @BindView(R.id.tvWeChat)
    TextView tvWeChat;
    @BindView(R.id.rlWeChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.rlQQ)
    RelativeLayout rlQQ;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    @BindView(R.id.tv_self_introduce)
    TextView tvSelfIntroduce;
    @BindView(R.id.rl_self_introduce)
    RelativeLayout rlSelfIntroduce;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etWeChat)
    EditText etWeChat;
    @BindView(R.id.etQQ)
    EditText etQQ;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    /**
     * Holds the profile parsed from the initial fetch; it is assigned only when that request
     * returns a response.
     */
    private CompanyPersonalInfoResp companyPersonalInfoResp;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    /**
     * Remembers the last accepted wheel indices of the birthday picker, keyed by Birthday, so
     * reopening the picker starts on the previous choice.
     */
    private SparseArray<int[]> selected = new SparseArray<>();
    /**
     * Key into selected for the birthday picker's saved indices, not a request code.
     */
    private static final int Birthday = 10;
    /**
     * Created with this activity as context at construction time and reused for every gender
     * selection.
     */
    private XiaoMeiDialog xiaoMeiDialog = new XiaoMeiDialog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_info);
        // Binding must come before initView, which sets listeners on the bound views.
        ButterKnife.bind(this);
        initView();
        LinkedHashMap map = new LinkedHashMap();

        // Fetches the current profile with no parameters; the fields below are filled only when
        // the reply reports success.
        OkHttpUtil.post(this, "https://api.app.example/Company/get_company_personal_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Without profile data the screen cannot be edited, so a failed load closes the
                // activity.
                MentionUtil.showToast(EditCompanyInfoActivity.this, "加载失败，稍后重试");
                finish();
            }
            @Override
            public void onResponse(String response) {
                companyPersonalInfoResp = JsonUtil.parseJsonToBean(response, CompanyPersonalInfoResp.class);
                // Any success value other than 1 leaves all fields at their layout defaults and
                // position_id unset.
                if (companyPersonalInfoResp.getSuccess() == 1) {
                    etRealName.setText(companyPersonalInfoResp.getList().getTrue_name());
                    // Moves the cursor to the end of the loaded name so typing appends to it.
                    etRealName.setSelection(etRealName.getText().toString().length());
                    tvSex.setText(companyPersonalInfoResp.getList().getGender());
                    tvBirthday.setText(companyPersonalInfoResp.getList().getBirthday());
                    tvPosition.setText(companyPersonalInfoResp.getList().getPosition_title());
                    // The account shown is the mobile number cached in preferences, not a value
                    // from the response.
                    String s = (String) PreferenceUtil.INSTANCE.get("user_mobile", "");
                    tvAcount.setText(s);
                    etWeChat.setText(companyPersonalInfoResp.getList().getWeixin());
                    etQQ.setText(companyPersonalInfoResp.getList().getQq());
                    EditText etEmail = findViewById(R.id.etEmail);
                    etEmail.setText(companyPersonalInfoResp.getList().getEmail());
                    GlideApp.with(EditCompanyInfoActivity.this).load(companyPersonalInfoResp.getList().getLogo()).into((ImageView) findViewById(R.id.img_head));
                    // Loaded here so an unchanged position still passes the position check on
                    // submit.
                    position_id = companyPersonalInfoResp.getList().getPosition_id();
                    // An empty description shows the completion prompt and the arrow; otherwise
                    // both text and arrow are cleared.
                    if (TextUtils.isEmpty(companyPersonalInfoResp.getList().getDescription())) {
                        tvSelfIntroduce.setText("请完善");
                        ivInfo.setVisibility(View.VISIBLE);
                    } else {
                        tvSelfIntroduce.setText("");
                        ivInfo.setVisibility(View.INVISIBLE);
                    }
                    // An is_perfect value of 0 marks the linked merchant info as incomplete and
                    // shows the same prompt for it.
                    if (companyPersonalInfoResp.getList().getIs_perfect() == 0) {
                        tvMyMerchant.setText("请完善");
                        ivMerchant.setVisibility(View.VISIBLE);
                    } else {
                        tvMyMerchant.setText("");
                        ivMerchant.setVisibility(View.INVISIBLE);
                    }

                }
            }

        });
        // Used by changeTextViewStatus. It is loaded during onCreate, before any picker callback
        // can run.
        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);

    }

    /**
     * Set from the profile response or the position chooser result; an empty value blocks
     * submission.
     */
    private String position_id;

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTop.setText("个人资料");
        // Any touch on the scroll area hides the soft keyboard. Returning false lets the
        // ScrollView still handle the touch and scroll.
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideKeyBoard(EditCompanyInfoActivity.this);
                return false;
            }
        });

        // The head dialog hands back a bitmap, which is saved as a JPEG. The resulting file is
        // both previewed and later sent as the logo upload.
        headImgDialog.setHeadListener(bitmap -> {
            file = new File(JobUtils.saveMyBitmap(bitmap, "company_logo.jpg"));
            Glide.with(EditCompanyInfoActivity.this).load(file).into((ImageView) findViewById(R.id.img_head));
        });
        rlUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headImgDialog.show();
            }
        });

        // Opens the shared list dialog with the gender options, preselecting whatever tvSex
        // currently shows. The chosen text is written back with the highlight animation.
        rlRealSex.setOnClickListener(view -> {
            xiaoMeiDialog.getDefault()
                    .reBuild(new Builder()
                            .setTitle("选择性别")
                            .setData(Arrays.asList(getResources().getStringArray(R.array.sex)))
                     .setBuildListener((item, text, index) -> {
                            changeTextViewStatus(tvSex, text);
                         }))
                    .setCurrentSelect(tvSex.getText().toString()).show();
        });
        rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeView();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so a name made only of spaces counts as empty.
                String realName = etRealName.getText().toString().trim();
                // Every empty required field is tinted first, so all of them are flagged at once
                // even though only the first failing check below shows a toast.
                if (TextUtils.isEmpty(realName)) {
                    etRealName.setHintTextColor(getResources().getColor(R.color.top_bg));
                }
                String tvBirthdayStr = tvBirthday.getText().toString().trim();
                if (TextUtils.isEmpty(tvBirthdayStr) || tvBirthdayStr.equals("请选择")) {
                    tvBirthday.setHintTextColor(getResources().getColor(R.color.top_bg));
                }
                String s = tvSex.getText().toString().trim();
                if (TextUtils.isEmpty(s) || s.equals("请选择")) {
                    tvSex.setHintTextColor(getResources().getColor(R.color.top_bg));
                }


                if (TextUtils.isEmpty(realName)) {
                    MentionUtil.showToast(EditCompanyInfoActivity.this, "请输入姓名");
                    etRealName.requestFocus();
                    return;
                }

                // The length comes from StringUtils.calculateStringLength, not String.length. The
                // limit is 8 by that measure.
                if (StringUtils.calculateStringLength(realName) > 8) {
                    MentionUtil.showToast(EditCompanyInfoActivity.this, "名字不能超过八个字哦");
                    return;
                }
                // Strips Unicode punctuation (\p{P}) and symbols (\p{S}). For example "!!" becomes
                // "" and is rejected, while "A!" becomes "A" and passes.
                String replace = realName.replaceAll("\\p{P}|\\p{S}", "");
                if (replace.length() == 0) {
                    MentionUtil.showToast(EditCompanyInfoActivity.this, "名字不能全部为特殊符号");
                    return;
                }
                if (TextUtils.isEmpty(tvBirthdayStr) || tvBirthdayStr.equals("请选择")) {
                    MentionUtil.showToast(EditCompanyInfoActivity.this, "请选择生日");
                    return;
                }

                // The age is the tag set by the birthday picker. It is null when the birthday came
                // from the loaded profile rather than the picker.
                String age = (String) tvBirthday.getTag();
                // The age is cached here, before the gender and position checks, so it is saved
                // even if a later check stops the submission.
                if (!TextUtils.isEmpty(age))
                    PreferenceUtil.INSTANCE.putOne("user_age", age);

                if (TextUtils.isEmpty(s) || s.equals("请选择")) {
                    MentionUtil.showToast(EditCompanyInfoActivity.this, "请选择性别");
                    return;
                }

                if (TextUtils.isEmpty(position_id)) {
                    MentionUtil.showToast(EditCompanyInfoActivity.this, "请选择职位");
                    return;
                }
                // Disabled to block repeat submissions. It is turned back on only by a network
                // failure, because both server replies close the screen.
                btnConfirm.setEnabled(false);
                // ANDROID_ID is sent below as openudid.
                String deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);//获取设备唯一标识
                String os = android.os.Build.VERSION.RELEASE;
                map.put("os", os);//设备版本号
                map.put("version", CommonUtil.getVersionName(EditCompanyInfoActivity.this));

                map.put("true_name", realName);
                map.put("birthday", tvBirthdayStr);
                map.put("age", age);
                // WeChat and QQ are optional and are added only when non-empty, while email is
                // always sent, possibly as an empty string.
                if (!TextUtils.isEmpty(etWeChat.getText().toString().trim())) {
                    map.put("weixin", etWeChat.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etQQ.getText().toString().trim())) {
                    map.put("qq", etQQ.getText().toString().trim());
                }
                map.put("position_id", position_id);
                map.put("client_type", "android");
                map.put("channel", CommonUtil.getChanel(EditCompanyInfoActivity.this));
                map.put("gender", s);
                map.put("openudid", deviceId);
                map.put("email", ((EditText) findViewById(R.id.etEmail)).getText().toString().trim());
                map.put("lat", PreferenceUtil.INSTANCE.get("current_lat", ""));
                map.put("lng", PreferenceUtil.INSTANCE.get("current_lng", ""));
                map.put("address", PreferenceUtil.INSTANCE.get("address", ""));
                // Company and user ids come from the RoleManager singleton, not from the fetched
                // profile.
                map.put("company_id", RoleManager.Companion.getInstance().getCompany().getCompany_id());
                map.put("user_id", RoleManager.Companion.getInstance().getUser().getUser_id());

                // The file is the latest image picked through the head dialog or the picture
                // selector. It is null when no new image was chosen in this session.
                OkHttpUtil.uploadFile(EditCompanyInfoActivity.this, "https://api.app.example/Company/set_personal_info", file, "logo", "image", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        MentionUtil.showToast(EditCompanyInfoActivity.this, "修改失败，稍后重试");
                        btnConfirm.setEnabled(true);
                    }
                    @Override
                    public void onResponse(String response) {
                        BaseBeanResp companyPersonalInfoResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                        // On success, the mine page is told to refresh before closing. A failed
                        // reply also closes the screen, but without that event.
                        if (companyPersonalInfoResp.getSuccess() == 1) {
                            MentionUtil.showToast(EditCompanyInfoActivity.this, "修改成功");
                            EventManager.INSTANCE.postMineFragmentEvent(new MineRefreshEventData(true));
                            finish();
                        } else {
                            MentionUtil.showToast(EditCompanyInfoActivity.this, "修改失败，稍后重试");
                            finish();
                        }

                    }

                });
            }
        });

        rlPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 4 is read back in onActivityResult, where the chosen position id
                // and title are applied.
                Intent intent = new Intent(EditCompanyInfoActivity.this, ChoosePositionActivity.class);
                intent.putExtra("from", "complete_company_info_activity");
                startActivityForResult(intent, 4);
            }
        });

        rlMyMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 5 has no case in onActivityResult, so only the head dialog sees its
                // result.
                Intent intent = new Intent(EditCompanyInfoActivity.this, EidtRelevanceStoreActivity.class);
                startActivityForResult(intent, 5);
            }
        });
    }

    /**
     * Field initializer built with this activity as context; onActivityResult forwards every
     * result to it.
     */
    private HeadImgDialog headImgDialog = new HeadImgDialog(this);


    /**
     * Fade animation replayed on a field each time a picker writes a new value into it.
     */
    private Animation aniout;


    /**
     * Applies a picked value: it sets the text, switches to the input-value color that replaces
     * the placeholder look, and plays the fade animation.
     */
    private void changeTextViewStatus(TextView textView, String content) {
        int color = getResources().getColor(R.color.input_value_font_color);
        textView.setText(content);
        textView.setTextColor(color);
        textView.startAnimation(aniout);
    }


    /**
     * Image to upload as the logo. It is written by both the head-dialog listener and the
     * CHOOSE_REQUEST result, so the most recent pick wins.
     */
    private File file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the head dialog first, whatever its request code, so it can
        // handle its own camera or crop requests.
        headImgDialog.setResultData(requestCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // 图片选择结果回调
                        List<LocalMedia> selectList =
                                PictureSelector.obtainMultipleResult(data);
                        // Only the first selected item is used. Its cropped path is taken, so the
                        // selector must have cropping on for this path to exist.
                        LocalMedia media = selectList.get(0);
                        file = new File(media.getCutPath());

                        Glide.with(EditCompanyInfoActivity.this).load(file).into((ImageView) findViewById(R.id.img_head));
                    }
                }
                break;
            case 4:
                // Request 4 ignores resultCode. A cancelled chooser returns no data, so the
                // previous position_id and its shown title are kept.
                if (data != null) {
                   position_id = data.getStringExtra("position_id");
                   tvPosition.setText(data.getStringExtra("position_title"));
                }
                break;
        }
    }

    /**
     * Builds a single date picker. Its chosen date is written as year-month-day straight into
     * tvBirthday, without setting the age tag.
     */
    private void showDataPicker() {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Calendar months are zero-based, so 1 is added to get the 1–12 month the picker expects.
        // The latest selectable date is today.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(1950, 1, 1);
        // The range starts at 1950-01-01 and opens on 2000-08-08 when no date is chosen.
        picker.setSelectedItem(2000, 8, 8);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();

                int nowYear = calendar.get(Calendar.YEAR);
                int birthdayyear = Integer.parseInt(year);

                changeTextViewStatus(tvBirthday, year + "-" + month + "-" + day);
            }
        });
        // Each wheel movement rebuilds the title from the moved wheel plus the other two current
        // selections, so the title always shows the full pending date.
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
     * Maps a month number (1–12) to its day count. February is given 29 here and cut to 28 by the
     * caller for non-leap years. Index 0, the label slot, falls through to 31.
     */
    private int collectDay(int position) {
        if (position == 2) {
            return 29;
        }
        if (position == 4 || position == 6 || position == 9 || position == 11) {
            return 30;
        }
        return 31;
    }



    /**
     * Builds the cascading year, month and day lists for the birthday wheels. In each level, index
     * 0 holds a label rather than a value, so a wheel index equals the year offset, month or day
     * it shows.
     */
    private void showTimeView() {
        List<String> items0 = new ArrayList<>(); // 年
        List<List<String>> items1 = new ArrayList<>(); // 月
        List<List<List<String>>> items2 = new ArrayList<>(); // 日
        // Covers 1970 to 2003, which is 34 entries. Slot 0 replaces 1970 with the bare year label,
        // so index n stands for year 1970 + n and 1970 itself cannot be picked.
        for (int position = 1970; position < 2004; position++) {
            if (position == 1970) {
                items0.add("年");
            } else {
                items0.add(position + "年");
            }

            List<String> items_third = new ArrayList<>();
            List<List<String>> items_second = new ArrayList<>();
            // Thirteen month slots: the label at 0, then months 1–12.
            for (int i = 0; i < 13; i++) {
                if (i == 0) {
                    items_third.add("月");
                } else {
                    items_third.add(i + "月");
                }
                // The leap check uses the loop year. For example, 2000 keeps 29 February days and
                // 2001 gets 28, while the label slot 0 gets a 31-day list.
                int temp_month = (i == 2 && !new GregorianCalendar().isLeapYear(position)) ? 28 : collectDay(i);
                List<String> _temp_list = new ArrayList<>();
                // Each day list holds temp_month + 1 entries, the extra one being the label at
                // index 0. February gets the label plus days 1–29 in leap years and 1–28 otherwise.
                for (int j = 0; j < temp_month + 1; j++) {
                    if (j == 0) {
                        _temp_list.add("日");
                    } else {
                        _temp_list.add(j + "日");
                    }
                }
                items_second.add(_temp_list);


            }
            items1.add(items_third);
            items2.add(items_second);
        }
        // An index of 0 on any wheel means its label is still selected, so the pick is refused
        // with a toast and nothing is stored.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            if (options1 == 0 || options2 == 0 || options3 == 0) {
                ContextExtentionsKt.toastCorrect(EditCompanyInfoActivity.this, "请选择有效的日期", 0);
                return;
            }
            // Saved before updating the view so the next opening of the picker restores these
            // indices.
            selected.put(Birthday, new int[]{options1, options2, options3});
            // The shown text joins the labelled entries. Indices 30, 8, 8 show "2000年-8月-8日", and
            // this text is later sent as the birthday.
            changeTextViewStatus(tvBirthday, items0.get(options1) + "-" + items1.get(options1).get(options2) + "-" + items2.get(options1).get(options2).get(options3));
            Calendar now = Calendar.getInstance();
            // The year is 1970 + options1, and since month and day indices equal their values they
            // compare directly with the current month and day. For 30, 8, 8 the age is the current
            // year minus 2000, less one if today is before August 8.
            int age = now.get(Calendar.YEAR) - (1970 + options1);
            if (now.get(Calendar.MONTH) + 1 < options2 || (now.get(Calendar.MONTH) + 1 == options2 && now.get(Calendar.DAY_OF_MONTH) < options3)) {
                age--;
            }
            // Stored as a string tag so the confirm handler can read and send it as age.
            tvBirthday.setTag(String.valueOf(age));
        })
                .setCancelText(getString(R.string.icon_close))
                .setTitleText("生日")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build();
        // The three lists must be set together because the month and day wheels are looked up by
        // the indices of the wheels above them.
        pvOptions.setPicker(items0, items1, items2);
        // Restores the last accepted pick; on first opening every wheel starts at its default
        // position.
        int[] time = selected.get(Birthday);
        if (time != null) {
            pvOptions.setSelectOptions(time[0], time[1], time[2]);
        }

        pvOptions.show();
    }

    /**
     * Shows a full-screen list dialog for the given items. Any tap on an item, the back icon, the
     * title or the cancel button closes it.
     */
    private void showDialog(List<CategoryItemBean> data, String title) {
        View dialogView = getLayoutInflater().inflate(
                R.layout.recruit_choose_dialog, null);
        final Dialog mCameraDialog1 = new Dialog(EditCompanyInfoActivity.this, R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) dialogView.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) dialogView.findViewById(R.id.ivDialogBack);
        TextView tvTop = (TextView) dialogView.findViewById(R.id.tvTop);
        ivDialogBack.setVisibility(View.VISIBLE);
        tvTop.setText(title);
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog1.cancel();
            }
        });
        ivDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog1.cancel();
            }
        });
        CategoryAdapter categoryAdapter = new CategoryAdapter(EditCompanyInfoActivity.this, data, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean eventType) {
                // Only items of type 0 change a field, setting gender. Items of other types just
                // close the dialog.
                if (eventType.type == 0) {
                    changeTextViewStatus(tvSex, eventType.name);
                }

                mCameraDialog1.cancel();
            }
        });
        lvAllCategory.setAdapter(categoryAdapter);
        mCameraDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCameraDialog1.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        @SuppressWarnings("deprecation")
        Window dialogWindow = mCameraDialog1.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        // The cancel button id comes from the easeui library's resources, so the inflated layout
        // must contain a view with that id.
        dialogView.findViewById(com.hyphenate.easeui.R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog1.cancel();
            }
        });

        // Applies the full-width, full-height window params before showing, and allows closing by
        // touching outside.
        mCameraDialog1.onWindowAttributesChanged(lp);
        mCameraDialog1.setCanceledOnTouchOutside(true);
        mCameraDialog1.show();
    }
}
