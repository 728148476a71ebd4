/*
 * Base fragment that inflates a subclass layout and runs initView and initListener once its view
 * exists. lazyLoad is deferred until the fragment is both visible to the user and has its view.
 * Two flags, shared by setUserVisibleHint and onViewCreated, decide this: whichever of the two
 * arrives last triggers lazyLoad, and it runs at most once per instance. It also offers typed
 * activity launches and a loading toast, and forwards permission results to EasyPermissions.
 */
package com.ralvinia.quavorio.kotlin.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.peldavik.base.ui.toast.ToastUtil

import org.jetbrains.anko.internals.AnkoInternals

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class KotlinBaseFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Set to true in onViewCreated and never reset.
     */
    private var isViewPrepare:Boolean = false
    /**
     * Once this is true, lazyLoad never runs again, even if the view is created anew.
     */
    private var hasLoadData:Boolean = false

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?,
                                     savedInstanceState:Bundle?): View? {
        return inflater.inflate(getLayoutId(), null)
    }

    abstract fun getLayoutId():Int
    abstract fun initView()
    abstract fun lazyLoad()
    open fun initListener() {}

    override fun setUserVisibleHint(isVisibleToUser:Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only becoming visible can trigger loading. Becoming hidden does nothing.
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared()
        }
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepare = true
        initView()
        initListener()
        lazyLoadDataIfPrepared()
    }

    private fun lazyLoadDataIfPrepared() {
        // For example, if the hint is false at onViewCreated, nothing loads. When the hint later
        // turns true, lazyLoad runs, and this flag blocks any repeat.
        if (userVisibleHint && isViewPrepare && !hasLoadData) {
            lazyLoad()
            hasLoadData = true
        }
    }

    inline fun <reified T : Activity> go(vararg params:Pair<String,Any>) {
        // When the fragment is not attached, context is null and nothing is launched.
        context?.let {
            AnkoInternals.internalStartActivity(
                    it, T::class.java, params)
        }
    }

    inline fun <reified T : Activity> goForResult(requestCode:Int,vararg params:Pair<String,Any>) {
        // The launch goes through the host activity, so with no activity attached nothing starts.
        activity?.let {
            AnkoInternals.internalStartActivityForResult(
                    it, T::class.java, requestCode, params)
        }
    }

    protected fun showToastLoading(vararg msg:String) {
        ToastUtil.hideToast()
        // Only the first message is used; with none given, the default loading text is shown.
        val loadingStr = if (msg.isEmpty()) "加载中" else msg[0]
        ToastUtil.showToastLoading(
                context, loadingStr)
    }

    protected fun hideToastLoading() {
        ToastUtil.hideToast()
    }

    override fun onRequestPermissionsResult(requestCode:Int,permissions:Array<String>,grantResults:IntArray) {
        super.onRequestPermissionsResult(
                requestCode, permissions, grantResults)
        // 将结果转发给Easypermission
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults,this)
    }

    override fun onPermissionsGranted(requestCode:Int, perms:List<String>) {
        // 权限获得成功
        Log.i(
                "EasyPermissions", "获取成功的权限$perms")
    }

    override fun onPermissionsDenied(requestCode:Int, perms:List<String>) {
        // 权限获取失败
        val buffer = StringBuffer()
        for (str in perms) {
            buffer.append(str)
            buffer.append("\n")
        }
        // 去掉末尾的换行符
        if (buffer.isNotEmpty()) buffer.replace(buffer.length - 1, buffer.length, "")
        // For permanently denied permissions, this shows a short toast and then the settings
        // dialog, both listing the same newline-joined names.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this@KotlinBaseFragment, perms)) {
            Toast.makeText(
                    activity, "已拒绝权限" + buffer + "并不再询问",
                    Toast.LENGTH_SHORT).show()
            AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + buffer + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("好")
                    .setNegativeButton("不行")
                    .build()
                    .show()
        }
    }

}
