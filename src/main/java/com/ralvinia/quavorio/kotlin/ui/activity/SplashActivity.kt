/*
 * Shows a splash image that fades in, asks for phone-state and storage permissions, and hands
 * control to a presenter that chooses the next screen. The presenter is attached when the activity
 * is constructed and detached in onDestroy. It reaches the activity through the
 * SplashContract.View methods implemented here. Once permissions are granted, the activity starts
 * the presenter. Navigation away waits for isAnimEnd, which the fade-in sets when it reaches full
 * opacity.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.ImageView

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.UpdateInfo
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions.ofFloat
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import com.ralvinia.quavorio.kotlin.mvp.contract.SplashContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.SplashPresenter
import com.ralvinia.quavorio.kotlin.util.UpdateApkUtil
import com.ralvinia.quavorio.login.ui.NewLoginActivity

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread

import pub.devrel.easypermissions.EasyPermissions

class SplashActivity :KotlinBaseActivity(),SplashContract.View{
    private val mPresenter:SplashPresenter by lazy {
        SplashPresenter()
    }
    private val permissions:Array<String> by lazy {
        arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    /**
     * Request code 0 is used both when asking for permissions and when matching the grant
     * callback.
     */
    private var REQUEST_PERMISSIONS=0
    /**
     * Written by the animation callback and polled by the background loop in onSplashComplate.
     */
    var isAnimEnd=false
    init {
        // Runs in the constructor, which forces the lazy presenter into existence before any
        // lifecycle callback.
        mPresenter.attachView(this)
    }

    override fun request() {
        EasyPermissions.requestPermissions(
                this, "抖聘需要以下权限，请允许",REQUEST_PERMISSIONS,*permissions)
    }

    override fun showSplash() {
        val view=findViewById<ImageView>(R.id.activity_splash)

        view.ofFloat(AnimationManager.AnimBuilder().apply {
            duration=2000
        },floatArrayOf(0.0f,1.0f)){view,value ->
            view.alpha=value
            // Only the final value 1.0f marks the fade as done, which lets the wait loop in
            // onSplashComplate finish.
            if(value==1.0f)isAnimEnd=true
        }
    }
    override fun showUpdateApk(updateInfo: UpdateInfo) {
        UpdateApkUtil(this).showVersionDialog(updateInfo)

    }

    override fun onSplashComplate(claz: Class<*>) {
       // Polls every 100 ms off the main thread. If this is called 500 ms into the 2000 ms fade,
       // it waits about 15 polls before switching to the UI thread to navigate.
       doAsync {
            // wait for the fade-in animation to finish before leaving the splash
            while(!isAnimEnd){
                Thread.sleep(100)
            }
            uiThread {
                val intent= Intent()
                intent.setClass(this@SplashActivity,claz)
                startActivity(intent)
                finish()
            }

        }
    }

    override fun noLogin() {
        // Unlike onSplashComplate, this leaves at once without waiting for the fade.
        startActivity<NewLoginActivity>()
        finish()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == REQUEST_PERMISSIONS && permissions.isNotEmpty()) {
           mPresenter.startSplash()
        }
    }


    override fun bindLayoutId(): Int =R.layout.activity_splash
    override fun startLoading() {
       }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
     }

    override fun bindContext(): Context =this

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here keeps the presenter from holding onto a destroyed activity.
        mPresenter.detachView()
    }
    }
