/*
 * Home screen that hosts two DzVideoFragment pages (job_type "recommend" and "last") in a
 * ViewPager kept in step with a CommonTabLayout, under a job-title selector. onCreate posts
 * company_id to a top-position endpoint; on success it fills mSelectedJob with the returned
 * positions plus a placeholder entry with id -1, merges a cached selection and shows the main
 * layout. On a failure status it shows an example-video card carousel and wires the post-job
 * button. mSelectedJob and mCheckPosition are shared by the title, the pop-up selector and the
 * SelectPositionEvent subscriber, which merges new positions and writes the list back to the
 * cache. The mode icon toggles list and grid and broadcasts a ChangeShowModeEvent.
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.adapter.HomeJobSelectAdapter;
import com.ralvinia.quavorio.adapter.NewImpressAdapter;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.ralvinia.quavorio.bean.TopPositionResp;
import com.ralvinia.quavorio.bean.VideoExampleResp;
import com.ralvinia.quavorio.dy.IntentCityActivity;
import com.ralvinia.quavorio.entity.TabEntity;
import com.ralvinia.quavorio.event.ChangeShowModeEvent;
import com.ralvinia.quavorio.event.CityInfoListEvent;
import com.ralvinia.quavorio.event.SelectPositionEvent;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.ralvinia.quavorio.view.SwipeCardLayoutManager;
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
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DzBaseHomeFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tabs)
    CommonTabLayout tabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_post_job)
    TextView tvPostJob;
    @BindView(R.id.clbarLayout)
    CoordinatorLayout clbarLayout;
    @BindView(R.id.home_tv_position)
    TextView homeTvPosition;
    @BindView(R.id.llBarLayout)
    LinearLayout llBarLayout;
    @BindView(R.id.ll_example_info)
    LinearLayout llExampleInfo;

    /**
     * Starts at MODE_LIST, matching the video-mode icon set in setTopBar.
     */
    private int mMode = DzVideoFragment.MODE_LIST;
    /**
     * Order matches mFragments: index 0 is the recommend page and 1 the last page; both the tab
     * entities and the page titles are built from this array.
     */
    private String[] mTitles = {"推荐", "附近"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private HomeJobSelectAdapter jobSelectAdapter;
    /**
     * Index into mSelectedJob; updateTitle reads it whenever the list is non-empty, so it must
     * stay below the list size.
     */
    private int mCheckPosition = 0;//当前选择的工作

    private ArrayList<String> arrayList = new ArrayList<>();
    private List<PositionsBean> mSelectedJob = new ArrayList<>();
    private NewImpressAdapter newImpressAdapter;

    public DzBaseHomeFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dz_home_fragment_base, container, false);
        getData();
        // Binding must come before initTabLayout and intView, which use the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        // Matched by the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber.
        EventBus.getDefault().register(this);
        initTabLayout();
        intView();
        return inflate;
    }

    private void intView() {
        setTopBar();
    }

    /**
     * Example: mSelectedJob ids [3, 5, -1] with cached ids [5, 7] gives [3, -1, 5, 7].
     */
    private void setSelectedJob() {
        // Read from the same cache key that undateChooseWork writes.
        List<PositionsBean> asObject = (List<PositionsBean>) mCache.getAsObject("dz_select_work");
        if (asObject != null) {
            Iterator<PositionsBean> iterator = mSelectedJob.iterator();
            while (iterator.hasNext()) {
                PositionsBean next = iterator.next();
                for (PositionsBean cached : asObject) {
                    if (next.getPosition_id() == cached.getPosition_id()) {
                        // The break removes each outer entry at most once, which keeps
                        // iterator.remove valid.
                        iterator.remove();
                        break;
                    }
                }
            }
            mSelectedJob.addAll(asObject);
        }
        updateTitle();
    }

    private void updateTitle() {
        if (mSelectedJob.isEmpty()) {
            tvJob.setText("选择职位");
        } else {
            tvJob.setText(mSelectedJob.get(mCheckPosition).getTitle());
        }
    }

    private List<PositionsBean> getSelectedPosition() {
        return mSelectedJob;
    }

    private void setTopBar() {
        tvRight.setText("全部");
        // The text is set but the view is hidden, so the tv_right click is not reachable from this
        // layout state.
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.home_icon_add_job);
        ivMode.setImageResource(R.drawable.home_icon_video_mode);
    }

    private void initTabLayout() {
        mFragments.clear();
        mTabEntities.clear();
        Bundle bundle1 = new Bundle();
        bundle1.putString("job_type", "recommend");//推荐
        DzVideoFragment recommendFragment = DzVideoFragment.newInstance(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("job_type", "last");//附近
        DzVideoFragment lastFragment = DzVideoFragment.newInstance(bundle2);
        // Explicit indexes keep fragment order aligned with mTitles.
        mFragments.add(0, recommendFragment);
        mFragments.add(1, lastFragment);
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }

        // The child fragment manager nests the pages under this fragment's lifecycle.
        vpFragment.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        tabs.setTabData(mTabEntities);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab listener moves the pager and the page listener moves the tab, keeping
                // both in sync whichever one the user touches.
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
            public void onPageSelected(int i) {
                tabs.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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

    @OnClick({R.id.tv_job, R.id.iv_right, R.id.tv_right, R.id.iv_mode, R.id.home_tv_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tv_position: {
                chooseUserPosition();
                break;
            }
            case R.id.tv_job: {
                // With no jobs the title opens AllWorkActivity to pick some; otherwise it shows
                // the pop-up selector.
                if (mSelectedJob.isEmpty()) {
                    startActivity(new Intent(getContext(), AllWorkActivity.class));
                } else {
                    showJobSelectWindow();
                }
                break;
            }
            case R.id.iv_right: {
                clickRightIv();
                break;
            }
            case R.id.iv_mode: {
                changeMode();
                break;
            }
            case R.id.tv_right: {
                clickRightTv();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map.put("company_id", SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
        String url = "http://server.example/UCenter/get_top_position_dz";
        OkHttpUtil.post(getActivity(), url, map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String s) {
                // The reply can arrive after onDestroyView has unbound the views, which leaves
                // them null; returning early avoids touching them.
                if (clbarLayout == null) {
                    return;
                }
                TopPositionResp topPositionResp = JsonUtil.parseJsonToBean(s, TopPositionResp.class);
                if (topPositionResp.getSuccess() == 1) {
                    clbarLayout.setVisibility(View.VISIBLE);
                    llExampleInfo.setVisibility(View.GONE);
                    mSelectedJob.clear();
                    List<PositionsBean> list = topPositionResp.getList();
                    // The id -1 placeholder is always appended last, so after a successful reply
                    // mSelectedJob has at least one entry and updateTitle shows a title.
                    PositionsBean positionsBean2 = new PositionsBean();
                    positionsBean2.setPosition_id(-1);
                    positionsBean2.setTitle("职位管理");
                    if (list == null || list.isEmpty()) {
                        mSelectedJob.add(positionsBean2);
                    } else {
                        mSelectedJob.addAll(list);
                        mSelectedJob.add(positionsBean2);
                    }
                    // A cached selection under "dz_select_work" replaces entries with the same id
                    // and is appended after them before the title is refreshed.
                    setSelectedJob();
                } else {
                    llExampleInfo.setVisibility(View.VISIBLE);
                    clbarLayout.setVisibility(View.GONE);
                    // This local map shadows the field map that is used for the first request.
                    final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("type_work", "dy");
                    OkHttpUtil.post(getActivity(), "http://server.example//User/video_example", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String s) {
                            if (recyclerView == null) {
                                return;
                            }
                            VideoExampleResp newImpressResp = JsonUtil.parseJsonToBean(s, VideoExampleResp.class);
                            // Example with a 1080 px screen at density 3: 40 dp is 120 px and 20
                            // dp is 60 px, so (270 - 120) / 2 + 60 = 135 px of padding on each
                            // side, using integer division.
                            int cardWidth = (CommonUtil.getScreenWidth(getActivity()) / 4 - CommonUtil.dip2px(getActivity(), 40)) / 2 + CommonUtil.dip2px(getActivity(), 20);
                            recyclerView.setPadding(cardWidth, 0, cardWidth, 0);
                            // The snap helper stops each fling on a single card.
                            new PagerSnapHelper().attachToRecyclerView(recyclerView);
                            newImpressAdapter = new NewImpressAdapter(getContext());
                            newImpressAdapter.setData(newImpressResp.getList());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(new SwipeCardLayoutManager(getContext()));
                            // Scrolls toward position 1 with no RecyclerView.State, before the
                            // adapter is set.
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, 1);
                            recyclerView.setAdapter(newImpressAdapter);

                            // The post-job button is wired whether the example request succeeds or
                            // fails.
                            setPostJobClick();
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {
                            if (tvPostJob == null) {
                                return;
                            }
                            setPostJobClick();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Opens ChoosePositionActivity with a "from" extra so that screen can tell where it was
     * launched from.
     */
    private void setPostJobClick() {
        tvPostJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),
                        ChoosePositionActivity.class);
                intent.putExtra("from", "company_info_activity");
                startActivity(intent);
            }
        });
    }

    private void showJobSelectWindow() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.select_job_list, null);
        // Full-screen, focusable and dismissable by outside touch, anchored below llBarLayout.
        final CustomPopWindow allSelectWorkWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(inflate)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(llBarLayout);
        final HomeJobSelectAdapter homeJobSelectAdapter = new HomeJobSelectAdapter(getContext());
        homeJobSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick updates the title, the checked row and mCheckPosition before closing the
                // window; "dissmiss" is the library's own method name.
                PositionsBean item = homeJobSelectAdapter.getItem(position);
                tvJob.setText(item.getTitle());
                homeJobSelectAdapter.setItemChecked(position);
                mCheckPosition = position;
                allSelectWorkWindow.dissmiss();
            }
        });
        SwipeRecyclerView rvWork = inflate.findViewById(R.id.rv_work);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvWork.setLayoutManager(layoutManager);
        rvWork.setAdapter(homeJobSelectAdapter);
        homeJobSelectAdapter.setNewData(mSelectedJob);
        // Marked after the data is set, so the checked row exists when it is flagged.
        homeJobSelectAdapter.setItemChecked(mCheckPosition);
    }

    private void changeMode() {
        // Toggles between the two mode values: MODE_LIST pairs with the video-mode icon and MODE_GRID with
        // the list icon. Any value other than MODE_GRID switches to MODE_GRID.
        if (mMode == DzVideoFragment.MODE_GRID) {
            mMode = DzVideoFragment.MODE_LIST;
            ivMode.setImageResource(R.drawable.home_icon_video_mode);
        } else {
            ivMode.setImageResource(R.drawable.home_icon_mode_list);
            mMode = DzVideoFragment.MODE_GRID;
        }
        EventBus.getDefault().post(new ChangeShowModeEvent(mMode));
    }

    protected void clickRightTv() {
    }

    /**
     * Protected hooks that a subclass can override to change the top-bar actions.
     */
    protected void clickRightIv() {
        startActivity(new Intent(getContext(), AllWorkActivity.class));
    }

    //选择城市
    protected void chooseUserPosition() {
        startActivity(new Intent(getContext(), IntentCityActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void undateChooseWork(SelectPositionEvent event) {
        // Returns at once on an empty event list, so the placeholder is added only to a non-empty
        // one.
        List<PositionsBean> mSelectList = event.getmSelectList();
        if (mSelectList.isEmpty()) {
            return;
        }
        if (!mSelectList.isEmpty()) {
            PositionsBean positionsBean2 = new PositionsBean();
            positionsBean2.setPosition_id(-1);
            positionsBean2.setTitle("职位管理");
            // The placeholder is appended to the event's own list.
            mSelectList.add(positionsBean2);
        }
        // The checked entry is captured before the list is rewritten, so its id can be found again
        // afterwards.
        PositionsBean checked = mSelectedJob.isEmpty() ? null : mSelectedJob.get(mCheckPosition);
        Iterator<PositionsBean> iterator = mSelectedJob.iterator();
        while (iterator.hasNext()) {
            PositionsBean next = iterator.next();
            for (PositionsBean positionsBean : mSelectList) {
                if (next.getPosition_id() == positionsBean.getPosition_id()) {
                    iterator.remove();
                }
            }
        }
        mSelectedJob.addAll(mSelectList);
        // Falls back to 0 if the previously checked id is no longer present.
        mCheckPosition = 0;
        if (checked != null) {
            for (int i = 0; i < mSelectedJob.size(); i++) {
                if (mSelectedJob.get(i).getPosition_id() == checked.getPosition_id()) {
                    mCheckPosition = i;
                    break;
                }
            }
        }
        mCache.remove("dz_select_work");
        // The merged list replaces the cached one, so a later setSelectedJob merges it back in.
        mCache.put("dz_select_work", (Serializable) mSelectedJob);
        updateTitle();
    }


    //选择城市
    @Subscribe
    public void undateSelectCity(CityInfoListEvent cityInfoListEvent) {
        // A blank city name falls back to a fixed default city label.
        if (!StringUtils.isBlank(cityInfoListEvent.cityName)) {
            homeTvPosition.setText(cityInfoListEvent.cityName);
        } else {
            homeTvPosition.setText("北京");
        }
    }


    /**
     * Reads mFragments and mTitles directly; FragmentPagerAdapter calls getItem only for pages it
     * has not yet created.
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
            // mTitles must be at least as long as mFragments, or this throws for the extra pages.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
