/*
 * Shows a paged list of user entries from the home user-list API, first filling it from the last
 * cached page in preferences so the screen is not blank while the first request runs. Each request
 * builds its query from the argument bundle, the current city and any filter map, and every
 * non-empty result is written back as JSON under the same key initView reads. An Integer posted on
 * the EventBus fetches that page and reposts its user ids, and tapping an item opens a pager over
 * the ids of every loaded item.
 */
package com.ralvinia.quavorio.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.UserListAdapter;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.peldavik.base.util.MobileUtil;
import com.peldavik.base.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyJobListFragment extends BaseRefreshFragment<DzRecommendVideoResp.ListBean> {
    private String cityId = "";
    private String cityName = "";
    private Map<String, String> filterParams;
    private Bundle mArgs;
    private String positionId;
    /**
     * Holds the subscriptions started by onEvent so onDestroy can cancel requests still in flight.
     */
    private final CompositeDisposable eventDisposables = new CompositeDisposable();

    public static CompanyJobListFragment newInstance(Bundle bundle) {
        CompanyJobListFragment fragment = new CompanyJobListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must pair with the unregister in onDestroy; without it onEvent never receives page
        // numbers.
        EventBus.getDefault().register(this);
        this.cityName = (String) PreferenceUtil.INSTANCE.get("current_city", "");
        // Every "市" character is removed, so a saved value such as "X市" is sent as "X" in the
        // city_name parameter.
        if (this.cityName.contains("市")) {
            this.cityName = this.cityName.replace("市", "");
        }

        // setArgs later clears and refills this same object, so when it came from getArguments the
        // fragment's own arguments change too.
        this.mArgs = this.getArguments();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Show the last cached page until fresh data arrives
        String cached = (String) PreferenceUtil.INSTANCE.get("cache_resume_list", "");
        List<DzRecommendVideoResp.ListBean> list = JSON.parseArray(cached, DzRecommendVideoResp.ListBean.class);
        // The null and empty checks cover a cache that was never written, in which case nothing is
        // shown until the first request completes.
        if (list != null && !list.isEmpty()) {
            this.showData(list, true);
        }

    }

    @Override
    protected BaseAdapter<DzRecommendVideoResp.ListBean> getDataAdapter() {
        return this.loadDzAdapter();
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFilterParams(Map<String, String> filterParams) {
        this.filterParams = filterParams;
    }

    public void setArgs(Bundle bundle) {
        // Replaces the contents rather than the reference; the next request reads job_type and
        // position_id from it.
        if (this.mArgs == null) {
            this.mArgs = new Bundle();
        }

        this.mArgs.clear();
        this.mArgs.putAll(bundle);

    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(this.getResources().getColor(R.color.main_bg), 10, MobileUtil.dpToPx(this.getContext(), 10)));
    }

    private BaseAdapter loadDzAdapter() {
        return new UserListAdapter(this.getContext());
    }

    @Override
    protected Observable<List<DzRecommendVideoResp.ListBean>> getDataList() {
        return this.request(this.pageNo);
    }

    /**
     * Reads the fields at call time, so values from setCityId, setCityName, setFilterParams or
     * setArgs apply from the next page load or event.
     */
    private Observable<List<DzRecommendVideoResp.ListBean>> request(int page) {
        Bundle args = this.mArgs;
        String jobType;
        if (args != null) {
            jobType = args.getString("job_type", "near");
        } else {
            jobType = "near";
        }

        if (args != null) {
            // Reread on every call; a bundle without position_id sets it to null, which drops the
            // parameter and passes null to the pager opened by onClick.
            this.positionId = args.getString("position_id");
        }

        Map<String, String> params = new HashMap<>();
        // Blank position, city name and city id are left out instead of being sent as empty
        // strings.
        if (StringUtil.isNotBlank(this.positionId)) {
            params.put("position_id", this.positionId);
        }

        if (StringUtil.isNotBlank(this.cityName)) {
            params.put("city_name", this.cityName);
        }

        if (StringUtil.isNotBlank(this.cityId)) {
            params.put("city_id", this.cityId);
        }

        params.put("user_type", jobType);
        params.put("page_id", String.valueOf(page));
        Map<String, String> filters = this.filterParams;
        // Filters go in last, so a filter with the same key overrides the built value; a filter
        // holding page_id "1" would make every request ask for page 1.
        if (filters != null) {
            params.putAll(filters);
        }

        return Api.getInstance().homeUserList(params)
                .map(resp -> {
                    List<DzRecommendVideoResp.ListBean> list = resp.getList();
                    // A response with no list becomes an empty list, so the base class, the cache
                    // step and onEvent never receive null.
                    return list == null ? new ArrayList<DzRecommendVideoResp.ListBean>() : list;
                })
                .doOnNext(list -> {
                    // Cache non-empty results for the next launch
                    if (!list.isEmpty()) {
                        // Any page with items overwrites the cache, including later pages and
                        // pages fetched through onEvent, so it holds the most recent non-empty
                        // page rather than page 1.
                        String json = JSON.toJSONString(list);
                        PreferenceUtil.INSTANCE.put(new Pair<>("cache_resume_list", json));
                    }
                });
    }

    // Loads the requested page and broadcasts its user ids
    @Subscribe
    public void onEvent(Integer page) {
        // Each event starts its own request for that page; results move to the main thread before
        // the ids are posted, and failures are only printed.
        this.eventDisposables.add(this.request(page).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<DzRecommendVideoResp.ListBean>>() {
                    @Override
                    public void accept(List<DzRecommendVideoResp.ListBean> list) {
                        ArrayList<String> userIds = new ArrayList<>();
                        for (DzRecommendVideoResp.ListBean bean : list) {
                            userIds.add(bean.getUser_id());
                        }

                        // An empty page posts an empty list.
                        EventBus.getDefault().post(userIds);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes every pending event request, so no ids are posted after destruction.
        this.eventDisposables.clear();
    }

    @Override
    protected String getEmptyHintMsg() {
        return null;
    }

    @Override
    protected String getEmptyActionMsg() {
        return null;
    }

    @Override
    protected void doEmptyAction() {
    }

    @Override
    protected String getEmptyMsg() {
        return "暂无信息";
    }

    @Override
    protected boolean canRefresh() {
        return true;
    }

    @Override
    protected int getPageDataSize() {
        return 10;
    }

    @Override
    public void onClick(View view, DzRecommendVideoResp.ListBean item, int position) {
        List<String> userIds = new ArrayList<>();
        // Takes ids from every item in the adapter across all loaded pages, so position indexes
        // into this same list.
        for (DzRecommendVideoResp.ListBean bean : this.adapter.mData) {
            userIds.add(bean.getUser_id());
        }

        ContainerActivity.Companion.goAndContainerFragment(this.requireContext(), new ResumePagerFragment(userIds, true, this.pageNo, this.cityId, this.cityName, this.positionId, position, true), null, null);
    }
}
