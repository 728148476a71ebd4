/*
 * Base screen for the app's activities, where T is the type of data its start request loads.
 * onCreate sets up swipe-back, the entry animation and the activity stack, sets the layout from
 * getLayoutId, then runs init. init calls the subclass hooks initView, initListener and initData
 * in that order, then starts the request. A subclass supplies requestOnStart; the response is
 * unwrapped, stored in mData and passed to showData, and failures go to showError. Rx
 * subscriptions are collected in one CompositeDisposable, which onDestroy disposes.
 */
package com.ralvinia.quavorio.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.HttpError;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;
import com.ralvinia.quavorio.kotlin.ui.activity.PhotoPreviewActivity;
import com.ralvinia.quavorio.kotlin.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;
import com.xm.androidlv.manager.StackManager;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The class is its own click, navigation-bar, swipe-back and permission listener, so subclasses
 * override only the callbacks they need; the empty defaults do nothing.
 */
public abstract class MyBaseActivity<T> extends AppCompatActivity
        implements View.OnClickListener, NavigationListener, BGASwipeBackHelper.Delegate, EasyPermissions.PermissionCallbacks {
    protected NavigationView navigationView;
    /**
     * Holds the list from the latest start request, set in initRequest even when the response
     * reports failure; null until a request has emitted.
     */
    protected T mData;
    protected BGASwipeBackHelper mSwipeBackHelper;
    protected View mContentView;
    private CompositeDisposable mCompositeDisposable;

    protected abstract int getLayoutId();

    /**
     * 返回按钮动画，默认有动画
     */
    public boolean isNeedBackAnim(){
        // When false, onCreate skips the forward transition and onBackPressed uses the plain
        // system back.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swipe-back helper is built before super.onCreate and before any layout is set;
        // onBackPressed needs mSwipeBackHelper to be non-null.
        initSwipeBack();
        super.onCreate(savedInstanceState);
        if (isNeedBackAnim())
            overridePendingTransition(R.anim.bga_sbl_activity_forward_enter,
                    R.anim.bga_sbl_activity_forward_exit);
        StackManager.INSTANCE.addActivity(this);
        setContentView(getLayoutId());
        // A second, separate inflation of the same layout that is not attached to the window, so
        // its views are not the ones on screen.
        mContentView = getLayoutInflater().inflate(getLayoutId(), null);
        init();
    }

    private void initSwipeBack() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    public void init() {
        initView();
        initListener();
        initData();
        // In refresh-on-resume mode the request is left to onResume, which also runs after the
        // first onCreate, so the first load is sent once rather than twice.
        if (!isRefreshOnResume())
            initRequest();
    }

    public CompositeDisposable getCompositeDisposable() {
        // Created lazily; once onDestroy has disposed it, RxJava disposes any Disposable added
        // later at once instead of holding it.
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        return mCompositeDisposable;
    }

    protected void initView() {
        // Layouts without this view leave navigationView null, and the status bar then falls back
        // to white.
        navigationView = findViewById(com.hyphenate.easeui.R.id.navigation);
        if (navigationView != null)
            navigationView.setOnNavigationListener(this);
        initStatusBar();//状态栏颜色取自NavigationView的背景色
    }

    /**
     * 状态栏颜色取自NavigationView的背景色，没有NavigationView时为白色
     */
    public void initStatusBar() {
        initStatusBar(navigationView != null ? navigationView.getmBackgroundColor() : Color.WHITE, true);
    }

    @Deprecated
    public void initStatusBar(int backgrounColor) {
        // A colour of 0 leaves the status bar untouched; otherwise dark icons are switched on only
        // for white or the main theme colour, and this overload never switches them off.
        if (backgrounColor != 0) {
            StatusBarUtils.setColorForSwipeBack(this, backgrounColor);
            if (backgrounColor == Color.WHITE || backgrounColor == getResources().getColor(R.color.main_color))
                StatusBarUtil.setStatusBarDarkTheme(this, true);
        }
    }

    public void initStatusBar(int backgroundColor, boolean isDarkTheme) {
        if (backgroundColor != 0) {
            StatusBarUtils.setColorForSwipeBack(this, backgroundColor);
            StatusBarUtil.setStatusBarDarkTheme(this, isDarkTheme);
        }
    }

    public void initStatusBarFitWindows() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
    }

    protected boolean isRefreshOnResume() {
        return false;
    }

    /**
     * Return the call to run on start or resume; returning null means no request is sent.
     */
    protected Observable<JobResponse<T>> requestOnStart() {
        return null;
    }

    private void interceptCircleImageView(){
        List<View> views = ViewUtil.Companion.getActivityAllViews(this);
        for (View view : views) {
            if (view instanceof CircleImageView && !view.hasOnClickListeners()) {
                ViewExtentionsKt._onClickWithoutFast(view, (e) -> {
                    PhotoPreviewActivity.Companion.go(this, ViewExtentionsKt.getBitmap((ImageView) view));
                    return Unit.INSTANCE;
                });
            }
        }
    }

    private void initRequest() {
        // requestOnStart is called here and again below, so an override should return a working
        // Observable on every call.
        if (requestOnStart() == null)
            return;
        addDisposable(requestOnStart()
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Any success code other than 1 becomes an HttpError carrying that code, so
                    // success 0 gives code "0" plus the server's error text; the list is still
                    // stored and emitted afterwards, so showData runs as well.
                    if (response.getSuccess() != 1) {
                        HttpError error = new HttpError();
                        error.setCode(String.valueOf(response.getSuccess()));
                        error.setMessage(response.getError());
                        showError(error);
                    }
                    mData = response.getList();
                    return response.getList();
                }).subscribe(this::showData, new NetErrorAction(this::showError)));
    }

    protected void showData(T data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so each visible period is reported as one
        // analytics session.
        MobclickAgent.onResume(this);
        // This also runs on the first resume after onCreate, which is why init skips the request
        // in this mode; each later return to the screen reloads.
        if (isRefreshOnResume()) {
            initRequest();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void showError(HttpError error) {
        toast(getString(R.string.icon_error), error.getMessage());
    }

    protected void toast(String icon, String message) {
        ToastUtil.showToast(this, icon, message, 0);
    }

    protected void openActivity(Class<?> clS) {
        openActivity(clS, null);
    }

    protected void openActivity(Class<?> clS, Bundle bundle) {
        Intent intent = new Intent(this, clS);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivity(Class<?> clS, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clS);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void openActivity(Class<?> clS, int requestCode) {
        Intent intent = new Intent(this, clS);
        startActivityForResult(intent, requestCode);
    }

    protected void openActivity(String action) {
        openActivity(action, null);
    }

    protected void openActivity(String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        // Goes through onBackPressed, so the navigation-bar back button gets the same sliding
        // guard and swipe-back exit as the system back key.
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onRightSecondClick() {

    }

    public void hideSoftWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != view && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求权限申请封装
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i("EasyPermissions", "获取成功的权限" + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Joins the denied permission names, each followed by a newline.
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : list) {
            stringBuffer.append(s);
            stringBuffer.append("\n");
        }
        // Drops the last character, the trailing newline, so ["A","B"] goes from "A\nB\n" to
        // "A\nB"; the settings dialog below opens only when a permission is permanently denied.
        stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), "");
        //如果是被永久拒绝，则弹出弹框，点击可进入设置界面，可以自己选择，是否进入设置界面
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            //这里使用三方工具 AppSettingsDialog
            new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + stringBuffer + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("确定")
                    .setNegativeButton("拒绝")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so neither showData nor showError is called
        // on a destroyed activity.
        getCompositeDisposable().dispose();
        StackManager.INSTANCE.removeActivity(this);
    }

    public void addDisposable(Disposable d) {
        getCompositeDisposable().add(d);
    }

    @Override
    public void onSwipeBackLayoutSlide(float v) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Calls the superclass back handling directly, skipping this class's onBackPressed,
        // because the gesture has already animated the exit; the zero transition avoids a second
        // animation.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // With the animation on, the helper performs the exit; otherwise the default back handling
        // finishes the activity directly.
        if (isNeedBackAnim())
            mSwipeBackHelper.backward();
        else
            super.onBackPressed();
    }
}
