/*
 * Collects a job-seeker's intentions during one step of the registration flow: job state, start
 * time, industry, positions, wages, city and other wishes. Each picker or dialog writes its choice
 * both into a text view and into formParams, so the screen text and the request body are kept in
 * step. next() checks the text views in a fixed order, then sends formParams as the "intention"
 * step; on success showData() asks RegisterHelper for the following step. Industry and position
 * come back through onActivityResult from PositionActivity, whose result list is joined into
 * comma-separated ids. City lists are parsed once from an asset file into parallel lists that the
 * address picker indexes by the same pair of positions.
 */
package com.ralvinia.quavorio.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.CityListItem;
import com.ralvinia.quavorio.bean.CityListItemDetail;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.ralvinia.quavorio.event.CityInfoListEvent;
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog;
import com.ralvinia.quavorio.utils.JobUtils;
import com.ralvinia.quavorio.view.Builder;
import com.ralvinia.quavorio.view.DefaultDialog;
import com.peldavik.base.ui.toast.ToastUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntentionActivity extends MyBaseActivity {

    /**
     * Request code 1, matching the literal used when opening IndustryActivity in onClick.
     */
    private static final int REQUEST_JOB = 1;
    /**
     * Request code 2, matching the literal used when opening PositionActivity.
     */
    private static final int REQUEST_POSITION = 2;
    /**
     * Key in select under which the wages picker keeps its last chosen index pair.
     */
    private static final int WAGES = 3;
    /**
     * Key in select under which the address picker keeps its last chosen province and city
     * indices.
     */
    private static final int ADDRESS = 4;

    private DefaultDialog defaultDialog;

    /**
     * Request body for the "intention" step; every picker callback writes into it and next() sends
     * it as it stands.
     */
    private Map<String, String> formParams = new HashMap<>();
    /**
     * Province titles; options1Items[i], options2Items[i] and citys[i] all describe the same
     * province, built in the same order by initCityData().
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<CityListItem> privinces = new ArrayList<>();
    private List<List<CityListItemDetail>> citys = new ArrayList<>();
    /**
     * Last chosen {first, second} picker indices, keyed by WAGES or ADDRESS, used to reopen a
     * picker on the previous choice.
     */
    private SparseArray<int[]> select = new SparseArray<>();

    @Override
    protected void showData(Object object) {
        // Runs after the registration request succeeds: the loading toast from next() is hidden
        // before moving to the next registration step.
        ToastUtil.hideToast();
        Class<?> aClass = RegisterHelper.getHelper().nextRegister(getClass());
        openActivity(aClass);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so the subscriber method only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Tells RegisterHelper this step is being left, after EventBus is released.
        RegisterHelper.getHelper().back();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_intention;
    }

    @Override
    protected void initView() {
        super.initView();
        defaultDialog = new DefaultDialog(this, new Builder());

        // Shows the current step number in orange inside "(n/5)", e.g. step 3 reads "(3/5)".
        Spanned html = Html.fromHtml("(<font color='#FFAB49' size='20'>"
                + RegisterHelper.getHelper().getCurrentStep()
                + "</font>/5)");
        ((FontTextView) findViewById(R.id.step)).setText(html);
    }

    @Override
    protected void initData() {
        super.initData();

        // City lists are built first so the address picker has data before any tap.
        initCityData();

        Bundle bundle = getIntent().getExtras();
        // When opened with extras, industry and position are prefilled both on screen and in
        // formParams, so next() passes its blank checks for them.
        if (bundle != null) {
            ((FontTextView) findViewById(R.id.tv_job)).setText(bundle.getString("industry_title"));

            formParams.put("expected_job_position_index_id", bundle.getString("industry_id"));

            ((FontTextView) findViewById(R.id.tv_position)).setText(bundle.getString("position_title"));
            formParams.put("expected_job_position_id", bundle.getString("position_id"));
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_state:
                // The dialog opens on the option whose text equals the current label, so reopening
                // shows the earlier choice.
                defaultDialog.reBuild(new Builder().setData(Arrays.asList(getResources().getStringArray(R.array.job_state)))
                        .setTitle("求职状态")
                        .setBuildListener((id, data, itemPosition) -> {
                            ((FontTextView) findViewById(R.id.state)).setText(data);
                            formParams.put("intention_status", data);

                            // Picking the first job-state entry also fills the start time with
                            // "随时" in both the label and formParams.
                            if (itemPosition == 0) {
                                ((FontTextView) findViewById(R.id.time)).setText("随时");
                                formParams.put("entry_time", "随时");
                            }
                        })).setCurrentSelect(((FontTextView) findViewById(R.id.state)).getText().toString())
                        .show();
                break;
            case R.id.rl_time:
                defaultDialog.reBuild(new Builder().setData(Arrays.asList(getResources().getStringArray(R.array.job_time)))
                        .setTitle("最快到岗时间")
                        .setBuildListener((id, data, itemPosition) -> {
                            ((FontTextView) findViewById(R.id.time)).setText(data);
                            formParams.put("entry_time", data);
                        })).setCurrentSelect(((FontTextView) findViewById(R.id.time)).getText().toString())
                        .show();
                break;
            case R.id.rl_job:
                // Request code 1 equals REQUEST_JOB, so the result is handled in onActivityResult.
                openActivity(IndustryActivity.class, 1);
                break;
            case R.id.rl_position:
                // Request code 2 equals REQUEST_POSITION; the returned list of positions replaces
                // the position label and both id fields.
                openActivity(PositionActivity.class, 2);
                break;
            case R.id.rl_wages:
                showWagesView();
                break;
            case R.id.rl_other:
                showOtherDialog();
                break;
            case R.id.rl_city:
                showAddressView();
                break;
            // Validation and submission happen together in next().
            case R.id.next:
                next();
                break;
        }
    }

    private void showOtherDialog() {
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.welfare));
        // The welfare choice is stored exactly as the dialog returns it, under
        // expected_job_welfare_tags.
        new XiaoMeiDialog(this).getDefault()
                .reBuild(new Builder().setTitle("其他要求").setData(data)
                        .setBuildListener((id, data1, itemPosition) -> {
                            ((TextView) findViewById(R.id.tv_other)).setText(data1);
                            formParams.put("expected_job_welfare_tags", data1);
                        })).setCurrentSelect(((TextView) findViewById(R.id.tv_other)).getText().toString())
                .show();
    }

    /**
     * 期望工资
     */
    private void showWagesView() {
        // Every left entry gets the same full right-hand list, so any minimum can be paired with
        // any maximum.
        List<String> left = Arrays.asList(getResources().getStringArray(R.array.wages_left));
        List<List<String>> right = new ArrayList<>();
        for (int i = 0; i < left.size(); i++) {
            right.add(Arrays.asList(getResources().getStringArray(R.array.wages_right)));
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(IntentionActivity.this, (options1, options2, options3, v) -> {
            String op1 = left.get(options1);
            String op2 = right.get(options1).get(options2);

            // 排序
            if (Integer.valueOf(op1.replace("k", "")) > Integer.valueOf(op2.replace("k", ""))) {
                String s = op1;
                op1 = op2;
                op2 = s;
            }

            // The raw picker indices are kept, not the swapped values, so reopening restores the
            // wheels as the user left them.
            select.put(WAGES, new int[]{options1, options2});

            ((FontTextView) findViewById(R.id.wages)).setText(op1 + "-" + op2);
            formParams.put("expected_treatment_min", op1);
            formParams.put("expected_treatment_max", op2);
        }).setCancelText(getString(R.string.icon_close))
                .setTitleText("期望薪资")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build();

        // Reopening restores the last pair saved under WAGES; the first time nothing is restored.
        pickerView.setPicker(left, right);
        int[] po = select.get(WAGES);
        if (po != null) {
            pickerView.setSelectOptions(po[0], po[1]);
        }
        pickerView.show();
    }

    /**
     * Parses the city.json asset into provinces, then builds citys, options1Items and
     * options2Items from each province's list in the same order. Because of that, index [i][j] in
     * options2Items names the same city as citys[i][j].
     */
    private void initCityData() {
        String json = JobUtils.getFromAssets(this, "city.json");
        privinces = JSONArray.parseArray(json, CityListItem.class);

        for (int i = 0; i < privinces.size(); i++) {
            List<CityListItemDetail> citys = new ArrayList<>();
            for (int j = 0; j < privinces.get(i).list.size(); j++) {
                citys.add(privinces.get(i).list.get(j));
            }
            this.citys.add(citys);
        }

        for (int i = 0; i < privinces.size(); i++) {
            options1Items.add(privinces.get(i).info.title);

            ArrayList<String> options2Items_01 = new ArrayList<>();
            for (int j = 0; j < privinces.get(i).list.size(); j++) {
                options2Items_01.add(privinces.get(i).list.get(j).city);
            }
            options2Items.add(options2Items_01);
        }
    }

    /**
     * 工作地点
     */
    private void showAddressView() {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(IntentionActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String op1 = options1Items.get(options1);
                String op2 = options2Items.get(options1).get(options2);
                ((FontTextView) findViewById(R.id.city)).setText(op1 + "/" + op2);

                // The names and ids come from citys, not from the display strings, because the two
                // lists share the same [i][j] indices.
                formParams.put("expected_province", citys.get(options1).get(options2).province);
                formParams.put("expected_province_id", citys.get(options1).get(options2).province_id);
                formParams.put("expected_city", citys.get(options1).get(options2).city);
                formParams.put("expected_city_id", citys.get(options1).get(options2).city_id);

                select.put(ADDRESS, new int[]{options1, options2});
            }
        }).setContentTextSize(15)
                .setCancelText(getString(R.string.icon_close))
                .setTitleText("工作地点")
                .setSubmitText(getString(R.string.icon_my_save_right))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setOutSideCancelable(false)
                .build();
        pickerView.setPicker(options1Items, options2Items);

        // 回显数据
        int[] po = select.get(ADDRESS);
        if (po != null) {
            pickerView.setSelectOptions(po[0], po[1]);
        }
        pickerView.show();
    }

    private void next() {
        // Each flatMap checks the value emitted by the step before it and emits the next field, in
        // the order state, time, industry, position, wages, city. The first blank one becomes an
        // error whose message goes to showError, and no request is sent.
        ToastUtil.showToastLoading(this, "加载中");
        Observable.just(((FontTextView) findViewById(R.id.state)).getText().toString().trim())
                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) return Observable.error(new Throwable("请选择求职状态"));
                    else return Observable.just(((FontTextView) findViewById(R.id.time)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) return Observable.error(new Throwable("请选择到岗时间"));
                    else return Observable.just(((FontTextView) findViewById(R.id.tv_job)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) return Observable.error(new Throwable("请选择行业"));
                    else return Observable.just(((FontTextView) findViewById(R.id.tv_position)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) return Observable.error(new Throwable("请选择职位"));
                    else return Observable.just(((FontTextView) findViewById(R.id.wages)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) return Observable.error(new Throwable("请选择薪资"));
                    else return Observable.just(((FontTextView) findViewById(R.id.city)).getText().toString().trim());
                })
                .flatMap(s -> {
                    if (StringUtil.isBlank(s)) return Observable.error(new Throwable("请选择城市"));
                    // The visible position titles are added only after all checks pass, just
                    // before the form is sent.
                    formParams.put("expected_job_position", ((FontTextView) findViewById(R.id.tv_position)).getText().toString());
                    return Observable.just(formParams);
                })
                .map(p -> Api.getInstance().registerByStep("intention", p).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> showData(response), new NetErrorAction(e -> showError(e))))
                .subscribe(this::addDisposable, new NetErrorAction(e -> showError(e)));
    }

    @Subscribe
    public void onEventMainThread(CityInfoListEvent cityInfoList) {

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the form unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_JOB:
                // Assumes IndustryActivity returned a non-null "industry" extra.
                PositionListData job = (PositionListData) data.getSerializableExtra("industry");
                ((FontTextView) findViewById(R.id.tv_job)).setText(job.title);
                break;
            case REQUEST_POSITION:
                // PositionActivity returns its selected items as the "position" extra, in the
                // order they were chosen.
                List<PositionListItem> position = (ArrayList<PositionListItem>) data.getSerializableExtra("position");
                StringBuilder positionResult = new StringBuilder();
                StringBuilder positionId = new StringBuilder();
                StringBuilder jobId = new StringBuilder();

                // Builds three comma-joined strings, e.g. A(id 11, industry 3), B(12, 3), C(20, 5)
                // give "A,B,C", "11,12,20" and "3,5".
                for (int i = 0; i < position.size(); i++) {
                    positionResult.append(position.get(i).title);
                    positionId.append(position.get(i).position_id);

                    if (i != position.size() - 1) {
                        positionResult.append(",");
                        positionId.append(",");
                    }

                    // each industry id is listed only once
                    if (!Arrays.asList(jobId.toString().split(",")).contains(position.get(i).index_id)) {
                        // The comma goes before every id but the first, so the result never starts
                        // or ends with one.
                        if (jobId.length() > 0) {
                            jobId.append(",");
                        }
                        jobId.append(position.get(i).index_id);
                    }

                }

                ((FontTextView) findViewById(R.id.tv_position)).setText(positionResult.toString());

                // Overwrites any ids prefilled from the launch extras.
                formParams.put("expected_job_position_id", positionId.toString());
                formParams.put("expected_job_position_index_id", jobId.toString());
                break;
        }
    }

}
