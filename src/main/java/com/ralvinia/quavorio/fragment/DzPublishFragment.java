/*
 * Shows a company's published job list in two tabs chosen by the is_hcenough flag, "0" for the
 * first tab and "1" for the second. Tapping a row starts PositionDetailActivity with that job's id
 * and title, and the post button starts ChoosePositionActivity. Each tab tap first shows any
 * response cached under "is_hcenough_0" or "is_hcenough_1", then requests page 1 for that flag.
 * The response handler checks publishJobListResp and the current tab against the request's own
 * flag to decide whether to redraw the list or only store the reply. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.adapter.PublishJobListAdapter;
import com.ralvinia.quavorio.bean.PublishJobListResp;
import com.ralvinia.quavorio.dz.PositionDetailActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.view.FullyLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;

import okhttp3.Call;

public class DzPublishFragment extends BaseFragment {

    @BindView(R.id.ivPostJob)
    ImageView ivPostJob;
    @BindView(R.id.tvPostJob)
    TextView tvPostJob;
    @BindView(R.id.rlPostJob)
    RelativeLayout rlPostJob;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.viewJob)
    View viewJob;
    @BindView(R.id.llJob)
    LinearLayout llJob;
    @BindView(R.id.tvJobEnd)
    TextView tvJobEnd;
    @BindView(R.id.viewJobEnd)
    View viewJobEnd;
    @BindView(R.id.llJobEnd)
    LinearLayout llJobEnd;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Created in initView before the first request, since every response path that updates the
     * screen writes into it.
     */
    private PublishJobListAdapter adapter;
    /**
     * Holds the cached response loaded by the latest tab tap; it is null before any tap or when
     * mCache yields nothing for that key, and onResponse treats null as nothing shown yet, so it
     * draws the reply.
     */
    private PublishJobListResp publishJobListResp;
    Unbinder unbinder;

    /**
     * The currently selected tab, "0" or "1"; onResponse compares it with the flag a request was
     * made for, to spot a tab change while the request was in flight.
     */
    private String is_hcenough = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dz_publish, null);
        // Binding has to happen before initView, which uses the bound fields straight away;
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // First tab: moves the underline and highlight to it, shows its cached list if any, then
        // refetches.
        llJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewJob.setVisibility(View.VISIBLE);
                viewJobEnd.setVisibility(View.GONE);
                tvJob.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                tvJobEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                // Set before the request so the response handler sees this tab as current.
                is_hcenough = "0";
                publishJobListResp = (PublishJobListResp) mCache.getAsObject("is_hcenough_0");
                // A cached failure (success not 1) empties the list rather than keeping the other
                // tab's rows; with no cache entry, the current rows stay until the response
                // arrives.
                if (publishJobListResp != null) {
                    if (publishJobListResp.getSuccess() == 1) {
                        adapter.setNewData(publishJobListResp.getList().getList());
                    } else {
                        adapter.setNewData(new ArrayList<>());
                    }
                }
                // The value passed here fixes the flag for this request, and the callback reads
                // this copy rather than the field, which may change before the reply.
                getJobData(is_hcenough);
            }
        });
        // Mirrors the first tab for flag "1" and key "is_hcenough_1"; these keys must match the
        // ones onResponse writes.
        llJobEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewJobEnd.setVisibility(View.VISIBLE);
                viewJob.setVisibility(View.GONE);
                tvJobEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                tvJob.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                is_hcenough = "1";
                publishJobListResp = (PublishJobListResp) mCache.getAsObject("is_hcenough_1");
                if (publishJobListResp != null) {
                    if (publishJobListResp.getSuccess() == 1) {
                        adapter.setNewData(publishJobListResp.getList().getList());
                    } else {
                        adapter.setNewData(new ArrayList<>());
                    }
                }
                getJobData(is_hcenough);
            }
        });
        // The "from" extra set to "company_info_activity" is passed for the opened screen to read.
        rlPostJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChoosePositionActivity.class);
                intent.putExtra("from", "company_info_activity");
                startActivity(intent);
            }
        });
        rvContent.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvContent.setAdapter(adapter = new PublishJobListAdapter(getActivity()));
        rvContent.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are ListBean objects because setNewData only ever receives
                // getList().getList() or an empty list.
                PublishJobListResp.ListBeanX.ListBean item = (PublishJobListResp.ListBeanX.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), PositionDetailActivity.class);
                intent.putExtra("job_id", item.getJob_id());
                intent.putExtra("position_title", item.getTitle());
                startActivity(intent);
            }
        });

        // Initial load for the first tab; publishJobListResp is still null here, so the reply is
        // drawn and cached.
        getJobData("0");
    }

    /**
     * Only these two keys are set on map; any other entries already in it are sent with them.
     */
    private void getJobData(final String is_hcenough) {
        map.put("is_hcenough", is_hcenough);
        // Page 1 is always requested, so only the first page of each tab is listed.
        map.put("page_id", "1");
        OkHttpUtil.post(getActivity(), "http://api.jobs.example/CompanyJob/publish_job_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String s) {
                // Cached data already shown: only refresh the cache
                if (publishJobListResp == null && TextUtils.equals(is_hcenough, DzPublishFragment.this.is_hcenough)) {
                    // Reached when no cached list was shown for the latest tap and the user is
                    // still on the requested tab. Example: on tab 0 with no cache, the user taps
                    // tab 1, which is cached; when tab 0's reply arrives, the field is non-null
                    // and the tab is "1", so the reply is only cached.
                    PublishJobListResp resp = JsonUtil.parseJsonToBean(s, PublishJobListResp.class);
                    // A success value of 1 shows the nested list; any other value empties it.
                    if (resp.getSuccess() == 1) {
                        adapter.setNewData(resp.getList().getList());
                    } else {
                        adapter.setNewData(new ArrayList<>());
                    }
                    // Any flag other than "0" is stored under the second tab's key.
                    if (TextUtils.equals("0", is_hcenough)) {
                        mCache.put("is_hcenough_0", resp);
                    } else {
                        mCache.put("is_hcenough_1", resp);
                    }
                }else{
                    // The cached data is already on screen, or another tab is now selected, so the
                    // response only replaces the cache entry for the requested tab.
                    PublishJobListResp resp = JsonUtil.parseJsonToBean(s, PublishJobListResp.class);
                    // Cached without drawing, so the fresh data appears the next time that tab is
                    // tapped.
                    if (TextUtils.equals("0", is_hcenough)) {
                        mCache.put("is_hcenough_0", resp);
                    } else {
                        mCache.put("is_hcenough_1", resp);
                    }
                }
            }

            // A failed request leaves both the list and the cache as they were.
            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; it throws if called twice, so it pairs with the single bind
        // in onCreateView.
        unbinder.unbind();
    }
}
