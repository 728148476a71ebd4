/*
 * Shows a picker of job positions grouped by industry. onCreate binds the views, then
 * loadAllIndustry posts to the position endpoint and passes a successfully parsed response to
 * setDetails. setDetails puts a synthetic hot-positions group ahead of the industry groups in the
 * details list. It also flips each tapped position, keeping mSelectList in step with the adapter's
 * checked state. Tapping the confirm view publishes mSelectList on the default EventBus as a
 * SelectPositionEvent and closes the screen.
 */
package com.ralvinia.quavorio.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.WorkFlowAdapter;
import com.ralvinia.quavorio.adapter.WorkLabelAdapter;
import com.ralvinia.quavorio.base.BaseActivity;
import com.ralvinia.quavorio.bean.AllWorkResp;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.ralvinia.quavorio.event.SelectPositionEvent;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AllWorkActivity extends BaseActivity {

    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.rv_details)
    SwipeRecyclerView rvDetails;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private WorkLabelAdapter mLabelAdapter;
    private WorkFlowAdapter mWorkFlowAdapter;
    /**
     * Positions the user has ticked, in tap order; only the item listener in setDetails adds or
     * removes entries, and the whole list is handed out on confirm.
     */
    List<PositionsBean> mSelectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_work);
        ButterKnife.bind(this);
        initView();
        // Runs after ButterKnife.bind, so the recycler fields are already set when the response
        // callback fills them.
        loadAllIndustry();
    }

    private void loadAllIndustry() {
        OkHttpUtil.post(this, "http://api.app.example/System/get_industry_position", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                AllWorkResp resp = JsonUtil.parseJsonToBean(response, AllWorkResp.class);
                // A null parse result and any success code other than 1 both end in the toast.
                if (resp != null && resp.getSuccess() == 1) {
                    setDetails(resp);
                } else
                    MentionUtil.showToast(AllWorkActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    private void setDetails(AllWorkResp resp) {
        List<AllWorkResp.ListBean.IndustriesBean> detailList = new ArrayList<>();
        // A synthetic group built from getHots() and titled as the hot list, so popular positions
        // appear as the first section.
        AllWorkResp.ListBean.IndustriesBean hotBean = new AllWorkResp.ListBean.IndustriesBean();
        hotBean.setTitle("热门");
        hotBean.setPositions(resp.getList().getHots());
        List<AllWorkResp.ListBean.IndustriesBean> industriesBeans = resp.getList().getIndustries();
        // Index 0 keeps the hot group first and the industry groups follow in response order; they
        // are copied into detailList rather than inserted into the response's own list.
        detailList.add(0, hotBean);
        detailList.addAll(industriesBeans);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvDetails.setLayoutManager(llm);
        mWorkFlowAdapter = new WorkFlowAdapter(this, detailList);
        mWorkFlowAdapter.setmOnOptionListener(new WorkFlowAdapter.OnOptionListener() {
            @Override
            public void onClickItem(final PositionsBean item, final boolean isSelect) {
                // isSelect is the item's state before the tap, so the check keyed by position_id
                // is flipped, and the item is removed if it was selected or appended if it was
                // not; for example, tapping an unselected item passes false, checks it and adds
                // it.
                mWorkFlowAdapter.setItemChecked(item.getPosition_id(), !isSelect);
                if (isSelect) {
                    mSelectList.remove(item);
                } else {
                    mSelectList.add(item);
                }
            }
        });
        rvDetails.setAdapter(mWorkFlowAdapter);
        mWorkFlowAdapter.notifyDataSetChanged();


    }

    private void setLabel(AllWorkResp resp) {
        AllWorkResp.ListBean.IndustriesBean hotBean = new AllWorkResp.ListBean.IndustriesBean();
        hotBean.setTitle("热门");
        hotBean.setPositions(resp.getList().getHots());
        List<AllWorkResp.ListBean.IndustriesBean> industriesBeans = resp.getList().getIndustries();
        // Unlike setDetails, this inserts the hot group directly into the list held by the
        // response.
        industriesBeans.add(0, hotBean);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvLabel.setLayoutManager(llm);
        mLabelAdapter = new WorkLabelAdapter(this);
        rvLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setNewData(industriesBeans);
    }

    @Override
    protected void setTitle(String title) {
        // Whatever title is passed in, the fixed add-position heading is shown.
        super.setTitle("添加职位");
    }

    private void initView() {
        initRecycleViewHeader();
    }


    private void initRecycleViewHeader() {

    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // Listeners receive the current selection, which is empty if nothing was ticked; the
        // activity closes right after posting.
        EventBus.getDefault().post(new SelectPositionEvent(mSelectList));
        finish();
    }
}
