/*
 * Registers each activity with StackManager from onCreate until onDestroy. onCreate calls the
 * setup hooks in a fixed order, then hands the observer to observableUI. That observer sends each
 * Resource to the loading, success or error hook. Permission requests go through EasyPermissions,
 * whose results are routed back to this class's callbacks.
 */
package com.xm.androidlv.architecture.mvvm.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.xm.androidlv.manager.StackManager
import com.xm.androidlv.net.resource.Resource
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Activity counterpart of BaseFragment: onCreate runs bindLayout, initStatusBar, initializeUI and
 * then observableUI(uiObservable); T is the payload type Resource.Success hands to subscribeUI.
 */
abstract class BaseActivity<T> : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeActivity in onDestroy, so StackManager holds the activity only while
        // it is alive.
        StackManager.addActivity(this)
        bindLayout()
        initStatusBar()
        initializeUI()
        // This comes last, so views made in bindLayout and initializeUI exist before any Resource
        // is delivered.
        observableUI(uiObservable)
    }

    /** Sets the content view. */
    abstract fun bindLayout()

    open fun initStatusBar() {}

    open fun initializeUI() {}

    // data request
    abstract fun observableUI(observer: Observer<Resource<T>>)

    /**
     * Each read builds a new Observer. Two reads give two observers that LiveData treats as
     * separate.
     */
    val uiObservable: Observer<Resource<T>>
        get() = Observer { handleResource(it) }

    open fun handleResource(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading -> subscribeLoading()
            is Resource.Success -> subscribeUI(resource.data as T)
            is Resource.Error -> subscribeError(resource.message)
        }
    }

    open fun subscribeLoading() {}

    open fun subscribeUI(data: T) {}

    open fun subscribeError(message: String) {}

    fun requestPermissions(requestCode: Int, vararg perms: String) {
        // EasyPermissions shows the rationale text when needed, then asks the system for the
        // listed permissions.
        EasyPermissions.requestPermissions(this, "需要以下权限，请允许", requestCode, *perms)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The settings dialog appears only when a permission is permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The dialog offers to open the app's system settings page, the only place a
            // permanently denied permission can still be granted.
            AppSettingsDialog.Builder(this)
                .setRationale("此功能需要${perms.joinToString("\n")}权限，否则无法正常使用，是否打开设置")
                .setPositiveButton("打开")
                .setNegativeButton("关闭")
                .build()
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        StackManager.removeActivity(this)
    }
}
