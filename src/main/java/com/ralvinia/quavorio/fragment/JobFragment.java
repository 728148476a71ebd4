/*
 * Shows the job home screen: a city label, an ad banner, a profile-completion tip and a tab strip
 * whose pages are job list fragments, one per saved position after a leading "全部" tab. The role
 * flag isDz, read once in onCreate, picks the company or user branch in each place that differs:
 * which positions endpoint loadPosition posts to, which page class addJobFragment builds, and
 * where taps lead. mSelectedJob and fragments are kept index-aligned: addJobFragment reuses
 * existing pages by index and appends new ones, and showTabs' adapter takes its count and titles
 * from mSelectedJob and its pages from fragments. EventBus events carrying a city, a Boolean or a
 * String update the city of the pages or reload the positions.
 */
package com.ralvinia.quavorio.fragment;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.ralvinia.quavorio.bean.TopPositionResp;
import com.ralvinia.quavorio.dy.IntentAreaActivity;
import com.ralvinia.quavorio.dy.IntentCityActivity;
import com.ralvinia.quavorio.event.CityInfoListEvent;
import com.ralvinia.quavorio.kotlin.data.BannerData;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt;
import com.ralvinia.quavorio.kotlin.manager.LocationManager;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.SearchJobActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.WebActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.HelpingHandActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyCompanyInfoActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity;
import com.ralvinia.quavorio.refactory.ui.company.CompanyJobPageFragment;
import com.ralvinia.quavorio.refactory.ui.user.JobDetailActivity;
import com.ralvinia.quavorio.refactory.ui.user.MyJobIntentionActivity;
import com.ralvinia.quavorio.refactory.ui.user.UserJobPageFragment;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.ralvinia.quavorio.utils.ViewUtil;
import com.ralvinia.quavorio.view.MenuFliterPopWindow;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.google.android.material.tabs.TabLayout;
import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.base.ui.view.banner.loader.ImageLoaderInterface;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobFragment extends BaseFragment {
    /**
     * Request code for MyJobIntentionActivity; onActivityResult only reloads when this code comes
     * back together with result code 103.
     */
    private static final int REQUEST_POSITION = 1;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private FontTextView address;
    private Banner banner;
    private FrameLayout noJobView;
    /**
     * Tab models. After any successful load, index 0 is the synthetic "全部" entry and index i
     * matches both the tab at position i and fragments.get(i).
     */
    private ArrayList<PositionsBean> mSelectedJob = new ArrayList<>();
    private MenuFliterPopWindow window;
    /**
     * Both roles are captured once when the fragment object is constructed; loadCompanyJobPosition
     * reads company from here.
     */
    private final RoleData.User user = RoleManager.Companion.getInstance().getUser();
    private final RoleData.Company company = RoleManager.Companion.getInstance().getCompany();
    /**
     * Pages only grow in number: when a reload returns fewer positions, the extra pages stay in
     * this list, but the adapter count comes from mSelectedJob, so they are not shown.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private boolean isDz = false;
    private boolean isUpdateCity = false;
    /**
     * Set only when the company role opens ChoosePositionActivity, so onResume knows to reload;
     * cleared by the company load's response or failure.
     */
    private boolean isClickChoosePosition = false;
    /**
     * Last selected pager index; it picks which mSelectedJob entry the address click and the city
     * event act on.
     */
    private int currentPosition = 0;
    private List<BannerData> bannerList;

    public static JobFragment newInstance() {
        return new JobFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate to receive city, Boolean and String events. It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Read before any view exists and never changed afterwards, so every later branch sees the
        // same role.
        isDz = JobExtentionsKt.isCompanyRole();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_job;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Auto play is stopped when the view goes away; doInitView finds and sets up the banner
        // again for the next view.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void doInitView(View view) {
        super.doInitView(view);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(com.quavorio.netmodule.R.id.pager);
        address = findViewById(R.id.address);
        noJobView = findViewById(R.id.no_job_container);

        // City label precedence: the saved "current_city" preference, then the located city, else
        // the "定位中" placeholder. Example: preference blank, location "X" gives "X"; preference "Y"
        // gives "Y" whatever the location says.
        String currentCityName = (String) PreferenceUtil.INSTANCE.get("current_city", "");
        String cityName = LocationManager.Companion.instance().getCurrentLocation().getCity();
        if (StringUtil.isBlank(currentCityName)) {
            if (StringUtil.isBlank(cityName)) {
                address.setText("定位中");
            } else {
                this.address.setText(cityName);
            }
        } else {
            this.address.setText(currentCityName);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition is tracked for both roles, but only the company role retitles
                // the address with the selected tab's city.
                currentPosition = position;
                if (!isDz) {
                    return;
                }
                // A position beyond mSelectedJob, for instance before the first load, throws and
                // is ignored, leaving the label unchanged.
                try {
                    PositionsBean bean = mSelectedJob.get(position);
                    address.setText(bean.city_name);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initBanner();
    }

    private void initBanner() {
        // Slides change every 3000 ms; style and indicator gravity are passed as the library's raw
        // int constants.
        banner = findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //banner轮播图设置时间
        banner.setDelayTime(3000);
        //设置指示器位置（小点）
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(7);
        setBannerIndicatorSize();
    }

    //设置轮播图指示器的大小 单位为dp
    private void setBannerIndicatorSize() {
        // Writes the Banner's private mIndicatorWidth and mIndicatorHeight fields by reflection.
        // getDeclaredField looks only at the runtime class itself, so if the field is missing
        // there, NoSuchFieldException is just logged and the indicator keeps its default size.
        Class<? extends Banner> bannerClass = banner.getClass();
        try {
            Field mIndicatorWidthField = bannerClass.getDeclaredField("mIndicatorWidth");
            Field mIndicatorHeightField = bannerClass.getDeclaredField("mIndicatorHeight");
            mIndicatorWidthField.setAccessible(true);
            mIndicatorHeightField.setAccessible(true);
            //banner轮播小点设置大小
            mIndicatorWidthField.setInt(banner, DimenUtils.dp2px(10));
            mIndicatorHeightField.setInt(banner, DimenUtils.dp2px(10));
            // Redraws so the 10dp indicator size takes effect.
            banner.invalidate();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    //图片加载器为Glide
    public class GlideImageLoader implements ImageLoaderInterface {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The banner hands each image URL as an Object; it is cast to String, and the view to
            // ImageView, then loaded with a crossfade.
            Glide.with(context).load((String) path).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) imageView);
        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }

    @Override
    protected void doInitData() {
        super.doInitData();
        // Positions, banner and tip load independently; the banner subscription is observed on the
        // main thread and registered with addDisposable.
        loadPosition();
        addDisposable(Api.getInstance().getBanner().observeOn(AndroidSchedulers.mainThread()).subscribe(
                resp -> {
                    // Any success code other than 1, or a network error, collapses the banner
                    // instead of leaving it empty.
                    if (resp.getSuccess() != 1) {
                        bannerInvisiable();
                    } else {
                        bannerList = resp.getList();
                        initBannerData();
                    }
                }, error -> {
                    bannerInvisiable();
                }));
        loadInfoTip();
    }

    private void loadInfoTip() {
        // The tip row opens the company info screen or the resume screen by role. The close button
        // hides it for this view only, and it becomes visible only when the request succeeds and
        // is_show equals "1"; an error hides it.
        View flTips = findViewById(R.id.fl_tips);
        View rlTip = findViewById(R.id.rl_tip);
        TextView tvTip = findViewById(R.id.tv_tip);
        View ivClose = findViewById(R.id.iv_tip_close);
        rlTip.setOnClickListener(v -> {

            if (isDz) {
                Intent intent = new Intent();
                intent.setClass(requireContext(), MyCompanyInfoActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(requireContext(), MyResumeActivity.class);
                startActivity(intent);
            }
        });
        ivClose.setOnClickListener(v -> flTips.setVisibility(View.GONE));
        if (isDz) {
            addDisposable(Api.getInstance().getDefaultApi().getCompanyCompleteInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(dzCompletionInfo -> {
                if (dzCompletionInfo.isSuccess() && "1".equals(dzCompletionInfo.getList().is_show())) {
                    flTips.setVisibility(View.VISIBLE);
                    tvTip.setText(dzCompletionInfo.getList().getComplete_title());
                }
            }, error -> {
                flTips.setVisibility(View.GONE);
                error.printStackTrace();
            }));
        } else {
            addDisposable(Api.getInstance().getDefaultApi().getUserCompleteInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(job -> {
                if (job.isSuccess() && "1".equals(job.getList().is_show())) {
                    flTips.setVisibility(View.VISIBLE);
                    tvTip.setText(job.getList().getComplete_title());
                }
            }, error -> {
                flTips.setVisibility(View.GONE);
                error.printStackTrace();
            }));
        }

    }

    private void bannerInvisiable() {
        // The banner is shrunk to a 1-pixel height but kept VISIBLE, so it still takes a thin
        // strip rather than leaving the layout.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = 1;
        banner.setLayoutParams(params);
        banner.setVisibility(View.VISIBLE);
    }

    private void initBannerData() {
        if (bannerList == null || bannerList.isEmpty()) {
            bannerInvisiable();
            return;
        }
        banner.setVisibility(View.VISIBLE);
        List<String> images = new ArrayList<>();
        List<BannerData> shownBanners = new ArrayList<>();
        // Only entries with a non-blank image are shown, and shownBanners is built in step with
        // images so a click index maps to the right entry. Example: [A with image, B blank, C with
        // image] gives images [A, C], and clicking position 1 opens C.
        for (BannerData data : bannerList) {
            if (StringUtil.isNotBlank(data.getImg())) {
                images.add(data.getImg());
                shownBanners.add(data);
            }
        }
        if (images.isEmpty()) {
            bannerInvisiable();
            return;
        }
        banner.setImages(images);
        // The click position is used as an index into the entries kept above, which line up with
        // the images.
        banner.setOnBannerListener(position -> {
            // Guards on the field rather than the local list.
            if (bannerList == null) {
                return;
            }

            BannerData item = shownBanners.get(position);
            if (item == null) return;
            Intent intent = new Intent();
            String type = item.getType();
            // Dispatch by type: "job" opens the job detail with target_id as job_id, "url" opens
            // the web page, "video" plays a one-item list from index 0, "activity" opens
            // HelpingHandActivity; any other type does nothing.
            if ("job".equals(type)) {
                intent.setClass(getContext(), JobDetailActivity.class);
                intent.putExtra("job_id", item.getTarget_id());
                startActivity(intent);
            } else if ("url".equals(type)) {
                WebActivity.Companion.go(requireContext(), item.getUrl(), "");
            } else if ("video".equals(type)) {
                List<String> items = new ArrayList<>();
                items.add(item.getTarget_id());
                NoRoleVideoPlayActivity.Companion.goWithIds(requireContext(), items, 0, false);
            } else if ("activity".equals(type)) {
                intent.setClass(requireContext(), HelpingHandActivity.class);
                startActivity(intent);
            }
        });
        // Starts auto play once the images and the click listener are in place.
        banner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the company flow sets this flag, so coming back from ChoosePositionActivity
        // triggers one reload; other resumes do not.
        if (isClickChoosePosition) {
            loadPosition();
        }
    }

    @Subscribe
    public void onEventMainThread(Boolean event) {
        // A true event reloads the positions; false is ignored.
        if (event) {
            loadPosition();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On being shown again, a reload happens only while the empty view is visible, which
        // showNoJobView sets after a company load without success.
        if (!hidden && noJobView != null && noJobView.getVisibility() == View.VISIBLE) {
            loadPosition();
        }
    }

    @Override
    protected void doInitListener() {
        super.doInitListener();
        this.address.setOnClickListener(v -> {
            // The role is checked again here. The company role opens the area picker prefilled
            // with the current tab's city; the bounds check returns early while mSelectedJob is
            // still empty before the first load.
            if (JobExtentionsKt.isCompanyRole()) {
                if (currentPosition >= mSelectedJob.size()) {
                    return;
                }
                PositionsBean bean = mSelectedJob.get(currentPosition);
                Intent intent = new Intent(requireContext(), IntentAreaActivity.class);
                intent.putExtra("select_city_name", bean.city_name);
                intent.putExtra("select_city_id", bean.city_id);
                startActivity(intent);
            } else {
                startActivity(new Intent(getContext(), IntentCityActivity.class));
            }
        });
        // These views route their taps to onClick below.
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.menu).setOnClickListener(this);
        findViewById(R.id.bar).setOnClickListener(this);
        findViewById(R.id.search_job).setOnClickListener(this);
    }

    @Subscribe
    public void undateSelectCity(CityInfoListEvent event) {
        // A blank city name skips the label and the current tab's bean, but the loop below still
        // pushes the event's city id and name to every page.
        if (!StringUtils.isBlank(event.cityName)) {
            address.setText(event.cityName);
            //用当前选中的城市修改mSelectedJob的城市字段
            if (currentPosition < mSelectedJob.size()) {
                mSelectedJob.get(currentPosition).city_name = event.cityName;
                mSelectedJob.get(currentPosition).city_id = event.cityId;
            }
        }
        if (fragments == null) return;
        Fragment userJobPageFragment;
        // Every page gets the new city; only pages already added refresh now, and the others use
        // the stored city on their first load.
        for (Fragment fragment : fragments) {
            if (fragment instanceof UserJobPageFragment) {
                userJobPageFragment = fragment;
                ((UserJobPageFragment) userJobPageFragment).setCityId(event.cityId);
                ((UserJobPageFragment) userJobPageFragment).setCityName(event.cityName);
                if (fragment.isAdded()) {
                    ((UserJobPageFragment) userJobPageFragment).doRefresh();
                }
            } else if (fragment instanceof CompanyJobPageFragment) {
                Fragment page = fragment;
                ((CompanyJobPageFragment) page).setCityId(event.cityId);
                ((CompanyJobPageFragment) page).setCityName(event.cityName);
                if (page.isAdded()) {
                    ((CompanyJobPageFragment) page).doRefresh();
                }
            }
        }
    }

    private void loadPosition() {
        // isDz chooses the endpoint and also decides whether a failed answer shows the empty view
        // (company only).
        if (isDz) {
            loadCompanyJobPosition();
        } else {
            loadUserJobPosition();
        }

    }

    private void loadCompanyJobPosition() {
        // Uses the request map inherited from the base fragment; the key is overwritten on each
        // call, so repeated loads send the current company id.
        map.put("company_id", company.getCompany_id());
        OkHttpUtil.post(getActivity(), "http://api.app.example/UCenter/get_top_position_dz", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                TopPositionResp resp = JsonUtil.parseJsonToBean(result, TopPositionResp.class);
                // On success: the empty view is hidden, null entries are dropped, mSelectedJob is
                // rebuilt with "全部" first carrying the server's city_info, then the pages and tabs
                // are synced. Any other code shows the empty view.
                if (resp.getSuccess() == 1) {
                    noJobView.setVisibility(View.GONE);
                    List<PositionsBean> list = resp.getList();
                    for (Iterator<PositionsBean> iterator = list.iterator(); iterator.hasNext(); ) {
                        PositionsBean value = iterator.next();
                        if (value == null) {
                            iterator.remove();
                        }
                    }
                    mSelectedJob.clear();

                    PositionsBean all = new PositionsBean();
                    all.setTitle("全部");
                    if (isDz) {
                        all.city_id = resp.city_info.city_id;
                        all.city_name = resp.city_info.title;
                        address.setText(resp.city_info.title);
                    }
                    mSelectedJob.add(all);
                    // A page for every tab, "全部" included, even when the server returned no position.
                    if (list != null && !list.isEmpty()) {
                        mSelectedJob.addAll(list);
                    }
                    // The size passed equals mSelectedJob.size(), so fragments ends up with at
                    // least one page per tab.
                    addJobFragment(mSelectedJob.size());
                    showTabs();
                } else {
                    showNoJobView();
                }
                // Cleared on every response, so only the next return from ChoosePositionActivity
                // reloads again.
                isClickChoosePosition = false;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                isClickChoosePosition = false;
            }
        });
    }

    /**
     * Indices below the previous page count reuse the existing page, update its position and city,
     * and refresh it if it is added; higher indices get a new page of the role's class. Example: 3
     * pages and size 5 reuse indices 0 to 2 and create 3 and 4 (lastSize - 1 < i is the same as i
     * >= lastSize).
     */
    private void addJobFragment(int size) {
        int lastSize = fragments.size();
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();
            String position_id = String.valueOf(mSelectedJob.get(i).getPosition_id());
            bundle.putString("position_id", position_id);

            if (isDz) {
                bundle.putString("job_type", "recommend");
            } else {
                bundle.putString("job_type", "near");
            }

            Fragment page;
            if (lastSize - 1 < i) {
                if (isDz) {
                    page = new CompanyJobPageFragment();
                    ((CompanyJobPageFragment) page).setCityId(mSelectedJob.get(i).city_id);
                    ((CompanyJobPageFragment) page).setCityName(mSelectedJob.get(i).city_name);
                    ((CompanyJobPageFragment) page).setPositionId(position_id);
                } else {
                    page = new UserJobPageFragment();
                    // The "全部" entry built by loadUserJobPosition has no city, so these null
                    // checks leave the page's own defaults in place.
                    if (mSelectedJob.get(i).city_id != null) {
                        ((UserJobPageFragment) page).setCityId(mSelectedJob.get(i).city_id);
                    }
                    if (mSelectedJob.get(i).city_name != null) {
                        ((UserJobPageFragment) page).setCityName(mSelectedJob.get(i).city_name);
                    }
                    ((UserJobPageFragment) page).setPositionId(position_id);
                }

                fragments.add(page);
            } else {
                page = fragments.get(i);

                if (page instanceof UserJobPageFragment) {
                    ((UserJobPageFragment) page).setPositionId(position_id);
                    if (mSelectedJob.get(i).city_id != null) {
                        ((UserJobPageFragment) page).setCityId(mSelectedJob.get(i).city_id);
                    }
                    if (mSelectedJob.get(i).city_name != null) {
                        ((UserJobPageFragment) page).setCityName(mSelectedJob.get(i).city_name);
                    }
                    if (page.isAdded()) {
                        ((UserJobPageFragment) page).doRefresh();
                    }
                } else if (page instanceof CompanyJobPageFragment) {
                    ((CompanyJobPageFragment) page).setPositionId(position_id);
                    ((CompanyJobPageFragment) page).setCityId(mSelectedJob.get(i).city_id);
                    ((CompanyJobPageFragment) page).setCityName(mSelectedJob.get(i).city_name);
                    if (page.isAdded()) {
                        ((CompanyJobPageFragment) page).doRefresh();
                    }
                }
            }
        }
    }

    private void showNoJobView() {
        // The child fragment is added only when the view turns visible, so repeated failures while
        // it is already shown do not add it again; commitAllowingStateLoss allows the commit even
        // after the state has been saved.
        if (noJobView.getVisibility() != View.VISIBLE) {
            noJobView.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.no_job_container, PostNoJobFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }

    private void loadUserJobPosition() {
        // Reads the user from RoleManager at call time. A failed or unsuccessful user load leaves
        // the current tabs untouched and shows no empty view.
        map.put("user_id", RoleManager.Companion.getInstance().getUser().getUser_id());
        OkHttpUtil.post(getActivity(), "http://api.app.example/UCenter/get_top_position_dy", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                TopPositionResp resp = JsonUtil.parseJsonToBean(result, TopPositionResp.class);
                if (resp.getSuccess() == 1) {
                    List<PositionsBean> list = resp.getList();
                    // Same steps as the company load, except the "全部" entry gets no city and the
                    // address label is not touched.
                    for (Iterator<PositionsBean> iterator = list.iterator(); iterator.hasNext(); ) {
                        PositionsBean value = iterator.next();
                        if (value == null) {
                            iterator.remove();
                        }
                    }
                    mSelectedJob.clear();

                    PositionsBean all = new PositionsBean();
                    all.setTitle("全部");
                    mSelectedJob.add(all);
                    if (list != null && !list.isEmpty()) {
                        mSelectedJob.addAll(list);
                    }
                    addJobFragment(mSelectedJob.size());
                    showTabs();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    private void showTabs() {
        // The adapter is created once; later calls only notify it. It needs fragments to hold at
        // least mSelectedJob.size() pages, which addJobFragment ensures before each call.
        noJobView.setVisibility(View.GONE);
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager
                    ()) {
                @Override
                public Fragment getItem(final int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return mSelectedJob.size();
                }

                @Override
                public CharSequence getPageTitle(final int position) {
                    return mSelectedJob.get(position).getTitle();
                }
            };
            viewPager.setAdapter(pagerAdapter);
        }
        // Rebuilds the tabs from the adapter titles each time, after which the indicator width is
        // adjusted.
        tabLayout.setupWithViewPager(viewPager);
        ViewUtil.setIndicatorWidth(tabLayout);
        pagerAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void tabChanged(String event) {
        // Any String event reloads, whatever its text.
        loadPosition();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add:
                Intent intent = new Intent();
                // The company role reloads through the onResume flag, the user role through
                // onActivityResult with REQUEST_POSITION.
                if (isDz) {
                    isClickChoosePosition = true;
                    intent.setClass(getContext(), ChoosePositionActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getContext(), MyJobIntentionActivity.class);
                    startActivityForResult(intent, REQUEST_POSITION);
                }
                break;
            case R.id.menu:
                // The filter popup is created once; its listener stores the chosen params and
                // pushes them to every page.
                if (window == null) {
                    window = new MenuFliterPopWindow(getContext());
                    window.setListener(params -> {
                        filterParams = params;
                        refreshList();
                    });
                }
                // Drops down under the bar view.
                window.showAsDropDown(findViewById(R.id.bar));
                break;
            //搜索职位
            case R.id.search_job:
                Intent searchIntent = new Intent(getContext(), SearchJobActivity.class);
                // Search starts with an empty position_id.
                searchIntent.putExtra("position_id", "");
                startActivity(searchIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Latest filters from the popup, applied to every page by refreshList.
     */
    private Map<String, String> filterParams = new HashMap<>();

    private void refreshList() {
        // Each page is cast to the role's class; addJobFragment builds pages by the same isDz, so
        // the cast matches.
        for (Fragment fragment : fragments) {
            if (isDz) {
                ((CompanyJobPageFragment) fragment).setFilterParams(filterParams);
                if (fragment.isAdded()) ((CompanyJobPageFragment) fragment).doRefresh();
            } else {
                ((UserJobPageFragment) fragment).setFilterParams(filterParams);
                // A page not yet added loads with the filters when it is created.
                if (fragment.isAdded()) ((UserJobPageFragment) fragment).doRefresh();
            }
        }
    }

    private void sendHover(final float x, final float y, final int diff) {
        // Waits 500 ms on a background thread, then sends a synthetic swipe from (x, y) upward:
        // moves to y minus 3, 6 and 9 times diff, then releases. Example: x 100, y 500, diff 20
        // moves to 440, 380 and 320 and lifts at 320. sendPointerSync cannot run on the main
        // thread, hence the new thread.
        new Thread(() -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 模拟手指按压，起始X,Y点坐标
            Instrumentation inst = new Instrumentation();
            inst.sendPointerSync(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    x,
                    y,
                    0));
            // 手指按着时，Y坐标逐渐减小
            inst.sendPointerSync(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE,
                    x,
                    y,
                    0));
            inst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis() + 20,
                    MotionEvent.ACTION_MOVE,
                    x,
                    y - 3 * diff,
                    0));

            inst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis() + 35,
                    MotionEvent.ACTION_MOVE,
                    x,
                    y - 6 * diff,
                    0));

            inst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis() + 50,
                    MotionEvent.ACTION_MOVE,
                    x,
                    y - 9 * diff,
                    0));
            //手指松开
            inst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis() + 60,
                    MotionEvent.ACTION_UP,
                    x,
                    y - 9 * diff,
                    0));
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MyJobIntentionActivity answers 103 once the intention is saved.
        if (resultCode == 103 && requestCode == REQUEST_POSITION) {
            // Any other request or result code is ignored.
            loadPosition();
        }
    }

    private void reloadPosition(Intent data) {
        // Expects a Serializable "position" extra holding a list of PositionListItem;
        // Integer.valueOf throws NumberFormatException on a non-numeric position_id.
        ArrayList<PositionListItem> list = (ArrayList<PositionListItem>) data.getExtras().getSerializable("position");
        if (list == null || list.isEmpty()) {
            return;
        }
        for (PositionListItem item : list) {
            PositionsBean position = new PositionsBean();
            position.setTitle(item.title);
            position.setPosition_id(Integer.valueOf(item.position_id));
        }
    }
}
