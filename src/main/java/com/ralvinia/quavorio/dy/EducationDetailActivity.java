/*
 * Shows a form for adding or editing one education entry of a resume and posts it to the server.
 * onCreate stores the resume id in the inherited request map and, if the intent carries a
 * serialized list item, enters edit mode; initView then fills the fields from that item, parses
 * its dates into the year and month fields, and wires the click handlers. The level dialog and the
 * year-month picker write back into the form's TextViews, and the picker also updates
 * startYear/startMouth or endYear/endMouth, which the save handler reads to check date order.
 * Saving validates in a fixed order, adds every field to the shared map and posts it, returning
 * result code 51 on any response.
 */
package com.ralvinia.quavorio.dy;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.EducationListResp;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * The map written to throughout is not declared in this class, so it comes from the
 * BaseNoTitleActivity chain and keeps its entries across repeated save taps.
 */
public class EducationDetailActivity extends BaseNoTitleActivity {


    /**
     * The views below are assigned by ButterKnife.bind in onCreate through
     * EducationDetailActivity_ViewBinding and stay null until then.
     */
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
    @BindView(R.id.etSchoolName)
    EditText etSchoolName;
    @BindView(R.id.rlSchoolName)
    RelativeLayout rlSchoolName;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.rlEducation)
    RelativeLayout rlEducation;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tvStopTime)
    TextView tvStopTime;
    @BindView(R.id.rlStopTime)
    RelativeLayout rlStopTime;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.rlDuration)
    RelativeLayout rlDuration;
    @BindView(R.id.etHonor)
    EditText etHonor;
    @BindView(R.id.tvAchieve)
    TextView tvAchieve;

    /**
     * Loaded once in onCreate and replayed by changeTextViewStatus on each level pick.
     */
    private Animation aniout;
    /**
     * Entry being edited; null means the screen adds a new entry, which decides the title and
     * whether education_id is sent.
     */
    private EducationListResp.ListBean educationListItem;
    private String resume_id;
    /**
     * Parsed or picked start and end dates; they stay 0 until set from the edited item or the
     * picker, and the save check compares these numbers, not the displayed text.
     */
    private int startYear = 0;
    private int startMouth = 0;
    private int endYear = 0;
    private int endMouth = 0;
    private int currentYear = 0;
    private int currentMonth = 0;
    @BindView(R.id.sv)
    ScrollView sv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_detail);
        // Binding must precede initView, since every view field is null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);
        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);

        resume_id = getIntent().getStringExtra("resume_id");
        // resume_id goes into the map first, so every later post of this map carries it in both
        // add and edit mode.
        map.put("resume_id",resume_id);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Both the bundle and its key are optional; if either is absent, educationListItem stays
        // null and the screen opens in add mode.
        if (bundle != null) {
            if (bundle.containsKey("education_list_item")) {
                educationListItem = (EducationListResp.ListBean) bundle.getSerializable("education_list_item");
            }
        }
        initView();
    }

    private void initView() {

        tvTop.setText("教育经历");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        currentYear = date.getYear() + 1900;
        currentMonth = date.getMonth() + 1;

        if (educationListItem != null) {
            // An empty content leaves etHonor blank; the other fields are copied from the item as
            // given.
            if (!TextUtils.isEmpty(educationListItem.getContent())) {
                etHonor.setText(educationListItem.getContent());
            }
            etSchoolName.setText(educationListItem.getSchool_name());
            tvEducation.setText(educationListItem.getTitle());
            tvStartTime.setText(educationListItem.getStart_time());
            tvStopTime.setText(educationListItem.getEnd_time());
            tvDuration.setText(educationListItem.getIn_school_date());
            tvTop.setText(getString(R.string.edit_education));
        } else {
            tvTop.setText(getString(R.string.add_education));
        }

        // Expects text of the form year年month月: the digits before 年 become the year and those
        // between 年 and 月 the month, so 2015年9月 gives startYear 2015 and startMouth 9.
        if (educationListItem != null && !TextUtils.isEmpty(educationListItem.getStart_time())) {
            startYear = Integer.parseInt(educationListItem.getStart_time().substring(0, educationListItem.getStart_time().indexOf("年")));
            startMouth = Integer.parseInt(educationListItem.getStart_time().substring(educationListItem.getStart_time().indexOf("年") + 1, educationListItem.getStart_time().indexOf("月")));
        }
        // Same parsing for the end date, e.g. 2019年6月 gives endYear 2019 and endMouth 6; without
        // it the save check would compare against 0.
        if (educationListItem != null && !TextUtils.isEmpty(educationListItem.getEnd_time())) {
            endYear = Integer.parseInt(educationListItem.getEnd_time().substring(0, educationListItem.getEnd_time().indexOf("年")));
            endMouth = Integer.parseInt(educationListItem.getEnd_time().substring(educationListItem.getEnd_time().indexOf("年") + 1, educationListItem.getEnd_time().indexOf("月")));
        }

        // index 1 routes the picked date to the start fields, any other value to the stop fields.
        rlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDataPicker(1);
            }
        });
        rlStopTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataPicker(2);
            }
        });

        // All six choices carry type 8, the only type the dialog callback applies to tvEducation,
        // and their shown name is what gets written into it.
        rlEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<CategoryItemBean> categoryData = new ArrayList<>();
                categoryData.add(new CategoryItemBean(8, "1", getString(R.string.chuzhong)));
                categoryData.add(new CategoryItemBean(8, "2", getString(R.string.gaozhong)));
                categoryData.add(new CategoryItemBean(8, "3", getString(R.string.zhuanke)));
                categoryData.add(new CategoryItemBean(8, "4", getString(R.string.benkeyishang)));
                categoryData.add(new CategoryItemBean(8, "4", getString(R.string.yanjiusheng)));
                categoryData.add(new CategoryItemBean(8, "4", getString(R.string.boshi)));
                showDialog(categoryData, getString(R.string.xueli));

            }
        });

        tvAchieve.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in this order: both dates shown, end not before start, school name
                // non-empty, a level chosen; the first failure shows its toast and stops.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim()) || TextUtils
                        .isEmpty(tvStopTime.getText().toString().trim())) {
                    MentionUtil.showToast(EducationDetailActivity.this, "请选择时间");
                    return;
                }
                // Whole-year difference, lowered by one when the end month precedes the start
                // month: start 2015年9月 and end 2019年6月 give 4, then 3, accepted; start 2015年9月 and
                // end 2015年3月 give 0, then -1, rejected with year_mention. Equal dates give 0 and
                // pass.
                int yearDiff = endYear - startYear;
                if (endMouth - startMouth < 0) {
                    yearDiff = yearDiff - 1;
                }
                if (yearDiff >= 0) {
                    String school = etSchoolName.getText().toString().trim();
                    if (!TextUtils.isEmpty(school)) {
                        String education = tvEducation.getText().toString();
                        // A label still showing the choose_xueli text counts as no level chosen.
                        if (!education.equals(getString(R.string.choose_xueli))) {

                            map.put("school_name", school);
                            map.put("title", education);

                            String honor = etHonor.getText().toString();
                            // An empty honor field is sent as "0", so the content key is present
                            // in every post.
                            if (!TextUtils.isEmpty(honor)) {
                                map.put("content", honor);
                            }else {
                                map.put("content","0");
                            }
                            // Duration and dates are sent as their displayed text, not as the
                            // parsed numbers.
                            map.put("in_school_date", tvDuration.getText().toString());
                            map.put("start_time", tvStartTime.getText().toString());
                            map.put("end_time", tvStopTime.getText().toString());
                            // education_id is added only in edit mode, so a new entry is posted
                            // without it.
                            if (educationListItem != null){
                                map.put("education_id",educationListItem.getEducation_id());
                            }
                            // Disabling the button keeps a second tap from sending another post
                            // while this one is pending.
                            tvAchieve.setEnabled(false);
                            OkHttpUtil.post(EducationDetailActivity.this,
                                    "http://api.recruit.example/UCenter/update_education_experience",
                                    map, new OkHttpCallBack.CallBackString() {

                                        @Override
                                        public void onFailure(Call request, Exception e) {
                                            // Re-enabled only on failure so the user can retry;
                                            // the next tap overwrites the same map keys.
                                            tvAchieve.setEnabled(true);
                                            MentionUtil.showToast(EducationDetailActivity.this, "保存失败，请重试");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            // Any response body is treated as success: the caller
                                            // gets result code 51 and the screen closes.
                                            tvAchieve.setEnabled(false);
                                            setResult(51);
                                            finish();
                                        }
                                    });
                        } else {
                            MentionUtil.showToast(EducationDetailActivity.this, getString(R
                                    .string.choose_xueli));
                        }
                    } else {
                        MentionUtil.showToast(EducationDetailActivity.this, getString(R
                                .string.input_school_name));
                    }
                } else {
                    MentionUtil.showToast(EducationDetailActivity.this, getString(R
                            .string.year_mention));
                }
            }
        });
    }

    /**
     * Builds a full-screen list dialog from dialogData; picking a row writes its name into
     * tvEducation when its type is 8, then closes the dialog.
     */
    private void showDialog(List<CategoryItemBean> dialogData, String title) {
        View contentView = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style
                .transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) contentView.findViewById(R.id.lvAllCategory);
        ImageView ivBack = (ImageView) contentView.findViewById
                (R.id.ivDialogBack);
        // The back icon dismisses the dialog, while a tap on the title cancels it, which also runs
        // any cancel listener before dismissing.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //标题
        TextView tvTop = (TextView) contentView.findViewById(R.id.tvTop);
        tvTop.setText(title);
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        CategoryAdapter categoryAdapter = new CategoryAdapter(EducationDetailActivity.this,
                dialogData, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean categoryItemBean) {
                int color;
                if (categoryItemBean.name.equals(getString(R.string.buxian))) {
                    color = getResources().getColor(R.color.input_value_font_color);
                } else {
                    color = getResources().getColor(R.color.input_value_font_color);
                }
                // Rows of any other type only close the dialog without changing a field.
                if (categoryItemBean.type == 8) {
                    changeTextViewStatus(tvEducation, categoryItemBean.name, color);
                }
                dialog.cancel();
            }
        });
        lvAllCategory.setAdapter(categoryAdapter);
        // The title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Width and height are forced to MATCH_PARENT and pushed through onWindowAttributesChanged
        // so the dialog covers the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Opens a year-month picker limited from January 1950 to the current month, starting on year
     * 2000, month 8; index 1 targets the start date and any other value the stop date.
     */
    private void showDataPicker(final int index) {
        final DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        Calendar instance = Calendar.getInstance();   //获取Calendar类对象
        instance.setTime(new Date()); //将Calendar的时间设置成现在
        int y = instance.get(Calendar.YEAR); //获取年份
        int m = instance.get(Calendar.MONTH) + 1; //获取月份
        int d = instance.get(Calendar.DAY_OF_MONTH);
        // The end bound adds one to Calendar.MONTH because Calendar months start at 0, so in March
        // the range ends at month 3.
        picker.setRangeEnd(y, m);
        picker.setRangeStart(1950, 1);
        picker.setSelectedItem(2000, 8);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // keep the values used by the date range check in sync with the picked dates
                if (index == 1) {
                    startYear = Integer.parseInt(year);
                    startMouth = Integer.parseInt(month);
                    // Display text uses the same year年month月 form that initView parses.
                    tvStartTime.setText(year + "年" + month + "月");
                } else {
                    endYear = Integer.parseInt(year);
                    endMouth = Integer.parseInt(month);
                    tvStopTime.setText(year + "年" + month + "月");
                }
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // While the wheels turn, the title shows the pending choice built from the wheeled
                // value and the other wheel's current selection; nothing is stored until
                // onDatePicked runs.
                picker.setTitleText(year + "年" + picker.getSelectedMonth() + "月");
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "年" + month + "月");
            }

            @Override
            public void onDayWheeled(int index, String day) {
            }
        });
        picker.show();
    }

    /**
     * Used by the level dialog: sets text and color, then replays aniout on the view.
     */
    private void changeTextViewStatus(TextView tv, String value, int color) {
        tv.setText(value);
        tv.setTextColor(color);
        tv.startAnimation(aniout);
    }

}
