/*
 * Collects the education step of registration (school name, degree, optional major, start and end
 * month, and campus experience) and posts it as the "education" step. The degree dialog and the
 * month pickers write into the visible text views, and the pickers also put start_time and
 * end_time into formParams. next() rereads the views in a fixed order, stops at the first missing
 * required value, fills the rest of formParams and sends it. A successful reply, or the skip
 * button when shown, opens the activity RegisterHelper gives as the step after this class.
 */
package com.ralvinia.quavorio.activity.register;

import android.app.Activity;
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
import com.ralvinia.quavorio.utils.JobUtils;
import com.ralvinia.quavorio.view.Builder;
import com.ralvinia.quavorio.view.DefaultDialog;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;
import com.peldavik.base.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EducationActivity extends MyBaseActivity {
    private DefaultDialog defaultDialog;
    /**
     * Request code for SchoolExpActivity, matched in onActivityResult to take back the edited
     * experience text.
     */
    private final static int REQUEST_SCHOOL_EXP = 1;
    /**
     * Keys into selected, one per picker, so the start and end pickers keep separate remembered
     * positions.
     */
    private static final int SCHOOL = 2;
    private static final int SCHOOL_OUT = 3;
    private Date inSchoolDate, outSchoolDate;

    /**
     * Request body shared by the pickers and next(): start_time and end_time are put only by the
     * pickers, and every other key is put by next().
     */
    private Map<String, String> formParams = new HashMap<>();
    /**
     * Last confirmed picker positions as {yearIndex, monthIndex}, keyed by SCHOOL or SCHOOL_OUT,
     * so a reopened picker starts on the previous choice.
     */
    private SparseArray<int[]> selected = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_step_two;
    }


    @Override
    protected void showData(Object data) {
        // Reached from the request subscribed in next(); hides the loading toast that next()
        // showed before moving on.
        ToastUtil.hideToast();
        openActivity(RegisterHelper.getHelper().nextRegister(EducationActivity.this.getClass()));
    }

    @Override
    protected void initView() {
        super.initView();
        defaultDialog = new DefaultDialog(this, new Builder());
        // Builds a label such as "(2/5)", with the current step number shown in the highlight
        // colour.
        Spanned spanned = Html.fromHtml("(<font color='#FFAB49' size='20'>" + RegisterHelper.getHelper().getCurrentStep() + "</font>/5)");
        ((FontTextView) this.findViewById(R.id.step)).setText(spanned);

        // The skip button stays hidden unless isSchool() is false; skipping opens the same next
        // step as a successful submit but sends nothing.
        if (!RegisterHelper.getHelper().isSchool()) {
            this.findViewById(R.id.skip).setVisibility(View.VISIBLE);
            this.findViewById(R.id.skip).setOnClickListener((v) -> {
                openActivity(RegisterHelper.getHelper().nextRegister(EducationActivity.this.getClass()));
            });
        }
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_education:
                // The dialog is rebuilt on each tap and preselects whatever degree text is already
                // shown, so reopening it keeps the earlier choice.
                defaultDialog
                        .reBuild(new Builder()
                                .setData(Arrays.asList(getResources().getStringArray(R.array.education)))
                                .setTitle("选择学历")
                                .setBuildListener((position, item, from) -> {
                                    ((FontTextView) this.findViewById(R.id.education)).setText(item);
                                })
                        )
                        .setCurrentSelect(((FontTextView) this.findViewById(R.id.education)).getText().toString())
                        .show();
                break;
            case R.id.time_in:
                this.showTimeView();
                break;
            case R.id.time_out:
                this.showTimeOutView();
                break;
            case R.id.rl_exp:
                // Passes the current experience text under "exp" so SchoolExpActivity can start
                // from it.
                Bundle params = new Bundle();
                params.putString("exp", ((FontTextView) this.findViewById(R.id.exp)).getText().toString());
                openActivity(SchoolExpActivity.class, params, REQUEST_SCHOOL_EXP);
                break;
            case R.id.next:
                this.next();
                break;
            default:
                break;
        }
    }

    private void next() {
        ToastUtil.showToastLoading(this, "加载中");
        // Each flatMap reads and trims one view. A blank required value becomes Observable.error
        // with a prompt, which ends the chain before later fields are read and reaches showError
        // through NetErrorAction.
        Observable.just(((FontEditText) this.findViewById(R.id.school_name)).getText().toString().trim())
                .flatMap(schoolName -> {
                    if (StringUtil.isBlank(schoolName)) {
                        return Observable.error(new Throwable("请输入学校名称"));
                    }
                    formParams.put("school_name", schoolName);
                    return Observable.just(((FontTextView) this.findViewById(R.id.education)).getText().toString().trim());
                })
                .flatMap(education -> {
                    if (StringUtil.isBlank(education)) {
                        return Observable.error(new Throwable("请选择学历"));
                    }
                    formParams.put("title", education);
                    return Observable.just(((FontEditText) this.findViewById(R.id.tv_pro)).getText().toString().trim());
                })
                .flatMap(profession -> {
                    // The major is optional. Removing the key when blank stops a major sent or
                    // entered earlier from staying in the shared map.
                    if (StringUtil.isNotBlank(profession)) {
                        formParams.put("school_major", profession);
                    } else {
                        formParams.remove("school_major");
                    }
                    return Observable.just(((FontTextView) this.findViewById(R.id.time_in)).getText().toString().trim());
                })
                .flatMap(inDate -> {
                    // Both dates are checked only as text here; the values that get sent are the
                    // start_time and end_time put by the pickers.
                    if (StringUtil.isBlank(inDate)) {
                        return Observable.error(new Throwable("请选择入学时间"));
                    }
                    return Observable.just(((FontTextView) this.findViewById(R.id.time_out)).getText().toString().trim());
                })
                .flatMap(outDate -> {
                    if (StringUtil.isBlank(outDate)) {
                        return Observable.error(new Throwable("请选择结束时间"));
                    }
                    return Observable.just(((FontTextView) this.findViewById(R.id.exp)).getText().toString().trim());
                })
                .flatMap(schoolExp -> {
                    if (StringUtil.isBlank(schoolExp)) {
                        return Observable.error(new Throwable("请填写在校经历"));
                    }
                    formParams.put("content", schoolExp);
                    return Observable.just(formParams);
                })
                .map(params -> {
                    // The pattern matches the picker strings, for example start "1995年9月" and end
                    // "1999年7月"; "天" is appended to whatever dateDiff returns.
                    formParams.put("in_school_date", JobUtils.dateDiff(formParams.get("start_time"), formParams.get("end_time"), "yyyy年MM月") + "天");
                    return Api.getInstance().registerByStep("education", params)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((data) -> this.showData(data), new NetErrorAction(e -> this.showError(e)));
                })
                .subscribe(this::addDisposable, new NetErrorAction(e -> this.showError(e)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replaces the text; cancelling SchoolExpActivity keeps the previous
        // experience.
        if (REQUEST_SCHOOL_EXP == requestCode && Activity.RESULT_OK == resultCode) {
            ((FontTextView) this.findViewById(R.id.exp)).setText(data.getStringExtra("exp"));
        }
    }

    private void showTimeView() {
        final List<String> years = new ArrayList();
        final List<List<String>> months = new ArrayList<>();
        // Index 0 of each column is a bare placeholder, so years 1991–2019 sit at indexes 1–29 and
        // month m sits at index m. For example, option1 5 and option2 9 give "1995年9月".
        for (int i = 1990; i < 2020; i++) {
            if (i == 1990) {
                years.add("年");
            } else {
                years.add(i + "年");
            }
            List<String> data = new ArrayList<>();
            for (int j = 0; j < 13; j++) {
                if (j == 0) {
                    data.add("月");
                } else {
                    data.add(j + "月");
                }
            }
            months.add(data);
        }

        OptionsPickerView<String> builder = new OptionsPickerView.Builder(this, (option1, option2, options3, v1) -> {
            // Picking either placeholder is refused with a toast, so a stored date always carries
            // a real year and month.
            if (option1 == 0 || option2 == 0) {
                toast(getString(R.string.icon_error), "请选择有效的日期");
                return;
            }
            selected.put(SCHOOL, new int[]{option1, option2});

            ((FontTextView) this.findViewById(R.id.time_in)).setText(years.get(option1) + months.get(option1).get(option2));
            formParams.put("start_time", years.get(option1) + months.get(option1).get(option2));

        }).setCancelText(getString(R.string.icon_close))
                .setTitleText("入学时间")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build();
        // months holds one identical 13-entry list per year, matching the linked second column
        // that setPicker expects.
        builder.setPicker(years, months);
        int[] position = selected.get(SCHOOL);
        if (position != null) {
            builder.setSelectOptions(position[0], position[1]);
        }
        builder.show();

    }

    private void showTimeOutView() {
        // The end picker's year range comes from the start date, so the start must be chosen
        // first.
        String inSchool = ((FontTextView) this.findViewById(R.id.time_in)).getText().toString();
        if (StringUtil.isBlank(inSchool)) {
            this.toast(getString(R.string.icon_error), "请选择入学时间");
            return;
        }
        int year = 2000;
        // For example, "1995年9月" splits into "1995" and "9月", giving year 1995; the 2000 default
        // is used only if the part before "年" is blank.
        String[] date = inSchool.split("年");
        if (StringUtil.isNotBlank(date[0])) {
            year = Integer.valueOf(date[0]);
        }

        final List<String> years = new ArrayList();
        final List<List<String>> months = new ArrayList<>();
        // Index 0 is the placeholder for the start year itself, so the selectable end years run
        // from year+1 to year+10 (1996–2005 for a 1995 start).
        for (int i = year; i < year + 11; i++) {
            if (i == year) {
                years.add("年");
            } else {
                years.add(i + "年");
            }
            List<String> data = new ArrayList<>();
            for (int j = 0; j < 13; j++) {
                if (j == 0) {
                    data.add("月");
                } else {
                    data.add(j + "月");
                }
            }
            months.add(data);
        }

        OptionsPickerView<String> builder = new OptionsPickerView.Builder(this, (option1, option2, options3, v1) -> {
            if (option1 == 0 || option2 == 0) {
                toast(getString(R.string.icon_error), "请选择有效的日期");
                return;
            }
            selected.put(SCHOOL_OUT, new int[]{option1, option2});

            ((FontTextView) this.findViewById(R.id.time_out)).setText(years.get(option1) + months.get(option1).get(option2));
            formParams.put("end_time", years.get(option1) + months.get(option1).get(option2));

        }).setCancelText(getString(R.string.icon_close))
                .setTitleText("结束时间")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build();
        builder.setPicker(years, months);
        int[] position = selected.get(SCHOOL_OUT);
        if (position != null) {
            builder.setSelectOptions(position[0], position[1]);
        }
        builder.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls back() on the shared RegisterHelper each time this screen is destroyed, whether it
        // was finished or replaced.
        RegisterHelper.getHelper().back();
    }
}
