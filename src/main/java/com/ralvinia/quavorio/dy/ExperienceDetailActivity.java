/*
 * Screen for adding or editing one work-experience entry of a resume, then sending it to the
 * server. It reads resume_id and an optional serialized entry from the launching intent. When the
 * entry is present, it prefills the fields and keeps the entry's index id. The user picks salary
 * from a full-screen list dialog, start and end months from TimeView pickers, and the position
 * from PositionActivity, whose answer arrives in onActivityResult under request code 23. Confirm
 * validates the fields, copies them into the shared map field and posts them one request at a
 * time, returning result 51 and finishing on success.
 */
package com.ralvinia.quavorio.dy;

import android.app.Dialog;
import android.content.Intent;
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

import cn.qqtheme.framework.picker.DatePicker;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.register.PositionActivity;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.ralvinia.quavorio.bean.WorkExperienceListResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.TimeView;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 新的工作经历--细节
 */
public class ExperienceDetailActivity extends BaseNoTitleActivity {
    /**
     * View references looked up by id in initView; tvTop through tvConfirm are assigned there and
     * must not be used before onCreate has run.
     */
    TextView tvTop;
    ImageView ivBack;
    EditText etCompanyName;
    TextView etPositionName;
    RelativeLayout rlPositionName;
    TextView tvMonthlyPay;
    RelativeLayout rlMonthlyPay;
    TextView tvStartTime;
    RelativeLayout rlStartTime;
    TextView tvStopTime;
    RelativeLayout rlStopTime;
    TextView tvDuration;
    RelativeLayout rlRuningHour;
    EditText etHonor;
    TextView tvConfirm;
    ImageView ivRight;
    TextView tvRight;
    TextView tvLeft;
    ImageView handle;
    AutoCompleteTextView search;
    SlidingDrawer slidingdrawer;
    RelativeLayout rlDrawer;
    TextView tvRealName;
    RelativeLayout rlCompanyName;
    ImageView ivjiantou;
    ScrollView sv;

    /**
     * True while no update request is pending; it is cleared just before posting and set back in
     * both network callbacks, so a tap during a pending request returns early.
     */
    private boolean isPostFinish = true;
    private boolean isClick = false;

    //选择日期控件
    private TimeView startTimeView;
    private TimeView endTimeView;

    /**
     * Filled from the edited entry's "year年month月" text, for example "2018年7月" gives startYear
     * 2018 and startMouth 7; they stay 0 when adding, or when the text has no 月, such as "至今".
     */
    private int startYear = 0;
    private int startMouth = 0;
    private int endYear = 0;
    private int endMouth = 0;

    /**
     * Today's year and month, set in initView before either TimeView is created; currentYear is
     * the upper bound of both pickers' year range.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    //接收参数
    private String resume_id;
    /**
     * Non-null only when an existing entry was passed in, which switches the screen to edit mode
     * and supplies work_id on confirm.
     */
    private WorkExperienceListResp.ListBean listBean;
    private Animation aniout;
    /**
     * Comma-joined values from PositionActivity; indexId starts as the edited entry's index id and
     * is replaced after each position pick.
     */
    private String positionId;//职位ID
    private String positionName;//职位名字
    private String indexId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there searches this
        // content.
        setContentView(R.layout.activity_experience_detail);
        initView();
    }

    private void initView() {
        tvTop = (TextView) findViewById(R.id.tvTop);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        etCompanyName = (EditText) findViewById(R.id.etCompanyName);
        etPositionName = (TextView) findViewById(R.id.etPositionName);
        rlPositionName = (RelativeLayout) findViewById(R.id.rlPositionName);
        tvMonthlyPay = (TextView) findViewById(R.id.tvMonthly_pay);
        rlMonthlyPay = (RelativeLayout) findViewById(R.id.rlMonthly_pay);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        rlStartTime = (RelativeLayout) findViewById(R.id.rlStartTime);
        tvStopTime = (TextView) findViewById(R.id.tvStopTime);
        rlStopTime = (RelativeLayout) findViewById(R.id.rlStopTime);
        tvDuration = (TextView) findViewById(R.id.tvDuration);
        rlRuningHour = (RelativeLayout) findViewById(R.id.rlRuning_hour);
        etHonor = (EditText) findViewById(R.id.etHonor);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
        resume_id = getIntent().getStringExtra("resume_id");
        // Put once here, so every later post from this screen carries the resume id alongside the
        // per-submit fields.
        map.put("resume_id", resume_id);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // The entry is read only when the bundle holds the key; otherwise listBean stays null
            // and the screen works in add mode.
            if (bundle.containsKey("work_experience_list_item")) {
                listBean = (WorkExperienceListResp.ListBean) bundle.getSerializable("work_experience_list_item");
                indexId = listBean.getIndex_id();
            }
        }
        tvTop.setText("工作经历");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (listBean != null) {
            // The honor text is set only when non-empty, so an empty value leaves the field as the
            // layout defines it.
            if (!TextUtils.isEmpty(listBean.getContent())) {
                etHonor.setText(listBean.getContent());
            }
            etCompanyName.setText(listBean.getCompany_name());
            etPositionName.setText(listBean.getTitle());
            tvMonthlyPay.setText(listBean.getTreatment());
            tvStartTime.setText(listBean.getStart_time());
            tvStopTime.setText(listBean.getEnd_time());
            tvDuration.setText(listBean.getIn_company_date());
            tvTop.setText("编辑工作经历");
        } else {
            tvTop.setText("添加工作经历");
        }
        //解析开始时间
        if (listBean != null) {
            // Year is the text before 年 and month the text between 年 and 月: for "2018年7月",
            // indexOf("年") is 4, giving "2018", and indexOf("月") is 6, giving "7".
            if (listBean.getStart_time() != null && listBean.getStart_time().contains("月")) {
                startYear = Integer.parseInt(listBean.getStart_time().substring(0, listBean.getStart_time().indexOf("年")));
                startMouth = Integer.parseInt(listBean.getStart_time().substring(listBean.getStart_time().indexOf("年") + 1, listBean.getStart_time().indexOf("月")));
            }
        }
        //解析结束时间
        if (listBean != null) {
            if (listBean.getEnd_time() != null && listBean.getEnd_time().contains("月")) {
                endYear = Integer.parseInt(listBean.getEnd_time().substring(0, listBean.getEnd_time().indexOf("年")));
                endMouth = Integer.parseInt(listBean.getEnd_time().substring(listBean.getEnd_time().indexOf("年") + 1, listBean.getEnd_time().indexOf("月")));
            }
        }
        // Date.getYear counts from 1900 and getMonth is 0-based, so both are shifted; January's
        // index 0 becomes currentMonth 1.
        Date d = Calendar.getInstance().getTime();
        currentYear = d.getYear() + 1900;
        currentMonth = d.getMonth() + 1;
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order company, position, salary, and the first failure shows a
                // toast and stops; only the company text is trimmed.
                String company = etCompanyName.getText().toString().trim();
                if (TextUtils.isEmpty(company)) {
                    MentionUtil.showToast(ExperienceDetailActivity.this, "请输入企业名字");
                    return;
                }
                String position = etPositionName.getText().toString();
                if (TextUtils.isEmpty(position)) {
                    MentionUtil.showToast(ExperienceDetailActivity.this, "请输入岗位名字");
                    return;
                }
                // While the salary field still shows 选择薪资, no option has been picked from the
                // dialog.
                if (tvMonthlyPay.getText().toString().equals("选择薪资")) {
                    MentionUtil.showToast(ExperienceDetailActivity.this, "请选择历史薪资");
                    return;
                }
                map.put("company_name", company);
                map.put("title", position);
                map.put("position_id", positionId);//职位id
                map.put("index_id", indexId);
                String honor = etHonor.getText().toString();
                map.put("content", etHonor.getText().toString().trim());
                // An empty honor field is sent as the string "0"; otherwise the untrimmed text
                // replaces the value put just above.
                if (!TextUtils.isEmpty(honor)) {
                    map.put("content", honor);
                } else {
                    map.put("content", "0");
                }
                map.put("treatment", tvMonthlyPay.getText().toString());
                map.put("in_company_date", tvDuration.getText().toString());
                map.put("start_time", tvStartTime.getText().toString());
                map.put("end_time", tvStopTime.getText().toString());
                // work_id is added only when editing an existing entry.
                if (listBean != null) {
                    map.put("work_id", listBean.getWork_id());
                }
                // The guard comes after the map is filled, so a tap during a pending request still
                // rewrites the map's values but sends nothing.
                if (!isPostFinish) {
                    return;
                }
                // Clearing the flag and disabling the button before the call means only one update
                // request is in flight at a time.
                isPostFinish = false;
                tvConfirm.setEnabled(false);
                OkHttpUtil.post(ExperienceDetailActivity.this, "https://api.service.example/UCenter/update_work_experience", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        // Both flags are restored first; on success the button is disabled again
                        // so no second tap can land before finish, and result 51 tells the caller
                        // the entry was saved.
                        BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                        tvConfirm.setEnabled(true);
                        isPostFinish = true;
                        if (baseBeanResp.getSuccess() == 1) {
                            tvConfirm.setEnabled(false);
                            ExperienceDetailActivity.this.setResult(51);
                            ExperienceDetailActivity.this.finish();
                        } else {
                            MentionUtil.showToast(ExperienceDetailActivity.this, baseBeanResp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // Re-enabling on failure lets the user retry with the same map contents.
                        tvConfirm.setEnabled(true);
                        isPostFinish = true;
                        MentionUtil.showToast(ExperienceDetailActivity.this, "网络异常，请稍后重试");
                    }
                });
            }
        });
        rlMonthlyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //月薪
                List<CategoryItemBean> list = new ArrayList<>();
                CategoryItemBean categoryItemBean = null;
                categoryItemBean = new CategoryItemBean(8, "2", "1000及以下");


                list.add(categoryItemBean);

                categoryItemBean = new CategoryItemBean(8, "3", "1000~2000");
                list.add(categoryItemBean);
                categoryItemBean = new CategoryItemBean(8, "4", "2000~4000");
                list.add(categoryItemBean);
                categoryItemBean = new CategoryItemBean(8, "5", "4000~6000");
                list.add(categoryItemBean);
                categoryItemBean = new CategoryItemBean(8, "6", "6000~8000");
                list.add(categoryItemBean);
                categoryItemBean = new CategoryItemBean(8, "7", "8000及以上");
                list.add(categoryItemBean);

                showDialog(list, "薪资");

            }
        });

        rlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (startTimeView == null) {
                    // The view is created once with years 2000 to the current year and reused, so
                    // reopening it keeps the last selection and the listener is attached only once.
                    startTimeView = new TimeView(ExperienceDetailActivity.this, 2000, currentYear);
                    // Reaching this branch means startTimeView was null; 至今 is shown as picked,
                    // any other choice as year + 年 + month + 月, the format initView parses, and
                    // the third argument is not used.
                    startTimeView.setListener((s, s1, s2) -> {
                        //是否至今
                        if (s.equals("至今")) {
                            tvStartTime.setText(s);
                        } else {
                            tvStartTime.setText(s + "年" + s1 + "月");
                        }
                    });
                }
                startTimeView.showTimeViewWithoutDay();
            }
        });

        rlStopTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endTimeView == null) {
                    // The end picker is built the same way but is a separate instance, so start
                    // and end selections are remembered independently.
                    endTimeView = new TimeView(ExperienceDetailActivity.this, 2000, currentYear);
                    endTimeView.setListener((s, s1, s2) -> {
                        //是否至今
                        if (s.equals("至今")) {
                            tvStopTime.setText(s);
                        } else {
                            tvStopTime.setText(s + "年" + s1 + "月");
                        }
                    });
                }
                endTimeView.showTimeViewWithoutDay();
            }
        });
        rlPositionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current indexId is passed along, and the chosen positions come back through
                // onActivityResult with request code 23.
                Intent intent = new Intent(ExperienceDetailActivity.this, PositionActivity.class);
                intent.putExtra("index_id", indexId);
                startActivityForResult(intent, 23);
            }
        });
    }


    private void showDataPicker(int type) {
        // 年月选择模式
        final DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH is 0-based, so 1 is added to match the picker's 1-based months.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        picker.setRangeStart(1950, 1);
        picker.setSelectedItem(2000, 8);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                if (type == 1) {
                    tvStartTime.setText(year + "年" + month + "月");
                } else {
                    tvStopTime.setText(year + "年" + month + "月");
                }
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // While wheeling, the title previews the year, month and selected day before a
                // pick is confirmed.
                picker.setTitleText(year + "年" + picker.getSelectedMonth() + "月" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "年" + month + "月" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {

            }
        });
        picker.show();
    }

    /**
     * 弹出选择框
     */

    private void showDialog(final List<CategoryItemBean> list, String dialogName) {
        // Builds a full-screen dialog listing the given items; the back icon and the title text
        // both close it, and an item click closes it after handling.
        View view = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

        ListView layoutAllCategory = (ListView) view.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) view.findViewById(R.id.ivDialogBack);
        ivDialogBack.setVisibility(View.VISIBLE);
        ivDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvTop = (TextView) view.findViewById(R.id.tvTop);
        tvTop.setText(dialogName);
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, list, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean item) {
                int color = item.name.equals("不限") ? getResources().getColor(R.color.input_value_font_color) : getResources().getColor(R.color.input_value_font_color);
                // Only salary items (type 8) change a field here; items of other types just close
                // the dialog.
                if (item.type == 8) {
                    changeTextViewStatus(tvMonthlyPay, item.name, color);//薪资
                }
                dialog.cancel();
            }
        });
        layoutAllCategory.setAdapter(categoryAdapter);

        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Width and height are set to match the parent and pushed back through
        // onWindowAttributesChanged, so the dialog covers the whole screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sets the chosen text and colour, then plays the fade animation loaded once in initView; the
     * same Animation object is shared by every call.
     */
    private void changeTextViewStatus(TextView tv, String s, int color) {
        tv.setText(s);
        tv.setTextColor(color);
        tv.startAnimation(aniout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode is checked, not resultCode; with null data, as when the chooser returns
        // nothing, the position fields keep their values.
        if (requestCode == 23) {
            if (data != null) {
                //选择的意向岗位ID，名字，索引id
                ArrayList<PositionListItem> positions = (ArrayList<PositionListItem>) data.getSerializableExtra("position");
                // The three builders are filled in step with a comma between items, so positions
                // with ids 3 and 9 give positionId "3,9"; an empty list gives empty strings.
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder stringBuilderName = new StringBuilder();
                StringBuilder stringBuilderIndex = new StringBuilder();
                for (int i = 0; i < positions.size(); i++) {
                    stringBuilder.append(positions.get(i).position_id);
                    stringBuilderName.append(positions.get(i).title);
                    stringBuilderIndex.append(positions.get(i).index_id);

                    if (i < positions.size() - 1) {
                        stringBuilder.append(",");
                        stringBuilderName.append(",");
                        stringBuilderIndex.append(",");
                    }
                }
                positionId = stringBuilder.toString();
                positionName = stringBuilderName.toString();
                // Overwriting indexId means the next confirm and the next PositionActivity launch
                // both use the newly chosen indices.
                indexId = stringBuilderIndex.toString();
                etPositionName.setText(positionName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
