/*
 * Shows job positions grouped by industry and passes the chosen one on. onCreate binds the views,
 * adds the activity to the screen manager and sends one request. A reply that parses with success
 * 1 becomes a list of groups, with a hot group first, which is fed to a WorkFlowAdapter. When a
 * position is clicked, the from extra decides the path: the value complete_company_info_activity
 * returns the position and finishes, while any other value, or none at all, opens
 * AddRecruitActivity.
 */
package com.ralvinia.quavorio.dz;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.WorkFlowAdapter;
import com.ralvinia.quavorio.base.BaseActivity;
import com.ralvinia.quavorio.bean.AllWorkResp;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ScreenManager;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DzSelectPositionActivity extends BaseActivity {//选择职位

    @BindView(R.id.rv_details)
    SwipeRecyclerView rvDetails;
    private WorkFlowAdapter mWorkFlowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding searches the
        // window for rv_details.
        setContentView(R.layout.activity_dz_select_position);
        setTitle("选择职位");
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);

        loadAllIndustry();
    }

    /**
     * Fetches industries and positions once, on create. A failed request, or a reply that does not
     * parse or has success other than 1, shows a network toast.
     */
    private void loadAllIndustry() {
        OkHttpUtil.post(this, "http://api.jobs.example/System/get_industry_position", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(final Call call, final Exception e) {
                MentionUtil.showToast(DzSelectPositionActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(final String response) {
                final AllWorkResp infoString = JsonUtil.parseJsonToBean(response, AllWorkResp.class);
                if (null != infoString && infoString.getSuccess() == 1) {
                    setDetails(infoString);
                } else {
                    MentionUtil.showToast(DzSelectPositionActivity.this, "网络异常，请稍后重试");
                }
            }
        });
    }

    List<PositionsBean> mSelectList = new ArrayList<PositionsBean>();

    /**
     * With hots H and industries [A, B], the list becomes [hot group holding H, A, B], so adapter
     * position 0 is always the hot group.
     */
    private void setDetails(final AllWorkResp response) {//设置数据
        List<AllWorkResp.ListBean.IndustriesBean> industriesBeen = new ArrayList<>();
        AllWorkResp.ListBean.IndustriesBean hotBean = new AllWorkResp.ListBean.IndustriesBean();
        hotBean.setTitle("热门");
        hotBean.setPositions(response.getList().getHots());
        // getList() must be non-null, and so must the industry list, because ArrayList.addAll
        // throws NullPointerException on null.
        List<AllWorkResp.ListBean.IndustriesBean> industries = response.getList().getIndustries();
        // the "hot" group goes first, followed by every industry
        industriesBeen.add(0, hotBean);
        industriesBeen.addAll(industries);

        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvDetails.setLayoutManager(mLinearLayoutManager);
        mWorkFlowAdapter = new WorkFlowAdapter(this, industriesBeen);
        mWorkFlowAdapter.setmOnOptionListener(new WorkFlowAdapter.OnOptionListener() {
            @Override
            public void onClickItem(PositionsBean positionsBean, boolean isLeaf) {
                // TextUtils.equals treats a missing extra as unequal, so a launch without from
                // takes this branch.
                if (!TextUtils.equals(getIntent().getStringExtra("from"), "complete_company_info_activity")) {
                    final Intent intent = new Intent(DzSelectPositionActivity.this, AddRecruitActivity.class);
                    // from is forwarded only when it is non-empty, so an empty value arrives as
                    // absent.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
                        intent.putExtra("from", getIntent().getStringExtra("from"));
                    }
                    intent.putExtra("position_title", positionsBean.getTitle());
                    // String concatenation turns the numeric IDs into text, so the receiver must
                    // read them with getStringExtra; for example, an industry id 7 arrives as "7".
                    intent.putExtra("industry_id", positionsBean.getIndustry_id() + "");
                    intent.putExtra("position_id", positionsBean.getPosition_id() + "");
                    startActivityForResult(intent, 100);
                } else {
                    final Intent intent = new Intent();
                    intent.putExtra("position_title", positionsBean.getTitle());
                    intent.putExtra("industry_id", positionsBean.getIndustry_id() + "");
                    intent.putExtra("position_id", positionsBean.getPosition_id() + "");
                    // Only this branch adds industry_title, so this caller gets one more extra
                    // than AddRecruitActivity receives.
                    intent.putExtra("industry_title", positionsBean.getIndustry_title());
                    // The caller receives result code 0 together with these extras, and then this
                    // screen closes.
                    setResult(0, intent);
                    finish();
                }
            }
        });
        rvDetails.setAdapter(mWorkFlowAdapter);
        mWorkFlowAdapter.notifyDataSetChanged();
    }


    @Override
    protected void setTitle(String back) {
        super.setTitle("选择职位");
    }

}
