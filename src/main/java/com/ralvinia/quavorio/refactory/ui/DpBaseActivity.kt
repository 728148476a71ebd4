package com.ralvinia.quavorio.refactory.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.xm.androidlv.architecture.mvvm.ui.BaseActivity
import com.xm.androidlv.net.resource.Resource
import com.peldavik.base.ui.view.navigation.NavigationListener
import com.peldavik.base.ui.view.navigation.NavigationView
import com.peldavik.base.util.StatusBarUtil

/**
 * Base of the MVVM screens: BaseActivity with the title bar of the layout (id navigation), the
 * status bar coloured like it, the loading toast and doOnAction. Loading shows the loading toast;
 * Success and Error hide it, then Success hands its data to subscribeUI and Error shows the message.
 */
abstract class DpBaseActivity<T> : BaseActivity<T>(), NavigationListener {

    /** The title bar of the layout (id navigation), if it has one. */
    var navigationView: NavigationView? = null

    override fun onContentChanged() {
        super.onContentChanged()
        navigationView = findViewById(R.id.navigation)
        navigationView?.setOnNavigationListener(this)
    }

    /** Colours the status bar like the title bar (main colour without one). */
    override fun initStatusBar() {
        val color = navigationView?.getmBackgroundColor() ?: ContextCompat.getColor(this, R.color.main_color)
        if (color == Color.TRANSPARENT) return
        StatusBarUtil.setColorForSwipeBack(this, color, 0)
        if (color == Color.WHITE || color == ContextCompat.getColor(this, R.color.main_color)) {
            StatusBarUtil.setStatusBarDarkTheme(this, true)
        }
    }

    /** Draws the screen under a transparent status bar, moving needOffsetView below it. */
    fun initStatusBarFitWindows(needOffsetView: View?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, needOffsetView)
    }

    override fun handleResource(resource: Resource<T>) {
        if (resource !is Resource.Loading) toastHide()
        super.handleResource(resource)
    }

    override fun subscribeLoading() {
        showLoading()
    }

    override fun subscribeError(message: String) {
        toastError(message)
    }

    /** Shows the loading toast with the first text given ("加载中" without one). */
    fun showLoading(vararg text: String) {
        toastLoading(text.firstOrNull() ?: "加载中")
    }

    /**
     * Runs the action that fits the state of res: loadingAction while loading (the loading toast by
     * default), errorAction on an error (its message as a toast by default), nextAction with the
     * data on success.
     */
    fun <R> doOnAction(
        res: Resource<R>,
        errorAction: () -> Unit = { toastError(res.message) },
        loadingAction: () -> Unit = { showLoading() },
        nextAction: (R) -> Unit
    ) {
        when (res) {
            is Resource.Loading -> loadingAction()
            is Resource.Error -> {
                toastHide()
                errorAction()
            }
            is Resource.Success -> {
                toastHide()
                nextAction(res.data as R)
            }
        }
    }

    fun <R> Resource<R>.doOnAction(nextAction: (R) -> Unit) = doOnAction(this, nextAction = nextAction)

    @JvmName("requestPermissionArray")
    fun requestPermissions(requestCode: Int, perms: Array<String>) = requestPermissions(requestCode, *perms)

    override fun onLeftClick() {
        onBackPressed()
    }

    override fun onRightClick() {}

    override fun onRightSecondClick() {}
}
