/*
 * Pairs a recording view with its presenter: the presenter takes record, pause, finish and
 * permission-result calls, and the view gets callbacks for each step, including a path and
 * duration for the next step.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface VideoRecordContract {

    interface View : IBaseView {

        fun onNext(path : String, duration : Int)

        fun onRecordFinish()

        fun onStartRecord()

        fun onPauseRecord()

        fun onDeleteClip()

        fun onImportLocal()

        fun showPermission()

        fun cameraControl(tag : Boolean, type : Int)
    }

    interface Presenter : IPresenter<VideoRecordContract.View> {

        /**
         * 点击或按住录制
         */
        fun record()

        fun pause()

        fun recordFinish()

        fun checkPermission(grantResults : IntArray)

    }
}
