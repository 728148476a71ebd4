/*
 * Gives fragments a fixed setup path: onCreateView keeps the bindLayout result as rootView, then
 * onViewCreated runs initializeUI and passes observableUI an observer that sends each Resource to
 * subscribeLoading, subscribeUI or subscribeError. It also wraps EasyPermissions requests,
 * forwards system permission results to EasyPermissions, and offers the app settings screen when a
 * denial is permanent.
 */
package com.xm.androidlv.architecture.mvvm.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jaeger.library.StatusBarUtil
import com.xm.androidlv.net.resource.Resource
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment<T> : Fragment(), EasyPermissions.PermissionCallbacks {
    protected lateinit var rootView: View

    /**
     * Inflating layout View
     *
     * @param inflater  Inflater
     * @param container Container
     * @return View View layout returns
     */
    abstract fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * UI Init
     */
    open fun initializeUI() {}

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is lateinit, so reading it before onCreateView runs throws.
        rootView = bindLayout(inflater, container)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observableUI, so subscribers can rely on views set up in initializeUI.
        initializeUI()
        // The uiObservable getter builds a new Observer on each read, so this passes a fresh
        // instance.
        observableUI(uiObservable)
    }

    // data request
    abstract fun observableUI(observer: Observer<Resource<T>>)

    // Can observe data to refresh UI layout
    val uiObservable: Observer<Resource<T>>
        get() = Observer { handleResource(it) }

    /**
     * Representative data state
     * 数据Data是进行异步操作时所需的资源
     * 而资源Resource则不是进行异步操作所需的资源，更是一种动作标签
     */
    open fun handleResource(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading -> subscribeLoading()
            is Resource.Success -> {
                val data = resource.data
                // A Success must carry non-null data; null data throws a NullPointerException
                // here.
                subscribeUI(data!!)
            }
            is Resource.Error -> subscribeError(resource.message)
        }
    }

    /**
     * set status bar color
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        StatusBarUtil.setColor(requireActivity(), color, 0)
    }

     /**
     * 当需要数据加载提示时就可以进行数据请求
     */
    open fun subscribeLoading() {}

    // subscribe update UI layout
    abstract fun subscribeUI(data: T)

    // 加载异常提示
    open fun subscribeError(message: String) {}

    // EasyPermissions
    fun requestPermissions(requestCode: Int, vararg perms: String) {
        EasyPermissions.requestPermissions(this, "需要以下权限，请允许", requestCode, *perms)
    }

    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions with this fragment as receiver is what leads to
        // onPermissionsGranted and onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val buffer = StringBuffer()
        for (s in perms) {
            buffer.append(s).append("\n")
        }
        // drop the trailing line break
        if (buffer.isNotEmpty()) {
            // Example: perms [A, B] builds "A\nB\n", and this trims it to "A\nB" for the dialog
            // text.
            buffer.replace((buffer.length - 1), buffer.length, "")
        }
        // Only permanently denied permissions open the settings dialog; any other denial does
        // nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setRationale("此功能需要${buffer}权限，否则无法正常使用，是否打开设置")
                .setPositiveButton("打开")
                .setNegativeButton("关闭")
                .build()
                .show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Granted permissions are only logged here.
        Log.i("EasyPermissions", "获取成功的权限$perms")
    }

    // Return, close Activity
    open fun onBackPressed() {
        // Default back handling finishes the whole host Activity, not just this fragment.
        requireActivity().finish()
    }
}
