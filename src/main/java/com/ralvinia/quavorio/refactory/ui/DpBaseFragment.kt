package com.ralvinia.quavorio.refactory.ui

import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.xm.androidlv.architecture.mvvm.ui.BaseFragment
import com.xm.androidlv.net.resource.Resource

/**
 * BaseFragment of the MVVM screens, with the loading toast and doOnAction.
 */
abstract class DpBaseFragment<T> : BaseFragment<T>() {

    override fun subscribeUI(data: T) {
        requireContext().toastHide()
    }

    override fun subscribeLoading() {
        showLoading("加载中")
    }

    override fun subscribeError(message: String) {
        requireContext().toastHide()
        requireContext().toastError(message)
    }

    @JvmName("requestPermissionArray")
    fun requestPermissions(requestCode: Int, perms: Array<String>) = requestPermissions(requestCode, *perms)

    open fun showLoading(loadingString: String) {
        requireContext().toastLoading(loadingString)
    }

    /**
     * Runs the action that fits the state of res: onLoading while loading (the loading toast by
     * default), onError on an error (its message as a toast by default), onSuccess with the data
     * on success.
     */
    fun <R> doOnAction(
        res: Resource<R>,
        onError: () -> Unit = { requireContext().toastError(res.message) },
        onLoading: () -> Unit = { showLoading("加载中") },
        onSuccess: (R) -> Unit
    ) {
        when (res) {
            is Resource.Loading -> onLoading()
            is Resource.Error -> {
                requireContext().toastHide()
                onError()
            }
            is Resource.Success -> {
                requireContext().toastHide()
                onSuccess(res.data as R)
            }
        }
    }
}
