/*
 * Ignores the visibility value it gets and shows the observer's loading layout while the
 * observer's adapter still reports its layout as not loaded.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View

internal class LoadingVisibilityListener(
    private val observer: ResumeObserver
) : (Int) -> Unit {

    override fun invoke(visibility: Int) {
        //布局未加载完成前通知加载布局
        if (!observer.adapter.layoutLoaded) {
            observer.mBinding.layoutLoading.visibility = View.VISIBLE
        }

    }

}
