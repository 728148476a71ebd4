/*
 * Shows a user's job-seeking preferences and lets them edit and save them: expected salary, work
 * city and district, full- or part-time, desired position and welfare tags. onCreate binds the
 * views and calls initView, which fills the form from a resume passed in the intent or fetched
 * from the server, then loads the welfare tag list into welfareResp. Salary and job kind are
 * picked in a single-choice dialog and welfare tags in a multi-choice dialog whose check state is
 * kept on welfareResp's items. The position comes back through onActivityResult and the city
 * through an EventBus event. The confirm button reads all of these fields into one update_resume
 * request.
 */
package com.ralvinia.quavorio.dy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.bean.WelfareResp;
import com.ralvinia.quavorio.event.CityInfoListEvent;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.litesuits.http.log.HttpLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人 - 求职意向
 */

public class PersonalIntentionActivity extends BaseNoTitleActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.handle)
    ImageView handle;

    @BindView(R.id.tvLeft)
    TextView tvLeft;

    @BindView(R.id.tvTop)
    TextView tvTop;

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.sv)
    ScrollView sv;

    @BindView(R.id.rlSalary_Expectation)
    RelativeLayout rlSalaryExpectation;

    @BindView(R.id.tvSalaryExpectation)
    TextView tvSalaryExpectation;

    @BindView(R.id.rlPositionDesired)
    RelativeLayout rlPositionDesired;

    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;

    @BindView(R.id.tvHopePosition)
    TextView tvHopePosition;

    @BindView(R.id.rlJobCity)
    RelativeLayout rlJobCity;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.rlKind)
    RelativeLayout rlKind;

    @BindView(R.id.tvKind)
    TextView tvKind;

    @BindView(R.id.rlOther_Expectation)
    RelativeLayout rlOtherExpectation;

    @BindView(R.id.tvOtherExpectation)
    TextView tvOtherExpectation;

    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;

    @BindView(R.id.iv_other_more)
    ImageView ivOtherMore;

    @BindView(R.id.search)
    AutoCompleteTextView search;

    /**
     * Stays null until the get_welfare_tags request succeeds; its list items also hold the
     * is_check flags that the multi-choice dialog toggles and reads back.
     */
    private WelfareResp welfareResp;


    /**
     * Salary bounds kept as strings, either copied from the stored resume or split out of the
     * chosen salary label, and sent unchanged on save.
     */
    private String expected_treatment_min;
    private String expected_treatment_max;
    //期望工作所在城市
    private String city_name;
    /**
     * Assigned only in onEventMainThread, so a null here means no city has been picked on this
     * screen yet.
     */
    private String city_id;
    //期望工作所在区域
    private String distric_name;
    private String distric_id;
    //期望工作所在省
    private String province_id;
    /**
     * Rebuilt from scratch each time the welfare dialog is confirmed, by joining the names of the
     * checked tags.
     */
    private String welfareName;
    //全职还是兼职  1全职，2兼职
    private String job_type;
    //期望职位名称
    private String positionName;
    //期望职位Id
    private String positionId;

    /**
     * Fade-out animation played on the salary text after a salary is picked; it is loaded in
     * onCreate, before any dialog can be opened.
     */
    private Animation aniout;
    /**
     * The resume being edited, taken from the intent or from the preview request; initData reads
     * it, so it must be non-null by then.
     */
    private PreviewResumeResp.ListBean.ResumeInfoBean resumeInfoBean;
    private String resumeId;
    /**
     * Position index id passed to MorePositionActivity, replaced by the one it returns, and sent
     * on save.
     */
    private String indexId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_intention);
        // Paired with the unregister in onDestroy; without this registration onEventMainThread
        // would never receive the picked city.
        EventBus.getDefault().register(this);
        // Views must be bound before initView, because initView sets text and listeners on them.
        ButterKnife.bind(this);
        initView();
        aniout = AnimationUtils.loadAnimation(this,
                R.anim.fade_out_five_s);
        // Requests the welfare tag list; the welfare dialog stays unavailable until this response
        // arrives and is parsed.
        map.put("type", "province");
        OkHttpUtil.post(this, "http://api.jobs.example/UCenter/get_welfare_tags", map, new OkHttpCallBack.CallBackString() {

            @Override
            public void onResponse(String jsonResult) {
                // Only the parsed bean is kept here; the checkbox state later lives on its list
                // items.
                welfareResp = JsonUtil.parseJsonToBean(jsonResult, WelfareResp.class);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(PersonalIntentionActivity.this, "福利标签加载失败");
            }
        });

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Copies the saved preferences into both the visible form and the fields the save request
     * reads, so confirming without edits resends the same values. The salary text appears only
     * when a maximum exists; otherwise the label prompts the user to choose.
     */
    private void initData() {
        resumeId = resumeInfoBean.getResume_id();
        //期望工资
        if (!TextUtils.isEmpty(resumeInfoBean.getExpected_treatment_max())) {
            expected_treatment_min = resumeInfoBean.getExpected_treatment_min();
            expected_treatment_max = resumeInfoBean.getExpected_treatment_max();
            tvSalaryExpectation.setText(resumeInfoBean.getExpected_treatment_min() + "~" + resumeInfoBean.getExpected_treatment_max() + "元/月");
        } else
            tvSalaryExpectation.setText("选择工资");
        //期望工作地点
        if (!TextUtils.isEmpty(resumeInfoBean.getExpected_job_place()))
            tvCity.setText(resumeInfoBean.getExpected_job_place());
        //期望职位
        if (!TextUtils.isEmpty(resumeInfoBean.getExpected_job_position())) {
            tvHopePosition.setText(resumeInfoBean.getExpected_job_position());
            positionName = resumeInfoBean.getExpected_job_position();
            positionId = resumeInfoBean.getExpected_job_position_id();
        }
        // The index id is kept on its own check, because a resume can have an index id even when
        // no position name is stored.
        if (!TextUtils.isEmpty(resumeInfoBean.getExpected_job_position_index_id()))
            indexId = resumeInfoBean.getExpected_job_position_index_id();
        //期望福利
        if (!TextUtils.isEmpty(resumeInfoBean.getExpected_job_welfare_tags()))
            tvOtherExpectation.setText(resumeInfoBean.getExpected_job_welfare_tags());

        //职位性质
        if (!TextUtils.isEmpty(resumeInfoBean.getJob_type())) {
            // Job type "1" is shown as full-time and "2" as part-time; any other value leaves both
            // the label and job_type untouched.
            if (TextUtils.equals(resumeInfoBean.getJob_type(), "1")) {
                tvKind.setText("全职");
                job_type = "1";
            } else if (TextUtils.equals(resumeInfoBean.getJob_type(), "2")) {
                tvKind.setText("兼职");
                job_type = "2";
            }
        }

    }

    private void initView() {
        // Uses the resume passed under "resume_info" if one is there; otherwise fetches it for the
        // stored user before the form can be filled.
        resumeInfoBean = (PreviewResumeResp.ListBean.ResumeInfoBean) getIntent().getSerializableExtra("resume_info");
        if (resumeInfoBean == null) {
            // The user id comes from shared preferences and is used as to_user_id to fetch that
            // user's own resume preview.
            map.put("to_user_id", SharedPreferenceUtil.getInfoString(this, "user_id"));
            OkHttpUtil.post(this, "https://api.jobs.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {

                @Override
                public void onResponse(String jsonResult) {
                    PreviewResumeResp resp = JsonUtil.parseJsonToBean(jsonResult, PreviewResumeResp.class);
                    resumeInfoBean = resp.getList().getResumeInfo();
                    // Filling the form waits for the response here, so until it arrives the screen
                    // shows only its layout defaults.
                    initData();
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    MentionUtil.showToast(PersonalIntentionActivity.this, "获取简历信息失败");
                    // Without resume data there is no resume_id to save against, so the screen
                    // closes.
                    finish();
                }
            });
        } else initData();

        tvTop.setText("求职意向");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlSalaryExpectation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every salary option uses type 13, which the shared dialog callback treats as a
                // salary pick; the id is the list position and the label carries the range parsed
                // later.
                List<CategoryItemBean> beans = new ArrayList<>();
                beans.add(new CategoryItemBean(13, "0", "1000~2000元/月"));
                beans.add(new CategoryItemBean(13, "1", "2000~3000元/月"));
                beans.add(new CategoryItemBean(13, "2", "3000~4000元/月"));
                beans.add(new CategoryItemBean(13, "3", "4000~5000元/月"));
                beans.add(new CategoryItemBean(13, "4", "5000~6000元/月"));
                beans.add(new CategoryItemBean(13, "5", "6000~7000元/月"));
                beans.add(new CategoryItemBean(13, "6", "7000~8000元/月"));
                beans.add(new CategoryItemBean(13, "7", "8000~9000元/月"));
                beans.add(new CategoryItemBean(13, "8", "9000~10000元/月"));
                beans.add(new CategoryItemBean(13, "9", "10000~15000元/月"));
                beans.add(new CategoryItemBean(13, "10", "15000~20000元/月"));
                showDialog(beans, "期望待遇");
            }
        });

        rlJobCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalIntentionActivity.this, IntentCityActivity.class);
                startActivity(intent);
            }
        });
        rlKind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CategoryItemBean> beans = new ArrayList<>();
                // Type 0 marks job-kind options; ids "1" and "2" match the job_type values sent to
                // the server.
                beans.add(new CategoryItemBean(0, "1", "全职"));
                beans.add(new CategoryItemBean(0, "2", "兼职"));
                showDialog(beans, "工作性质");
            }
        });

        rlPositionDesired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalIntentionActivity.this, MorePositionActivity.class);
                intent.putExtra("index_id", indexId);
                // Request code 23 is the one onActivityResult checks for to read back the chosen
                // position.
                startActivityForResult(intent, 23);
            }
        });

        rlOtherExpectation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 福利标签尚未加载完成
                if (welfareResp == null) {
                    return;
                }
                // The beans are built in the same order as welfareResp's list, so index i in the
                // dialog, the adapter and the confirm loop all refer to the same tag.
                List<CategoryItemBean> beans = new ArrayList<>();
                for (int i = 0; i < welfareResp.getList().size(); i++) {
                    beans.add(new CategoryItemBean(14, "" + i, welfareResp.getList().get(i).getName()));
                }
                showSelectMoreWelfareDialog(beans, "福利待遇");
            }
        });

        findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city label is the only required field; it is filled either from the stored
                // resume or by a city event.
                String strCity = tvCity.getText().toString().trim();
                if (TextUtils.isEmpty(strCity)) {
                    MentionUtil.showToast(PersonalIntentionActivity.this, "请选择求职城市");
                    return;
                }
                // Parameters are added to the shared map field, the same one the earlier requests
                // also put entries into.
                map.put("resume_id", resumeId);
                //市区
                map.put("expected_job_place", strCity);
                //省
                map.put("expected_province", province_id);
                //其它详细地址
                map.put("expected_job_address", strCity);
                //期望工作福利待遇标签 多个标签用逗号隔开
                map.put("expected_job_welfare_tags", tvOtherExpectation.getText().toString());
                //全职兼职 1全职 2兼职
                map.put("job_type", job_type);
                //期望从事职位名称
                map.put("expected_job_position", positionName);
                //期望从事职位ID
                map.put("expected_job_position_id", positionId);
                // The ids are known only once a city is picked here; a kept city keeps its stored ids.
                if (city_id != null) {
                    //期望职位城市ID
                    map.put("expected_job_city_id", city_id);
                    //期望职位区镇ID
                    map.put("expected_job_district_id", distric_id);
                }
                //期望职位索引ID
                map.put("expected_job_position_index_id", indexId);
                //期望待遇类型
                map.put("expected_treatment_type", "1");
                //期望待遇低值
                map.put("expected_treatment_min", expected_treatment_min);
                //期望待遇高值
                map.put("expected_treatment_max", expected_treatment_max);
                // On success the screen reports result code 103 to its caller and closes; on a
                // server-side failure it stays open so the user can retry.
                OkHttpUtil.post(PersonalIntentionActivity.this, "http://api.jobs.example/UCenter/update_resume", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String jsonResult) {
                        BaseBeanResp resp = JsonUtil.parseJsonToBean(jsonResult, BaseBeanResp.class);
                        if (resp.getSuccess() == 1) {
                            MentionUtil.showToast(PersonalIntentionActivity.this, "更新成功");
                            setResult(103);
                            finish();
                        } else {
                            MentionUtil.showToast(PersonalIntentionActivity.this, "更新失败");
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        MentionUtil.showToast(PersonalIntentionActivity.this, "网络异常，保存失败");
                    }
                });
            }
        });


    }

    /**
     * Builds a full-screen single-choice dialog shared by the salary and job-kind lists. One tap
     * sets the matching fields from the bean's type (13 salary, 0 job kind, 32 position text) and
     * closes the dialog.
     */
    private void showDialog(final List<CategoryItemBean> beans, String title) {
        View layout = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

        ListView lvAllCategory = (ListView) layout.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) layout.findViewById(R.id.ivDialogBack);
        RelativeLayout rlDialogTop = (RelativeLayout) layout.findViewById(R.id.rlDialogTop);
        ivDialogBack.setVisibility(View.VISIBLE);
        TextView tvTop = (TextView) layout.findViewById(R.id.tvTop);
        tvTop.setText(title);
        rlDialogTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        CategoryAdapter categoryAdapter = new CategoryAdapter(PersonalIntentionActivity.this, beans, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean itemBean) {
                // An item named "不限" is drawn in the tips color and every other item in the normal
                // item color; the color only affects the salary label.
                int color = 0;
                if (itemBean.name.equals("不限")) {
                    color = getResources().getColor(R.color.select_tips_font_color);
                } else {
                    color = getResources().getColor(R.color.all_education_item);
                }
                if (itemBean.type == 13) {
                    if (!itemBean.name.contains("以上")) {
                        // For example "3000~4000元/月" loses its unit suffix to become "3000~4000",
                        // then splits on "~" into min "3000" and max "4000".
                        String[] salaryRange = itemBean.name.replace("元/月", "").split("~");
                        expected_treatment_min = salaryRange[0];
                        expected_treatment_max = salaryRange[1];
                    } else {
                        expected_treatment_min = "15000";
                        expected_treatment_max = "20000";
                    }
                    changeTextViewStatus(tvSalaryExpectation, itemBean.name, color);
                } else if (itemBean.type == 0) {
                    if (TextUtils.equals(itemBean.id, "1")) {
                        tvKind.setText("全职");
                        job_type = "1";
                    } else if (TextUtils.equals(itemBean.id, "2")) {
                        tvKind.setText("兼职");
                        job_type = "2";
                    }
                } else if (itemBean.type == 32) {
                    tvHopePosition.setText(itemBean.name);
                }
                dialog.cancel();
            }
        });
        lvAllCategory.setAdapter(categoryAdapter);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow(); // 得到对话框窗口
        window.setWindowAnimations(R.style.main_menu_animstyle); // 设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        // 宽高铺满屏幕
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // 应用窗口属性
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

    /**
     * Builds a full-screen multi-choice dialog for welfare tags. Taps toggle is_check on
     * welfareResp's items, and confirming joins the checked names into the label. Because the
     * flags stay on welfareResp, choices carry over when the dialog is opened again, and
     * cancelling does not undo any taps.
     */
    private void showSelectMoreWelfareDialog(final List<CategoryItemBean> beans, String title) {
        View layout = getLayoutInflater().inflate(R.layout.recruit_choose_more_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

        ListView lvAllCategory = (ListView) layout.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) layout.findViewById(R.id.ivDialogBack);
        RelativeLayout rlDialogTop = (RelativeLayout) layout.findViewById(R.id.rlDialogTop);
        ivDialogBack.setVisibility(View.VISIBLE);
        TextView tvTop = (TextView) layout.findViewById(R.id.tvTop);
        tvTop.setText(title);
        rlDialogTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        layout.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beans != null) {
                    // Cleared first so the loop starts a new list. For example, with tags 0 and 2
                    // checked the result is "name0，name2", joined with a full-width comma; with
                    // none checked it stays null and the label is cleared.
                    welfareName = null;
                    for (int i = 0; i < welfareResp.getList().size(); i++) {
                        if (welfareResp.getList().get(i).getIs_check() == 1) {
                            if (!TextUtils.isEmpty(welfareName)) {
                                welfareName = welfareName + "，" + beans.get(i).name;
                            } else {
                                welfareName = beans.get(i).name;
                            }
                        }
                    }
                    // The label text is exactly what the save request sends as
                    // expected_job_welfare_tags.
                    tvOtherExpectation.setText(welfareName);
                    tvOtherExpectation.setTextColor(getResources().getColor(R.color.input_value_font_color));
                    dialog.cancel();
                }
            }
        });
        // The adapter reads and writes check state by position on welfareResp, which relies on
        // beans having the same order as its list.
        PositionDataAdapter categoryAdapter = new PositionDataAdapter(PersonalIntentionActivity.this, R.layout.recuit_choose_more_list_item, beans);
        lvAllCategory.setAdapter(categoryAdapter);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow(); // 得到对话框窗口
        window.setWindowAnimations(R.style.main_menu_animstyle); // 设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        // 宽高铺满屏幕
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // 应用窗口属性
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }


    /**
     * Row adapter for the welfare dialog. It shows each tag's name and uses a flag view to mirror,
     * and toggle, the is_check value of the welfareResp item at the same position.
     */
    class PositionDataAdapter extends ArrayAdapter<CategoryItemBean> {
        int resourceId;
        LayoutInflater inflater;

        public PositionDataAdapter(Context context, int textViewResourceId, List<CategoryItemBean> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its views, and the name, the flag visibility and the click
            // listener are all set again below for the current position.
            final CategoryItemBean itemBean = getItem(position);
            if (convertView == null)
                convertView = inflater.inflate(resourceId, parent, false);
            TextView tvCategory = (TextView) ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlTitle = (RelativeLayout) ViewHolder.get(convertView, R.id.rlTitle);
            final View ivFlag = ViewHolder.get(convertView, R.id.ivFlag);
            tvCategory.setText(itemBean.name);
            // The flag is driven only by the stored is_check, so a recycled row never shows a
            // stale mark.
            if (welfareResp.getList().get(position).getIs_check() == 1) {
                ivFlag.setVisibility(View.VISIBLE);
            } else
                ivFlag.setVisibility(View.GONE);
            rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping is_check together with the flag keeps the model and the view in
                    // step, and the confirm button later reads only the model.
                    if (welfareResp.getList().get(position).getIs_check() == 1) {
                        ivFlag.setVisibility(View.GONE);
                        welfareResp.getList().get(position).setIs_check(0);
                    } else {
                        ivFlag.setVisibility(View.VISIBLE);
                        welfareResp.getList().get(position).setIs_check(1);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Shows the chosen value in the given color, then plays the fade-out animation loaded in
     * onCreate.
     */
    private void changeTextViewStatus(TextView tv, String value, int color) {
        tv.setText(value);
        tv.setTextColor(color);
        tv.startAnimation(aniout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any return to request 23 that carries data replaces the
        // position id, name and index id, and any extra left out becomes null.
        if (requestCode == 23 && data != null) {
            positionId = data.getStringExtra("position_id");
            positionName = data.getStringExtra("title");
            indexId = data.getStringExtra("index_id");
            // Logs the returned position name under the "aab" tag.
            HttpLog.i("aab", "positionName" + positionName);
            tvHopePosition.setText(positionName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取所选城市，区
     *
     * @param cityInfoListEvent
     */
    @Subscribe
    public void onEventMainThread(CityInfoListEvent cityInfoListEvent) {
        // Receives the city and area chosen on IntentCityActivity, shows them joined with a space,
        // and keeps their ids so that confirming sends the city and district ids.
        tvCity.setText(cityInfoListEvent.cityName + " " + cityInfoListEvent.areaName);
        city_name = cityInfoListEvent.cityName;
        city_id = cityInfoListEvent.cityId;
        distric_name = cityInfoListEvent.areaName;
        distric_id = cityInfoListEvent.areaId;
    }
}
