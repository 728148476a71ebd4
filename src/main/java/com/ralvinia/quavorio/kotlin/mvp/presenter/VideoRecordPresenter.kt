/*
 * Relays recording-screen actions to the attached view's callbacks through a null-safe mView, so
 * calls made with no view do nothing; close also needs mContext to be a VideoRecordActivity.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import android.content.pm.PackageManager
import android.view.View

import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.mvp.contract.VideoRecordContract
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity

class VideoRecordPresenter : BasePresenter<VideoRecordContract.View>(),
        VideoRecordContract.Presenter {
    override fun record() {
        mView?.onStartRecord()
    }

    override fun pause() {
        mView?.onPauseRecord()
    }

    override fun checkPermission(grantResults: IntArray) {
        // Any result other than granted shows the tip, while an empty array shows nothing.
        val showTip = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
        if (showTip) {
            mView?.showPermission()
        }
    }

    fun deleteClip() {
        mView?.onDeleteClip()
    }

    override fun recordFinish() {
        mView?.onRecordFinish()
    }

    fun cameraControl(it: View, type: Int) {
        // The view's tag holds the toggle state and null counts as false, so the first tap stores
        // and passes true and the next passes false.
        val hasControl = if (it.tag == null) false else it.tag as Boolean
        it.tag = !hasControl
        mView?.cameraControl(it.tag as Boolean, type)
    }

    fun importLocal() {
        mView?.onImportLocal()
    }

    fun close() {
        (mContext as VideoRecordActivity).onBackPressed()
    }
}
