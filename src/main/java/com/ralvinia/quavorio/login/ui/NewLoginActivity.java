/*
 * The entry screen for signing in. On creation it opens the one-key login auth page with a custom
 * theme. When that page reports success, its token is exchanged through Api.loginShanyan, and a
 * successful login stores user and company roles, then moves to ChooseRoleActivity. The screen
 * also hosts register and login fragments in a ViewPager tied to a TabLayout. A "trap" view is
 * moved under the selected tab using x offsets computed once the tabs are laid out. initData wipes
 * preferences and local tables, logs out of IM and requests a location.
 */
package com.ralvinia.quavorio.login.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.LoginBean;
import com.ralvinia.quavorio.fragment.LoginFragment;
import com.ralvinia.quavorio.fragment.RegisterFragment;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.kotlin.manager.LocationManager;
import com.ralvinia.quavorio.kotlin.manager.PreferenceManager;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.ChooseRoleActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.refactory.InjectorUtil;
import com.ralvinia.quavorio.refactory.model.data.AppDataBase;
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel;
import com.ralvinia.quavorio.utils.JobUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.google.android.material.tabs.TabLayout;
import com.taobao.sophix.SophixManager;
import com.peldavik.base.util.DimenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NewLoginActivity extends MyBaseActivity {
    private List<String> titles;
    private ArrayList<Fragment> fragments;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private IMViewModel imViewModel;
    /**
     * Holds the x offsets for the trap view, indexed by page. It stays null until setIndicator
     * runs, and invalidateStrap does nothing until then.
     */
    private ArrayList<Integer> tabPositions;
    private int currentItemPosition = 0;

    public String tempNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before openLoginAuth so the auth page opens with it.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getShanYanUIConfig());

        // The first callback is left empty. Only the second one reads the login result.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
        }, (code, result) -> {
            // Only code 1000 is handled. Any other result code is ignored with no message.
            if (code == 1000) { //成功时返回token，用token登录
                String token = JSON.parseObject(result).getString("token");
                Log.e("shanyan", "token received");
                // addDisposable ties the subscription to the activity. Results are observed on the
                // main thread because loginSuccess updates the UI and starts activities.
                addDisposable(Api.getInstance().loginShanyan(token).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> loginSuccess(bean), new NetErrorAction(e -> showError(e))));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        imViewModel = ViewModelProviders.of(this, InjectorUtil.INSTANCE.providerIMViewModelFactory()).get(IMViewModel.class);

        initStatusBar(getResources().getColor(R.color.main_color), true);
        fragments = new ArrayList<>();

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(com.quavorio.netmodule.R.id.pager);
        titles = new ArrayList<>();
        // Register is page 0 and Login is page 1. titles and the two tabPositions entries follow
        // the same order.
        fragments.add(RegisterFragment.newInstance());
        fragments.add(LoginFragment.newInstance());
        titles.add("注册");
        titles.add("登录");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The field is updated first because invalidateStrap reads it.
                currentItemPosition = position;
                invalidateStrap();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Posted so it runs after TabLayout has created its tab views. The reflection and child
        // loop in setIndicator need those views.
        tabLayout.post(() -> setIndicator(tabLayout, 60, 60));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initData() {
        super.initData();
        // Preferences are cleared first, so the show_guide_page_time value written next is the
        // only one restored.
        PreferenceManager.Companion.clearAllPreference();
        PreferenceUtil.INSTANCE.putOne("show_guide_page_time", 1l);

        // Table clearing runs on a new thread so the database work stays off the main thread.
        new Thread(() -> AppDataBase.Companion.getInstance().clearAllTables()).start();
        // The response is not used. The observer is empty.
        imViewModel.logout().observe(this, response -> {
        });

        // init location
        LocationManager.Companion.instance().requestLocation();
    }

    private void loginSuccess(LoginBean bean) {
        // success is compared as the string "1".
        if (TextUtils.equals(bean.getSuccess(), "1")) {
            PreferenceUtil.INSTANCE.putOne("is_logined",true);
            // A profile counts as complete only when is_complete equals "1". Both roles get the
            // same password from list.psw.
            RoleData.User user = new RoleData.User(bean.list.dy.getUser_id(),TextUtils.equals(bean.list.dy.getIs_complete(),"1"));
            RoleData.Company company = new RoleData.Company(bean.list.dz.getCompany_id(),"",TextUtils.equals(bean.list.dz.getIs_complete(),"1"));
            user.setPassword(bean.list.psw);
            company.setPassword(bean.list.psw);
            RoleManager.Companion.getInstance().setUser(user);
            RoleManager.Companion.getInstance().setCompany(company);
            // ChooseRoleActivity is opened first. Then the SDK's auth page is closed and this
            // screen finishes.
            openActivity(ChooseRoleActivity.class);
            OneKeyLoginManager.getInstance().finishAuthActivity();
            finish();

        } else {
            toast(getString(R.string.icon_error), bean.getError());
        }
    }

    /**
     * 通过反射，修改Tab项的左右间距
     *
     * @param tabs   TabLayout
     * @param leftDp Tab项的左边距（单位dp）
     * @param rightDp Tab项的右边距（单位dp）
     */
    public void setIndicator(TabLayout tabs, int leftDp, int rightDp) {
        // getDeclaredField looks only in the runtime class itself. If the field is absent, the
        // exception is printed and tabStrip stays null.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // dp values are converted with the system display metrics. For example, 60 dp at density
        // 3.0 gives 180 px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp, Resources.getSystem().getDisplayMetrics()));
        tabPositions = new ArrayList<>();
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives each tab an equal share of the strip, inside the given
            // left and right margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
        // The offsets centre something 10 dp wide on the quarter and three-quarter points of the
        // screen. For a 1080 px screen at density 3, p1 = 270 - 15 = 255 and p2 = 810 - 15 = 795.
        int p1 = (JobUtils.getScreenWidth(this) / 4) - DimenUtils.dp2px(10) / 2;
        int p2 = (JobUtils.getScreenWidth(this) * 3 / 4) - DimenUtils.dp2px(10) / 2;

        tabPositions.add(p1);
        tabPositions.add(p2);

        invalidateStrap();
    }

    private void invalidateStrap() {
        if (tabPositions == null || tabPositions.size() < 2) {
            return;
        }
        View trap = findViewById(R.id.trap);
        // The page index is copied into a local, so the posted action uses the page selected at
        // call time.
        int currentItem = currentItemPosition;
        // setX is posted so it applies after the current layout pass.
        trap.post(() -> trap.setX(tabPositions.get(currentItem)));
    }

    private ShanYanUIConfig getShanYanUIConfig() {
        // The login button width is the screen width minus 50 px, converted to dp. For example,
        // 1030 px at density 3 is about 343 dp.
        int mWidth = DimenUtils.px2dp(this, (ContextExtentionsKt.getScreenWidth(this) - 50));

        return
                new ShanYanUIConfig.Builder()
                        .setNavTextColor(ContextCompat.getColor(this, R.color.white))
                        .setNavReturnImgPath(getDrawable(R.drawable.icon_info_close))
                        .setNavReturnImgHidden(false)

                        .setLogoImgPath(getDrawable(R.mipmap.icon_default_head))
                        .setLogoHidden(false)
                        .setLogBtnTextColor(Color.BLACK)
                        .setLogBtnTextBold(true)
                        .setLogBtnImgPath(getDrawable(R.drawable.shape_shanyan_btn))
                        .setLogBtnWidth(mWidth)
                        .build();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SophixManager.getInstance().killProcessSafely();
    }
}
