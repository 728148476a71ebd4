/*
 * Lets the user write a personal or company introduction that is handed to the recording screen as
 * its brief. onCreate reads the type extra, binds the views, sets the labels for that type and
 * fetches preset templates, which fill mList and put the first title on the label. Tapping the
 * label opens a list of those templates, and picking one copies its desc into the text box.
 * Recording opens directly on abandon or when the text is blank, otherwise only after the text is
 * posted to the server. Each time recording opens, it receives the text box's current content.
 */
package com.ralvinia.quavorio.shortvideo.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BriefTemplateAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.BriefTemplateResp;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Deprecated
public class IntroduceTemplateActivity extends BaseNoTitleActivity {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.tv_aboard)
    TextView tvAboard;
    @BindView(R.id.tv_record)
    TextView tvRecord;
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
     * Holds the intent's type extra. "dy" selects the personal variant, with its own label text
     * and user_id in the upload, and any other value selects the company one. onCreate overwrites
     * the initial "", and getStringExtra yields null when the extra is absent.
     */
    private String type = "";
    /**
     * Templates returned by loadTemplate, appended on each successful response and handed to the
     * popup adapter in chooseTemplate; until the request returns it is empty, so the popup can
     * open with no rows.
     */
    private List<BriefTemplateResp.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_template);
        // Read before initView and loadTemplate, since both branch on it or send it.
        type = getIntent().getStringExtra("type");
        // Must follow setContentView so the views exist, and must come before initView, which
        // writes to them.
        ButterKnife.bind(this);
        initView();
        loadTemplate();
    }

    private void initView() {
        tvTop.setText("选择词版");
        ivBack.setVisibility(View.VISIBLE);
        if (StringUtils.equals("dy", type)) {
            tvLabel.setText("我要介绍自己");
        } else {
            tvLabel.setText("我要介绍公司");
        }
    }

    @OnClick({R.id.tv_label, R.id.tv_aboard, R.id.tv_record, R.id.ivBack})
    public void onViewClicked(View view) {
        // One handler serves all four bound clicks, which are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_label:
                //选择提词
                chooseTemplate();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tv_aboard:
                aboardTemplate();
                break;
            case R.id.tv_record:
                uploadTemplate();
                // The request is asynchronous, so the screen goes back without waiting for it;
                // recording may still be started later from the callback.
                onBackPressed();
                break;
        }
    }

    /**
     * 上传提词
     */
    private void uploadTemplate() {
        String content = etIntroduce.getText().toString();
        // With no text to save, no request is made and recording opens at once.
        if (StringUtils.isBlank(content)) {
            startRecord();
        } else {
            map.put("type", type);
            // Personal introductions are sent with the stored user_id, company ones with the
            // stored company_id, both read from shared preferences.
            if (StringUtils.equals("dy", type)) {
                map.put("user_id", SharedPreferenceUtil.getInfoString(this, "user_id"));
            } else {
                map.put("company_id", SharedPreferenceUtil.getInfoString(this, "company_id"));
            }
            map.put("teleprompter", content);
            OkHttpUtil.post(this, "http://api.example/Video/update_teleprompter", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String data) {
                    BaseBeanResp resp = JsonUtil.parseJsonToBean(data, BaseBeanResp.class);
                    // Recording starts when success is 1 or when the request fails. Any other
                    // result starts nothing.
                    if (resp.getSuccess() == 1) {
                        startRecord();
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    startRecord();
                }
            });
        }
    }

    private void startRecord() {
        Intent intent = new Intent(IntroduceTemplateActivity.this, QuavoRioVideoRecordActivity.class);
        // Reads the text box at launch time, so both a template picked from the popup and text
        // typed by hand reach the recorder as the brief extra.
        intent.putExtra("brief", etIntroduce.getText().toString());
        startActivity(intent);
    }

    /**
     * 放弃提词
     */
    private void aboardTemplate() {
        // finish only schedules the close, so startRecord still runs and launches the recorder
        // from this activity.
        finish();
        startRecord();
    }

    public void loadTemplate() {
        // The type is sent under the key type_work, not type.
        map.put("type_work", type);
        OkHttpUtil.post(this, "http://api.example/User/brief_guide_wordV2", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String data) {
                BriefTemplateResp resp = JsonUtil.parseJsonToBean(data, BriefTemplateResp.class);
                // A failed request, or a response without success 1 and a list, leaves mList and
                // the label unchanged. For example, a successful response with three templates
                // appends all three and shows the first one's title.
                if (resp.getSuccess() == 1 && resp.getList() != null) {
                    mList.addAll(resp.getList());
                    if (!mList.isEmpty()) {
                        BriefTemplateResp.ListBean bean = mList.get(0);
                        tvLabel.setText(bean.getTitle());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    private void chooseTemplate() {
        View view = LayoutInflater.from(this).inflate(R.layout.introduce_temp_list, null);
        // The popup is anchored below tvLabel and closes when the user touches outside it; the
        // adapter and list are set up after it is shown.
        final CustomPopWindow allSelectWorkWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view)
                .size(-1, -1)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tvLabel);
        final BriefTemplateAdapter briefTemplateAdapter = new BriefTemplateAdapter(this);
        briefTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an item closes the popup, puts the template's desc into the text box and
                // its title on the label; the text can still be edited before recording.
                BriefTemplateResp.ListBean item = briefTemplateAdapter.getItem(position);
                allSelectWorkWindow.dissmiss();
                etIntroduce.setText(item.getDesc());
                tvLabel.setText(item.getTitle());
            }
        });
        SwipeRecyclerView recyclerView = view.findViewById(R.id.rv_introduce);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(briefTemplateAdapter);
        // The adapter is given mList itself, so it shows whatever templates had loaded by the time
        // the popup opened.
        briefTemplateAdapter.setNewData(mList);
    }
}
