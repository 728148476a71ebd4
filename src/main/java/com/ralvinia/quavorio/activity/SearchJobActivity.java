/*
 * Runs a search screen for jobs or people. On start, the keyword request from requestOnStart
 * returns the same list type that showData takes, and showData lays the keywords out as tappable
 * grid cells. The back button either closes the screen or runs a search, depending on whether the
 * search field has focus. doSearch picks a user search or a company search based on the current
 * role, and fills the same RecyclerView with the matching adapter. EventBus registration in
 * onCreate and unregistration in onDestroy bracket the period in which city-picker events can
 * update the address label.
 */
package com.ralvinia.quavorio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.adapter.JobListAdapter;
import com.ralvinia.quavorio.adapter.UserListAdapter;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.HttpError;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.JobBean;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.bean.SearchKeyWordBean;
import com.ralvinia.quavorio.dy.IntentCityActivity;
import com.ralvinia.quavorio.dy.JobDetailActivityNewFirst;
import com.ralvinia.quavorio.dz.DzPersonInfoActivity;
import com.ralvinia.quavorio.event.CityInfoListEvent;
import com.ralvinia.quavorio.utils.RoleManager;
import com.ralvinia.quavorio.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.MobileUtil;
import com.peldavik.base.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchJobActivity extends MyBaseActivity<List<SearchKeyWordBean>> {
    /**
     * Written only by the focus listener on edit_search and read by the back button's click
     * handler.
     */
    private int backShouldGo = 0;//0返回1搜索
    private FontEditText edit_search;
    private FontTextView back;

    @Override
    protected Observable<JobResponse<List<SearchKeyWordBean>>> requestOnStart() {
        // Returns hot search keywords, typed to match the list that showData receives.
        return Api.getInstance().getHotSearchKeyWord();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration undateSelectCity would never receive CityInfoListEvent; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // initListener dereferences both fields, so they must be assigned before listeners are
        // attached.
        edit_search = findViewById(R.id.edit_search);
        back = findViewById(R.id.back);

    }


    @Override
    protected void initData() {
        super.initData();


    }


    @Override
    protected void initListener() {
        super.initListener();
        // The city picker's answer comes back through EventBus into undateSelectCity, not through
        // an activity result.
        findViewById(R.id.address).setOnClickListener(v -> startActivity(new Intent(this, IntentCityActivity.class)));
        // Gaining focus turns the back button into a search button; losing focus turns it back
        // into a close button.
        edit_search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                backShouldGo = 1;
                back.setText("搜索");
            } else {
                backShouldGo = 0;
                back.setText("返回");
            }
        });
        back.setOnClickListener(v -> {
            if (backShouldGo == 0) {
                finish();
            } else if (backShouldGo == 1) {//执行搜索
                // The text is trimmed, so an all-space query is sent as an empty string.
                doSearch(edit_search.getText().toString().trim());
            }
        });
    }

    private void doSearch(String searchKey) {
        // Users for whom isDz holds search users, and the results come back as
        // DzRecommendVideoResp list items; everyone else searches companies and gets JobBean
        // items. Both requests ask for page 1 with two empty filter strings. Results are observed
        // on the main thread because the handlers touch views, and addDisposable keeps the
        // subscription tied to the activity.
        addDisposable(RoleManager.getInstance().isDz() ?
                Api.getInstance().searchUserList(searchKey, "", "", 1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dzRecommendVideoResp -> {
                            // Only getSuccess() equal to 1 counts as success; any other value
                            // shows the server message, while transport failures go to
                            // NetErrorAction.
                            if (dzRecommendVideoResp.getSuccess() == 1) {
                                showSearchUserLayout(dzRecommendVideoResp.getList());
                            } else {
                                showError(new HttpError(dzRecommendVideoResp.getMsg()));
                            }
                        }, new NetErrorAction(this::showError))
                :
                Api.getInstance().searchCompanyList(searchKey, "", "", 1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dzRecommendVideoResp -> {
                            if (dzRecommendVideoResp.getSuccess() == 1) {
                                showSearchLayout(dzRecommendVideoResp.getList());
                            } else {
                                showError(new HttpError(dzRecommendVideoResp.getMsg()));
                            }
                        }, new NetErrorAction(this::showError))
        );

    }

    private void showSearchLayout(List<JobBean> list) {
        // After showing the error the method carries on, so an empty adapter still replaces any
        // earlier results.
        if (list.isEmpty()) {
            showError(new HttpError("没有职位"));
        }
        RecyclerView searchList = findViewById(R.id.list);
        // A fresh layout manager and adapter are set on every search, replacing whatever the list
        // showed before.
        searchList.setLayoutManager(new LinearLayoutManager(this));
        // The same RecyclerView is reused by both result layouts, so without this check each
        // search would add another divider and the spacing would grow.
        if (searchList.getItemDecorationCount() == 0) {
            searchList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#F2F2F2"), 10, MobileUtil.dpToPx(Util.getContext(), 10)));
        }
        JobListAdapter jobListAdapter = new JobListAdapter(this);
        jobListAdapter.setData(list);
        jobListAdapter.setItemClickListener((view, data, position) -> {
            Intent intent = new Intent(this, JobDetailActivityNewFirst.class);
            // Both identifiers go to the detail screen under these extra keys.
            intent.putExtra("job_id", data.job_id);
            intent.putExtra("merchant_id", data.merchant_id);
            startActivity(intent);

        });
        searchList.setAdapter(jobListAdapter);
    }

    private void showSearchUserLayout(List<DzRecommendVideoResp.ListBean> list) {
        if (list.isEmpty()) {
            showError(new HttpError("没有职位"));
        }
        RecyclerView searchList = findViewById(R.id.list);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        if (searchList.getItemDecorationCount() == 0) {
            searchList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#F2F2F2"), 10, MobileUtil.dpToPx(Util.getContext(), 10)));
        }
        UserListAdapter userListAdapter = new UserListAdapter(this);
        userListAdapter.setData(list);
        userListAdapter.setItemClickListener((view, data, position) -> {
            View view1 = view;
            // The tapped row's position relative to its parent is sent as px and py alongside the
            // avatar URL.
            float x = view1.getX();
            float y = view1.getY();
            Intent intent = new Intent(this, DzPersonInfoActivity.class);
            intent.putExtra("img_url", data.getAvatar());//头像
            intent.putExtra("px", x);
            intent.putExtra("py", y);
            intent.putExtra("name", data.getFull_name());//姓名
            intent.putExtra("user_id", data.getUser_id());//用户id
            // A person reached from search has no job context, so job_id is sent as an empty
            // string.
            intent.putExtra("job_id", "");
            startActivity(intent);
        });
        searchList.setAdapter(userListAdapter);

    }

    @Override
    protected void showData(List<SearchKeyWordBean> data) {
        super.showData(data);
        RecyclerView hot = findViewById(R.id.hot);
        // Keywords are laid out four per row.
        hot.setLayoutManager(new GridLayoutManager(this, 4));
        BaseAdapter<SearchKeyWordBean> hotAdapter = new BaseAdapter<SearchKeyWordBean>(this, R.layout.item_hot_search_key) {
            @Override
            protected void onBindData(BaseHolder holder, SearchKeyWordBean data, int position) {
                FontTextView key = holder.getView(R.id.key);
                key.setText(data.getTitle());
            }
        };
        hotAdapter.setData(data);
        // Tapping a keyword searches its title directly, without putting it in the search field or
        // changing backShouldGo.
        hotAdapter.setItemClickListener((view, data1, position) -> doSearch(data1.getTitle()));
        hot.setAdapter(hotAdapter);
    }

    @Subscribe
    public void undateSelectCity(CityInfoListEvent listEvent) {
        // A blank or missing city name leaves the label on a fixed default instead of clearing it.
        if (!StringUtils.isBlank(listEvent.cityName)) {
            FontTextView address = findViewById(R.id.address);
            address.setText(listEvent.cityName);
        } else {
            ((FontTextView) findViewById(R.id.address)).setText("北京");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so no city events are delivered
        // after the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_job_activity;
    }
}
