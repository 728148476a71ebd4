/*
 * Base screen that fixes portrait orientation and sets up edge-swipe back navigation, a navigation
 * bar and a colored status bar. It also forwards runtime permission results to EasyPermissions.
 * onCreate runs a fixed order: swipe-back setup, super.onCreate, the forward transition,
 * registration in StackManager, the layout from bindLayoutId, then initView, initData and
 * initListener. requestOnResume picks whether request runs once in onCreate or on every onResume.
 * onDestroy undoes the StackManager registration, and the analytics agent is told of each resume
 * and pause.
 */
package com.ralvinia.quavorio.kotlin.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper

import com.ralvinia.quavorio.R
import com.umeng.analytics.MobclickAgent
import com.xm.androidlv.manager.StackManager
import com.peldavik.base.ui.toast.ToastUtil
import com.peldavik.base.ui.view.navigation.NavigationListener
import com.peldavik.base.ui.view.navigation.NavigationView
import com.peldavik.base.util.StatusBarUtil

import org.jetbrains.anko.internals.AnkoInternals

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class KotlinBaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, NavigationListener, View.OnClickListener, BGASwipeBackHelper.Delegate {

    private lateinit var mSwipeBackHelper: BGASwipeBackHelper

    protected var navigationView: NavigationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        initSwipeBack()
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //强制竖屏

        if (isNeedBackAnim()) {
            overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit)
        }
        StackManager.addActivity(this)
        // initView looks up the navigation view, so the layout has to be set before it runs.
        setContentView(bindLayoutId())
        initView()
        initData()
        initListener()
        // Only one of onCreate and onResume issues request. Here it runs only when requestOnResume
        // returns false.
        if (!requestOnResume()) request()
    }

    override fun isSupportSwipeBack(): Boolean {
        return true
    }

    override fun onSwipeBackLayoutExecuted() {
        // The swipe has already slid the page away, so the closing transition is suppressed.
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onSwipeBackLayoutSlide(slideOffset: Float) {
    }

    override fun onSwipeBackLayoutCancel() {
    }

    /**
     * 正在滑动返回时忽略返回键，否则按需执行带动画的返回
     */
    override fun onBackPressed() {
        if (mSwipeBackHelper.isSliding) return
        if (isNeedBackAnim()) {
            mSwipeBackHelper.backward()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This also decides whether onCreate plays the forward-enter transition. Returning false makes
     * the back key use the plain system behaviour.
     */
    open fun isNeedBackAnim(): Boolean {
        return true
    }

    /**
     * 初始化滑动返回。在 super.onCreate(savedInstanceState) 之前调用该方法
     */
    private fun initSwipeBack() {

        mSwipeBackHelper = BGASwipeBackHelper(this, this) // 初始化滑动返回

        mSwipeBackHelper!!.setSwipeBackEnable(true) // 设置是否可以滑动返回。

        mSwipeBackHelper!!.setIsOnlyTrackingLeftEdge(true) // 设置是否仅仅跟踪左侧边缘的滑动返回。

        mSwipeBackHelper!!.setIsWeChatStyle(true)

        mSwipeBackHelper!!.setShadowResId(R.drawable.bga_sbl_shadow)// 设置阴影资源 id。

        mSwipeBackHelper!!.setIsNeedShowShadow(true)

        mSwipeBackHelper!!.setIsShadowAlphaGradient(true)

        // A drag past this fraction finishes the page; shorter drags spring back and call
        // onSwipeBackLayoutCancel.
        mSwipeBackHelper!!.setSwipeBackThreshold(0.3f)

        mSwipeBackHelper!!.setIsNavigationBarOverlap(false)

    }

    /**
     * 在基类加载导航栏和状态栏
     */
    open fun initView() {
        // This is null when the layout has no view with this id. The safe call then skips the
        // listener, and initStatusBar falls back to the main color.
        navigationView =findViewById(com.hyphenate.easeui.R.id.navigation)
        navigationView?.setOnNavigationListener(this@KotlinBaseActivity)
        initStatusBar()//状态栏
    }

            /**
     * 设置状态栏颜色以及沉浸式状态栏底层背景填充色 (默认主色)
     */
    open fun initStatusBar() {
        // The navigation bar's background is preferred, so the status bar matches it.
        var barColor =  navigationView?.getmBackgroundColor()

        initStatusBar(barColor ?: resources.getColor(R.color.main_color))
    }

    /**
     * 设置状态栏颜色以及沉浸式状态栏底层背景填充色
     */
    open fun initStatusBar(color:Int) {
        // A transparent color leaves the status bar as it is, and no dark-text change is made
        // either.
        if (color==Color.TRANSPARENT) return
        StatusBarUtil.setColorForSwipeBack(this, color, 0)
        //填充色为白色和主色的时候
        if (color == Color.WHITE || color==resources.getColor(R.color.main_color)) {
            // Dark icons are used only for these two fills. Any other color keeps the current text
            // style.
            StatusBarUtil.setStatusBarDarkTheme(this, true)
        }
    }

    /**
     * 设置状态栏颜色以及沉浸式状态栏底层背景填充色并判断状态栏字体颜色
     */
    fun initStatusBar(color:Int,isDarkStatus:Boolean) {
        // Same as the one-argument overload, except the caller chooses the text color instead of
        // having it derived from the fill.
        if (color==Color.TRANSPARENT) return
        StatusBarUtil.setColorForSwipeBack(this, color, 0)
        //按参数设置状态栏字体颜色
        StatusBarUtil.setStatusBarDarkTheme(this, isDarkStatus)

    }

    /**
     * 沉浸式状态栏并适配状态栏内容
     */
    open fun initStatusBarFitWindows(needOffsetView:View?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, needOffsetView)
    }

    override fun onClick(v: View?) {

    }

    abstract fun bindLayoutId():Int
    open fun initListener() {}
    abstract fun request()
    open fun requestOnResume():Boolean {
        return false
    }

    open fun initData() {}

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        if (requestOnResume()) request()
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Any earlier toast is hidden first, and only the first string is used. For example,
     * showLoading() shows the default text, while showLoading("Saving", "x") shows "Saving".
     */
    open fun showLoading(vararg showString:String) {
        ToastUtil.hideToast()
        val loadingStr = if (showString.isEmpty()) "加载中" else showString[0]
        ToastUtil.showToastLoading(this,loadingStr)
    }

    open fun showEndLoading() {
        ToastUtil.hideToast()
    }

    /**
     * Each pair becomes an intent extra on the started activity. The reified T supplies the
     * activity class, so callers write go<SomeActivity>("id" to 5).
     */
    inline fun <reified T : Activity> go(vararg params:Pair<String,Any>) {
        AnkoInternals.internalStartActivity(
                this, T::class.java, params)
    }

    /**
     * Same as go, but the started activity's result returns to this activity's onActivityResult
     * with requestCode.
     */
    inline fun <reified T : Activity> goForResult(requestCode:Int,vararg params:Pair<String,Any>) {
        AnkoInternals.internalStartActivityForResult(
                this, T::class.java,requestCode, params)
    }

    /**
     * 在 Activity 中点击事件
     */
    override fun onLeftClick() {
        // The left navigation button acts like the back key, so it is ignored mid-swipe and uses
        // the animated exit.
        onBackPressed()
    }

    override fun onRightClick() {
    }
    override fun onRightSecondClick() {
    }

    fun hideSoftWindow(view:View?){
        // The service is fetched before the null check. With a null view, nothing is hidden.
        val imm=getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if(view==null) return
        if (imm.isActive){
            imm.hideSoftInputFromWindow(view.windowToken,0)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        StackManager.removeActivity(this)
    }

    override fun onRequestPermissionsResult(requestCode:Int,permissions:Array<String>,grantResults:IntArray) {
        super.onRequestPermissionsResult(
                requestCode, permissions, grantResults)
        // 将结果转发给Easypermission
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults,this)
    }

    override fun onPermissionsGranted(requestCode:Int, perms:MutableList<String>) {
        // 权限获得成功
        Log.i(
                "EasyPermissions", "获取成功的权限$perms")
    }

    override fun onPermissionsDenied(requestCode:Int, perms:MutableList<String>) {
        // 权限获取失败
        val buffer:StringBuffer = StringBuffer()
        for (str:String in perms) {
            buffer.append(str)
            buffer.append("\n")
        }
        // 去掉末尾的换行符
        if (buffer.isNotEmpty()) buffer.replace(buffer.length - 1, buffer.length, "")
        // The settings dialog appears only when at least one permission was denied with "don't ask
        // again". Otherwise a denial shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this@KotlinBaseActivity, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + buffer + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("打开")
                    .setNegativeButton("关闭")
                    .build()
                    .show()
        }
    }
}
