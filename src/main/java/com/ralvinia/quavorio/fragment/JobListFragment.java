/*
 * Shows a paged job list and opens a job detail pager when an item is tapped. The base refresh
 * fragment pulls each page through getDataList, which calls request with the inherited pageNo.
 * request builds the query from the arguments bundle, the city fields and any filter map, then
 * caches each non-empty page in preferences as JSON. initView shows that cache first, so the list
 * is not blank while the first request runs. The fragment is registered on EventBus for its whole
 * lifetime so that Integer page numbers posted there are answered with the job and merchant id
 * pairs of that page.
 */
package com.ralvinia.quavorio.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.JobListAdapter;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.JobListResponse;
import com.ralvinia.quavorio.bean.JobBean;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.user.JobDetailPagerFragment;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.peldavik.base.util.MobileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobListFragment extends BaseRefreshFragment<JobBean> {

    /**
     * Sent as city_id on every request. It stays empty until setCityId is called.
     */
    private String cityId = "";
    /**
     * Filled from the current_city preference in onCreate. A later setCityName call replaces it.
     */
    private String cityName = "";

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The bundle given here is copied into mArgs in onCreate.
     */
    public static JobListFragment newInstance(Bundle arg) {
        JobListFragment fragment = new JobListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Holds job_type and position_id for request and onClick. It is null when the fragment had no
     * arguments and setArgs was never called, which is why both readers check it.
     */
    private Bundle mArgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Without this call, onEvent never receives the
        // page numbers posted on the bus.
        EventBus.getDefault().register(this);
        cityName = (String) PreferenceUtil.INSTANCE.get("current_city", "");
        // replace removes every occurrence of the character, not only a trailing one. For example,
        // a stored city name ending in it is sent as city_name without it.
        if (cityName.contains("市")) {
            cityName = cityName.replace("市", "");
        }
        // This may be null, so request and onClick guard every read of mArgs.
        mArgs = getArguments();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The cache holds the JSON of the last non-empty page fetched. The check below covers the
        // case where nothing was cached yet or the stored text did not parse into a list.
        String cacheJob = (String) PreferenceUtil.INSTANCE.get("cache_job_list", "");
        List<JobBean> list = JSON.parseArray(cacheJob,JobBean.class);
        if(list!=null&&!list.isEmpty()){
            // true marks this as cached data for the base class. Fresh data from getDataList
            // replaces it when it arrives.
            showData(list,true);
        }
    }

    /**
     * Merged into the query after the default keys, so an entry such as city_id or job_type
     * overrides the fragment's own value.
     */
    private Map<String,String> filterParams;

    /**
     * Replaces every entry rather than merging. It does not reload, so the new values apply from
     * the next request.
     */
    public void setArgs(Bundle bundle){
        if(mArgs==null){
            mArgs = new Bundle();
        }
        mArgs.clear();
        mArgs.putAll(bundle);
    }

    public void setFilterParams(Map<String,String> params){
        this.filterParams  = params;
    }

    private BaseAdapter loadDyAdapter(){
        return new JobListAdapter(getContext());

    }


    @Override
    protected BaseAdapter<JobBean> getDataAdapter() {
        return loadDyAdapter();
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The last argument is 10dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new DefaultItemDecoration(0,10, MobileUtil.dpToPx(getContext(),10)));
    }

    @Override
    protected Observable<List<JobBean>> getDataList() {

        // pageNo is the base class field, so the base class owns the paging position.
        return request(pageNo);
    }

    /**
     * The parameter shadows the pageNo field. This lets onEvent fetch any page without moving the
     * list's own paging position.
     */
    private Observable<List<JobBean>> request(int pageNo) {
        String jobType = "near";
        String positionId = "";
        if (mArgs != null) {
            // Defaults to near both when there are no arguments and when the key is missing.
            jobType = mArgs.getString("job_type", "near");
            // Can be null when the key is absent. HashMap accepts a null value for position_id.
            positionId = mArgs.getString("position_id");
        }
        Map<String, String> params = new HashMap<>();
        params.put("job_type", jobType);
        // Sent as a decimal string, so page 2 becomes "2".
        params.put("page_id", pageNo + "");
        params.put("position_id", positionId);
        params.put("city_id", cityId);
        params.put("city_name", cityName);
        if(filterParams!=null){
            params.putAll(filterParams);
        }
        return Api.getInstance().getJobList(params).map(new Function<JobListResponse, List<JobBean>>() {
            @Override
            public List<JobBean> apply(JobListResponse jobListResponse) throws Exception {
                List<JobBean> list = jobListResponse.getList();
                // A missing list becomes an empty one, so subscribers and the isEmpty check below
                // never receive null.
                if (list == null) {

                    list = new ArrayList<>();
                }

                return list;
            }
        }).doOnNext(new Consumer<List<JobBean>>() {
            @Override
            public void accept(List<JobBean> beans) throws Exception {
                // An empty page, such as a request past the last page, leaves the previous cache
                // in place. Loading page 3 replaces the cache with page 3's jobs only.
                if(!beans.isEmpty()){
                    PreferenceUtil.INSTANCE.put(new Pair<String, Object>("cache_job_list", JSON.toJSONString(beans)));
                }
            }
        });
    }

    /**
     * Answers Integer events with the id pairs of that page and leaves the adapter untouched.
     * Errors are only printed, so a failed request posts nothing back.
     */
    @Subscribe
    public void onEvent(Integer pageNo) {
        // Subscribers of the posted list receive it on the main thread.
        request(pageNo).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<JobBean>>() {
            @Override
            public void accept(List<JobBean> data) throws Exception {
                ArrayList<String[]> jobList = new ArrayList<>();
                for (JobBean jobBean : data) {
                    jobList.add(new String[]{jobBean.job_id, jobBean.merchant_id});
                }
                // The list is posted as an ArrayList of two-element arrays: job_id first,
                // merchant_id second.
                EventBus.getDefault().post(jobList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    protected void showData(List<JobBean> data, boolean isCache) {
        super.showData(data, isCache);
        // Restores full window background opacity each time data is shown, including the cached
        // display from initView.
        MobileUtil.setBackgroundAlpha(getContext(), 1f);
    }

    @Override
    public void onClick(View view, JobBean data, int position) {
        ArrayList<String[]> jobList = new ArrayList<>();
        // Pairs are taken from every item loaded into the adapter, not only the current page, so
        // position indexes the same entry in jobList.
        for (JobBean jobBean : adapter.mData) {
            jobList.add(new String[]{jobBean.job_id,jobBean.merchant_id});
        }
        // Still null when mArgs exists but has no position_id.
        String positionId = mArgs != null ? mArgs.getString("position_id") : "";
        // The pager receives the loaded ids, the current page number, the city, the position
        // filter and the tapped index, which serves as its start item.
        ContainerActivity.Companion.goAndContainerFragment(requireContext(),new JobDetailPagerFragment(jobList,true,"job",pageNo,cityId,cityName,positionId,position),null,null);
    }




    @Override
    protected int getPageDataSize() {
        // Reported to the base class as the number of items per page, matching what request asks
        // the server for one page.
        return 10;
    }

    @Override
    protected boolean canRefresh() {
        return true;
    }


    @Override
    protected String getEmptyMsg() {
        return "没有职位";
    }

    @Override
    protected String getEmptyHintMsg() {
        return null;
    }

    @Override
    protected void doEmptyAction() {

    }

    @Override
    protected String getEmptyActionMsg() {
        return null;
    }
}
