/*
 * Hosts the home screen's top bar and two video tabs, and keeps the user's selected job positions.
 * onCreate requests the top positions, appends a management entry with id -1 and merges in any
 * cached selection. A later SelectPositionEvent merges a new selection the same way and saves the
 * result to the cache under dy_select_work. mSelectedJob and mCheckPosition together decide the
 * job title in tvJob and the checked row in the job popup. The view pager and tab layout keep each
 * other in step, while mode changes go out through EventBus and city changes arrive through it.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.AllWorkActivity;
import com.ralvinia.quavorio.adapter.HomeJobSelectAdapter;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.ralvinia.quavorio.bean.TopPositionResp;
import com.ralvinia.quavorio.dy.IntentCityActivity;
import com.ralvinia.quavorio.dy.PersonalIntentionActivity;
import com.ralvinia.quavorio.entity.TabEntity;
import com.ralvinia.quavorio.event.ChangeShowModeEvent;
import com.ralvinia.quavorio.event.CityInfoListEvent;
import com.ralvinia.quavorio.event.SelectPositionEvent;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页基类
 */

public class DyBaseHomeFragment extends BaseFragment {

    /**
     * Views bound by ButterKnife in onCreateView and released in onDestroyView through unbinder.
     */
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.home_tv_position)
    TextView homeTvPosition;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.llBarLayout)
    LinearLayout llBarLayout;
    @BindView(R.id.clbarLayout)
    CoordinatorLayout clbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tabs)
    CommonTabLayout tabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    /**
     * Result of ButterKnife.bind; unbinding it in onDestroyView resets the bound views, which is
     * why updateTitle checks tvJob before writing to it.
     */
    Unbinder unbinder;
    private HomeJobSelectAdapter jobSelectAdapter;
    /**
     * Display mode, toggled between MODE_LIST and MODE_GRID by changeMode and broadcast in
     * ChangeShowModeEvent. It starts at MODE_LIST, which matches the video-mode icon set in setTopBar.
     */
    private int mMode = DyVideoFragment.MODE_LIST;

    /**
     * Index into mSelectedJob of the job shown in tvJob and checked in the popup. It must stay
     * below mSelectedJob.size() whenever the list is non-empty, because updateTitle and
     * undateChooseWork read that index directly.
     */
    private int mCheckPosition = 0;

    /**
     * Tab labels, matched by index to the two fragments built in initTabLayout; getPageTitle
     * indexes this array with pager positions.
     */
    private String[] mTitles = {"推荐", "附近"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Selected positions in display order, normally including the id -1 entry that opens position
     * management; it also serves as the popup's data and is what gets saved to the cache.
     */
    private List<PositionsBean> mSelectedJob = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dy_home_fragment_base, container, false);
        getData();
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initTabLayout();
        intView();
        return view;
    }

    private void intView() {
        setTopBar();
        updateTitle();
    }

    /**
     * For example, ids [5, 7, -1] with cached ids [7, -1, 9] are first cut to [5] and then become
     * [5, 7, -1, 9]; mCheckPosition is not adjusted here.
     */
    private void setSelectedJob() {
        // Entries sharing an id with a cached one are dropped, then cached entries are appended.
        List<PositionsBean> cacheJob = (List<PositionsBean>) mCache.getAsObject("dy_select_work");
        // Without a cached list the entries stay as they are, but the title is still refreshed.
        if (cacheJob != null) {
            for (Iterator<PositionsBean> it = mSelectedJob.iterator(); it.hasNext(); ) {
                PositionsBean bean = it.next();
                for (PositionsBean cacheBean : cacheJob) {
                    if (bean.getPosition_id() == cacheBean.getPosition_id()) {
                        it.remove();
                        break;
                    }
                }
            }
            mSelectedJob.addAll(cacheJob);
        }
        updateTitle();
    }

    private List<PositionsBean> getSelectedPosition() {
        return mSelectedJob;
    }

    //topbar的设计
    private void setTopBar() {

        tvRight.setText("全部");

        ivRight.setImageResource(R.drawable.home_icon_search);
        ivMode.setImageResource(R.drawable.home_icon_video_mode);
    }


    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // Both tabs get a DyVideoFragment told its job type. position_id is added only if
        // mSelectedJob already has entries when this runs, because the bundles are built once and
        // later responses or events do not update them.
        Bundle bundle = new Bundle();
        bundle.putString("job_type", "recommend");
        if (!mSelectedJob.isEmpty()) {
            bundle.putString("position_id", mSelectedJob.get(0).getPosition_id() + "");
        }
        DyVideoFragment mRecommendFragment = DyVideoFragment.newInstance(bundle);

        Bundle lastBundle = new Bundle();
        lastBundle.putString("job_type", "last");
        if (!mSelectedJob.isEmpty()) {
            lastBundle.putString("position_id", mSelectedJob.get(0).getPosition_id() + "");
        }
        DyVideoFragment mLastVisibleFragment = DyVideoFragment.newInstance(lastBundle);

        // Both lists are cleared before refilling, so a second call does not add tabs beyond the
        // two titles.
        mFragments.clear();
        mFragments.add(0, mRecommendFragment);
        mFragments.add(1, mLastVisibleFragment);

        mTabEntities.clear();
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpFragment.setAdapter(pagerAdapter);

        tabs.setTabData(mTabEntities);
        // The tab listener moves the pager and the page listener moves the tab, keeping both on
        // the same index.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpFragment.setCurrentItem(0);
    }


    private void getData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_mode, R.id.iv_right, R.id.tv_right, R.id.tv_job, R.id.home_tv_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mode:
                changeMode();
                break;
            case R.id.iv_right:
                clickRightIv();
                break;
            case R.id.tv_right:
                clickRightTv();
                break;
            case R.id.tv_job:
                // With no positions the popup would be empty, so the tap opens the intention
                // screen instead.
                if (mSelectedJob.isEmpty()) {
                    chooseWork();
                } else {
                    showJobSelectWindow();
                }
                break;
            case R.id.home_tv_position:
                chooseUserPosition();
                break;
        }
    }

    private void chooseWork() {
        startActivity(new Intent(getContext(), PersonalIntentionActivity.class));
    }

    private void showJobSelectWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.select_job_list, null);
        // The popup fills the screen below llBarLayout, takes focus and closes on an outside
        // touch.
        CustomPopWindow allSelectWorkWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(llBarLayout);

        HomeJobSelectAdapter allSelectWorkAdapter = new HomeJobSelectAdapter(getContext());
        allSelectWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PositionsBean bean = allSelectWorkAdapter.getItem(position);
                allSelectWorkWindow.dissmiss();
                // The id -1 entry is the management row added by onCreate and undateChooseWork;
                // tapping it opens the intention screen instead of selecting it.
                if (bean.getPosition_id() == -1) {
                    chooseWork();
                } else {
                    tvJob.setText(bean.getTitle());
                    allSelectWorkAdapter.setItemChecked(position);
                    // Storing the position keeps updateTitle and the next popup on the same job.
                    mCheckPosition = position;
                }
            }
        });
        SwipeRecyclerView rvWork = (SwipeRecyclerView) contentView.findViewById(R.id.rv_work);
        rvWork.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWork.setAdapter(allSelectWorkAdapter);
        // The popup shows mSelectedJob and checks the row at mCheckPosition.
        allSelectWorkAdapter.setNewData(mSelectedJob);
        allSelectWorkAdapter.setItemChecked(mCheckPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited map carries the user id read from shared preferences as user_id.
        map.put("user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
        // Nothing is done on failure or on a success flag other than 1, so mSelectedJob stays as
        // it was.
        OkHttpUtil.post(getActivity(), "http://api.jobs.example/UCenter/get_top_position_dy", map, new OkHttpCallBack.CallBackString() {

            @Override
            public void onResponse(String result) {
                TopPositionResp topPositionResp = JsonUtil.parseJsonToBean(result, TopPositionResp.class);
                if (topPositionResp.getSuccess() == 1) {
                    List<PositionsBean> positionsBeanList = topPositionResp.getList();
                    if (positionsBeanList != null) {
                        // Null entries are removed so the later id comparisons never meet a null
                        // bean.
                        for (Iterator<PositionsBean> it = positionsBeanList.iterator(); it.hasNext(); ) {
                            PositionsBean bean = it.next();
                            if (bean == null) {
                                it.remove();
                            }
                        }
                    }

                    // entry that opens position management
                    PositionsBean copyPosition = new PositionsBean();
                    copyPosition.setPosition_id(-1);
                    copyPosition.setTitle("职位管理");

                    if (positionsBeanList != null && !positionsBeanList.isEmpty()) {
                        mSelectedJob.addAll(positionsBeanList);
                    }
                    // The management entry is appended even when the response has no positions, so
                    // after a successful response the list is never empty.
                    mSelectedJob.add(copyPosition);

                    // Any cached selection replaces entries with the same id, at the end of the list.
                    setSelectedJob();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    private void changeMode() {
        // Any value other than MODE_GRID switches to MODE_GRID.
        if (mMode == DyVideoFragment.MODE_GRID) {
            mMode = DyVideoFragment.MODE_LIST;
            ivMode.setImageResource(R.drawable.home_icon_video_mode);
        } else {
            ivMode.setImageResource(R.drawable.home_icon_mode_list);
            mMode = DyVideoFragment.MODE_GRID;
        }
        EventBus.getDefault().post(new ChangeShowModeEvent(mMode));
    }

    protected void clickRightIv() {
    }

    protected void clickRightTv() {
        startActivity(new Intent(getContext(), AllWorkActivity.class));
    }

    protected void chooseUserPosition() {
        startActivity(new Intent(getContext(), IntentCityActivity.class));
    }


    /**
     * Merges a new position selection. The event's list, with a management entry appended,
     * replaces any entries sharing its ids and goes to the end, and mCheckPosition moves so the
     * same job stays checked. The append changes the event's own list. EventBus calls this on the
     * posting thread, since no thread mode is given.
     */
    @Subscribe
    public void undateChooseWork(SelectPositionEvent event) {
        List<PositionsBean> mSelectList = event.getmSelectList();
        if (mSelectList.isEmpty()) return;

        if (!mSelectList.isEmpty()) {
            PositionsBean positionsBean = new PositionsBean();
            positionsBean.setPosition_id(-1);
            positionsBean.setTitle("职位管理");
            mSelectList.add(positionsBean);
        }

        // The checked job is captured as an object before removals shift the indexes.
        PositionsBean checkedJob = mSelectedJob.isEmpty() ? null : mSelectedJob.get(mCheckPosition);
        // For example, ids [5, 7, -1] with mCheckPosition 1 and a selection [9, 7], which becomes
        // [9, 7, -1], leave [5] and then [5, 9, 7, -1]; id 7 then moves mCheckPosition to 2.
        for (Iterator<PositionsBean> it = mSelectedJob.iterator(); it.hasNext(); ) {
            PositionsBean bean = it.next();
            for (PositionsBean selectBean : mSelectList) {
                if (bean.getPosition_id() == selectBean.getPosition_id()) {
                    it.remove();
                }
            }
        }

        mSelectedJob.addAll(mSelectList);
        if (checkedJob != null) {
            // The checked id is always found, because it was either kept or re-added from the
            // selection entry with the same id.
            for (int i = 0; i < mSelectedJob.size(); i++) {
                if (mSelectedJob.get(i).getPosition_id() == checkedJob.getPosition_id()) {
                    mCheckPosition = i;
                    break;
                }
            }
        }

        // The merged list, including the management entry, replaces the cached one that
        // setSelectedJob reads.
        mCache.remove("dy_select_work");
        mCache.put("dy_select_work", (Serializable) mSelectedJob);
        updateTitle();
    }

    private void updateTitle() {
        // tvJob is null before binding and after unbinding, so a response arriving while no view
        // is bound only updates the list.
        if (tvJob == null) {
            return;
        }
        if (mSelectedJob.isEmpty()) {
            tvJob.setText("选择职位");
        } else {
            tvJob.setText(mSelectedJob.get(mCheckPosition).getTitle());
        }
    }

    @Subscribe
    public void undateSelectCity(CityInfoListEvent event) {
        // A blank city name falls back to a fixed default city label.
        if (!StringUtils.isBlank(event.cityName)) {
            homeTvPosition.setText(event.cityName);
        } else {
            homeTvPosition.setText("北京");
        }
    }

    /**
     * Pager adapter over mFragments; getPageTitle needs mTitles to have an entry for every
     * fragment index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
