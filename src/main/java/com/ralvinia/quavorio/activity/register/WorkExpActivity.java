/*
 * Collects one work-experience entry during step-by-step registration: company name, industry,
 * positions, start and end month, expected wage range and a free-text description. Industry,
 * content and position come back from child screens through onActivityResult, while wages and
 * dates come from wheel pickers. Chosen values go into the shared formParams map, and selected
 * remembers the picker wheel indices so each picker reopens where it was left. next() checks the
 * fields in a fixed order and, if all are filled, posts formParams as the "work_experience" step.
 * On success, showData forwards industry and position details to the next registration screen.
 */
package com.ralvinia.quavorio.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.ralvinia.quavorio.utils.JobUtils;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;
import com.peldavik.base.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkExpActivity extends MyBaseActivity {

    /**
     * Request codes 1 to 3 tell apart the child screens in onActivityResult. Keys 4, 5 and 10
     * index the selected array, not requests.
     */
    private static final int REQUEST_INDESTRY = 1;
    private static final int REQUEST_WORK_CONTENT = 2;
    private static final int REQUEST_POSITION = 3;
    private static final int WORK_IN = 4;
    private static final int WORK_OUT = 5;
    private static final int WAGES = 10;
    /**
     * Request fields for registerByStep, filled as the user picks values. The industry id is
     * stored under "index_id", and showData reads it back under that key.
     */
    private Map<String, String> formParams = new HashMap<>();
    /**
     * Last confirmed wheel indices per picker, as {first wheel, second wheel}, keyed by WAGES,
     * WORK_IN or WORK_OUT.
     */
    private SparseArray<int[]> selected = new SparseArray<>();

    @Override
    protected void showData(Object data) {
        ToastUtil.hideToast();
        Bundle bundle = new Bundle();
        bundle.putString("industry_title", ((FontTextView) findViewById(R.id.industry)).getText().toString());
        bundle.putString("industry_id", formParams.get("index_id"));
        bundle.putString("position_title", formParams.get("position_name"));
        bundle.putString("position_id", formParams.get("position_id"));
        openActivity(RegisterHelper.getHelper().nextRegister(getClass()), bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the current step out of 5, with the step number coloured through HTML markup.
        Spanned spanned = Html.fromHtml("(<font color='#FFAB49' size='20'>" + RegisterHelper.getHelper().getCurrentStep() + "</font>/5)");
        ((FontTextView) findViewById(R.id.step)).setText(spanned);
        // Only school registrations get a skip button, which moves to the next step without saving
        // this one.
        if (RegisterHelper.getHelper().isSchool()) {
            findViewById(R.id.skip).setVisibility(View.VISIBLE);
            findViewById(R.id.skip).setOnClickListener((v) -> openActivity(RegisterHelper.getHelper().nextRegister(WorkExpActivity.this.getClass())));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_step_three;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_industry:
                openActivity(IndustryActivity.class, REQUEST_INDESTRY);
                break;
            case R.id.rl_content:
                Bundle bundle = new Bundle();
                bundle.putString("exp", ((FontTextView) findViewById(R.id.content)).getText().toString());
                openActivity(WorkContentActivity.class, bundle, REQUEST_WORK_CONTENT);
                break;
            case R.id.rl_job:
                openActivity(PositionActivity.class, REQUEST_POSITION);
                break;
            case R.id.time_in:
                //入职时间
                showTimeView();
                break;
            case R.id.time_out:
                showTimeOutView();
                break;
            case R.id.next:
                //下一步
                next();
                break;
            case R.id.rl_wages:
                //期望薪资
                showWagesView();
                break;
        }
    }

    /**
     * Both wheels use the same wage list, with one copy of the right list per left entry. On
     * confirm, the ends are swapped if they are reversed, so the lower value is always sent as
     * min. For example, left "8k" and right "5k" are compared as 8 > 5, which gives "5k-8k", min
     * "5k" and max "8k".
     */
    private void showWagesView() {
        List<String> list1 = Arrays.asList(getResources().getStringArray(R.array.wages_left));
        List<List<String>> list2 = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            list2.add(Arrays.asList(getResources().getStringArray(R.array.wages_right)));
        }
        OptionsPickerView build = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String left = list1.get(options1);
            String right = list2.get(options1).get(options2);
            // The comparison assumes each entry is a whole number with an optional "k". Any other
            // text would make Integer.valueOf throw.
            if (Integer.valueOf(left.replace("k", "")) > Integer.valueOf(right.replace("k", ""))) {
                String tem = left;
                left = right;
                right = tem;
            }
            // The stored indices are the original wheel positions, before any swap, so reopening
            // the picker restores the same wheels.
            selected.put(WAGES, new int[]{options1, options2});
            ((FontTextView) findViewById(R.id.wages)).setText(left + "-" + right);
            formParams.put("expected_treatment_min", left);
            formParams.put("expected_treatment_max", right);
        })
                .setCancelText(getString(R.string.icon_close))//取消按钮文字
                .setTitleText("当前薪资")
                .setSubmitText(getString(R.string.icon_my_save_right))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .setCyclic(true, true, true)//循环与否
                .build();
        build.setPicker(list1, list2);
        int[] p = selected.get(WAGES);
        if (p != null)
            build.setSelectOptions(p[0], p[1]);
        build.show();
    }

    /**
     * Builds a year wheel whose index 0 is a bare "年" placeholder, and under each year a month
     * wheel whose index 0 is a bare "月" placeholder. Index i > 0 therefore holds the loop's first
     * year plus i, and month j holds month j.
     */
    private void showTimeView() {
        List<String> list1 = new ArrayList<>();
        List<List<String>> list2 = new ArrayList<>();
        for (int i = 1990; i < 2020; i++) {
            if (i == 1990) {
                list1.add("年");
            } else {
                list1.add(i + "年");
            }
            List<String> tem = new ArrayList<>();
            for (int j = 0; j < 13; j++) {
                if (j == 0) {
                    tem.add("月");
                } else {
                    tem.add(j + "月");
                }
            }
            list2.add(tem);
        }

        OptionsPickerView build = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // Index 0 on either wheel is a placeholder, so choosing it is rejected with a toast
            // and nothing is stored.
            if (options1 == 0 || options2 == 0) {
                toast(getString(R.string.icon_error), "请选择有效的日期");
                return;
            }

            selected.put(WORK_IN, new int[]{options1, options2});
            ((FontTextView) findViewById(R.id.time_in)).setText(list1.get(options1) + list2.get(options1).get(options2));
            ((FontTextView) findViewById(R.id.time_out)).setText("");
            selected.remove(WORK_OUT);
            formParams.put("work_start_time", list1.get(options1) + list2.get(options1).get(options2));
        })
                .setCancelText(getString(R.string.icon_close))//取消按钮文字
                .setTitleText("开始时间")
                .setSubmitText(getString(R.string.icon_my_save_right))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .setCyclic(true, true, true)//循环与否
                .build();

        build.setPicker(list1, list2);//添加数据
        int[] p = selected.get(WORK_IN);
        if (p != null)
            build.setSelectOptions(p[0], p[1]);
        build.show();
    }

    /**
     * If no start is set yet, this opens the start picker instead. Otherwise the year wheel starts
     * one year before the start year as a "年" placeholder, so index 1 is the start year itself.
     */
    private void showTimeOutView() {
        String startText = ((FontTextView) findViewById(R.id.time_in)).getText().toString();
        if (StringUtil.isBlank(startText)) {
            showTimeView();
            return;
        }
        // The start text has the form "<year>年<month>月", and the part before 年 is the year.
        int y = Integer.valueOf(startText.split("年")[0]);
        int m = Integer.valueOf(startText.split("年")[0].split("月")[0]);
        List<String> list1 = new ArrayList<>();
        List<List<String>> list2 = new ArrayList<>();
        for (int i = y - 1; i < 2020; i++) {
            if (i == y - 1) {
                list1.add("年");
            } else {
                list1.add(i + "年");
            }
            List<String> tem = new ArrayList<>();
            for (int j = 0; j < 13; j++) {
                if (j == 0) {
                    tem.add("月");
                } else {
                    tem.add(j + "月");
                }
            }
            list2.add(tem);
        }
        // A final "至今" (up to now) entry is added with a single empty month, so every year index
        // has a month list.
        list1.add("至今");
        List<String> tem = new ArrayList<>();
        tem.add("");
                list2.add(tem);

        OptionsPickerView build = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // Choosing "至今" skips the placeholder and ordering checks and stores that literal as
            // the end time.
            if (list1.get(options1).equals("至今")) {
                ((FontTextView) findViewById(R.id.time_out)).setText("至今");
                formParams.put("work_end_time", "至今");
            } else {
                if (options1 == 0 || options2 == 0) {
                    toast(getString(R.string.icon_error), "请选择有效的日期");
                    return;
                }

                // Both texts are parsed with the same year-month pattern. The end must be strictly
                // later than the start, so an end month equal to the start month is rejected.
                Long out = JobUtils.getDateTime(list1.get(options1) + list2.get(options1).get(options2), "yyyy年MM月");
                Long startTime = JobUtils.getDateTime(startText, "yyyy年MM月");
                if (out <= startTime) {
                    toast(getString(R.string.icon_error), "请选择有效的日期");
                    return;
                }
                ((FontTextView) findViewById(R.id.time_out)).setText(list1.get(options1) + list2.get(options1).get(options2));
                formParams.put("work_end_time", list1.get(options1) + list2.get(options1).get(options2));
            }

            selected.put(WORK_OUT, new int[]{options1, options2});
        })
                .setCancelText(getString(R.string.icon_close))//取消按钮文字
                .setTitleText("结束时间")
                .setSubmitText(getString(R.string.icon_my_save_right))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .setCyclic(false, true, true)//循环与否
                .build();

        build.setPicker(list1, list2);//添加数据
        int[] p = selected.get(WORK_OUT);
        if (p != null)
            build.setSelectOptions(p[0], p[1]);
        build.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the current values unchanged. Past this point, each case
        // expects its extra to be present.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_INDESTRY:
                // The industry screen returns one serialized PositionListData. Its id is kept as a
                // string in formParams and its title is shown.
                PositionListData bean = (PositionListData) data.getSerializableExtra("industry");
                String id = bean.industry_id + "";
                String title = bean.title;
                ((FontTextView) findViewById(R.id.industry)).setText(title);
                formParams.put("index_id", id);
                break;
            case REQUEST_WORK_CONTENT:
                ((FontTextView) findViewById(R.id.content)).setText(data.getStringExtra("exp"));
                break;
            case REQUEST_POSITION:
                // The position screen returns a list. Titles are joined with " / " for display and
                // as position_name, and ids are joined with ",". For example, items A (id 3) and B
                // (id 7) give "A / B" and "3,7". An empty list gives empty strings, which next()
                // then rejects as blank.
                ArrayList<PositionListItem> position = (ArrayList<PositionListItem>) data.getSerializableExtra("position");
                StringBuilder sb1 = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < position.size(); i++) {
                    sb1.append(position.get(i).title);
                    sb2.append(position.get(i).position_id);
                    if (i != position.size() - 1) {
                        sb1.append(" / ");
                        sb2.append(",");
                    }
                }
                ((FontTextView) findViewById(R.id.tv_job)).setText(sb1.toString());
                formParams.put("position_id", sb2.toString());
                formParams.put("position_name", sb1.toString());
                break;
        }
    }

    private void next() {
        // The loading toast is hidden by showData on success. The chain below checks company name,
        // industry, position, start time, end time and content, in that order.
        ToastUtil.showToastLoading(this, "加载中");
        Observable.just(((FontEditText) findViewById(R.id.company_name)).getText().toString().trim())
                .flatMap(v -> {
                    if (StringUtil.isBlank(v)) {
                        // The first blank field emits an error whose message is the prompt. This
                        // skips every later check and the upload, and the error subscriber passes
                        // it to showError.
                        return Observable.error(new Throwable("请输入公司名称"));
                    }
                    // Only company name and work content are copied into formParams here. The
                    // other fields were stored when they were picked.
                    formParams.put("company_name", v);
                    return Observable.just(((FontTextView) findViewById(R.id.industry)).getText().toString().trim());
                })
                .flatMap(v -> {
                    if (StringUtil.isBlank(v)) {
                        return Observable.error(new Throwable("请选择行业"));
                    }
                    return Observable.just(((FontTextView) findViewById(R.id.tv_job)).getText().toString().trim());
                })
                .flatMap(v -> {
                    if (StringUtil.isBlank(v)) {
                        return Observable.error(new Throwable("请选择职业"));
                    }
                    return Observable.just(((FontTextView) findViewById(R.id.time_in)).getText().toString().trim());
                })
                .flatMap(v -> {
                    if (StringUtil.isBlank(v)) {
                        return Observable.error(new Throwable("请选择入职时间"));
                    }
                    return Observable.just(((FontTextView) findViewById(R.id.time_out)).getText().toString().trim());
                })
                .flatMap(v -> {
                    if (StringUtil.isBlank(v)) {
                        return Observable.error(new Throwable("请选择离职时间"));
                    }
                    return Observable.just(((FontTextView) findViewById(R.id.content)).getText().toString().trim());
                })
                .flatMap(v -> {
                    if (StringUtil.isBlank(v)) {
                        return Observable.error(new Throwable("请填写工作内容"));
                    }
                    formParams.put("work_content", v);
                    return Observable.just(formParams);
                })
                .map((o) -> Api.getInstance().registerByStep("work_experience", formParams)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showData, new NetErrorAction((e) -> showError(e))))
                .subscribe(this::addDisposable, new NetErrorAction((e) -> showError(e)));
    }

    @Override
    protected void onDestroy() {
        // Calls back() on RegisterHelper, the same helper that gave this screen its step number
        // and next screen.
        super.onDestroy();
        RegisterHelper.getHelper().back();
    }
}
