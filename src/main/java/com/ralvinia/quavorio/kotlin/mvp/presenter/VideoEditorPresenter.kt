/*
 * Passes editor menu actions on to the view's show methods and copies assets off the main thread.
 * copyAssets runs Common.copyAll in the background and then calls the view's onCopyAssets on the
 * UI thread. setControlView links an EditorControlView and this presenter to each other.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import android.view.View

import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.mvp.contract.VideoEditorContract
import com.ralvinia.quavorio.kotlin.view.video.EditorControlView
import com.ralvinia.quavorio.shortvideo.Common

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class VideoEditorPresenter : BasePresenter<VideoEditorContract.View>(), VideoEditorContract.Presenter {


    private var mEditorControlView: EditorControlView? = null
    override fun loadMusicList() {
        mView?.showMusic()
    }

    fun filter() {
        mView?.showFilter()
    }

    fun paint() {
        mView?.showPaint()
    }

    fun magic() {
        mView?.showMagic()
    }

    fun copyAssets(view: View) {
        // Anko's doAsync runs the copy on a background thread, and the view is told only after
        // copyAll returns.
        doAsync {
            Common.copyAll(mContext, view)
            uiThread {
                mView?.onCopyAssets(view)
            }
        }

    }

    fun setControlView(mEditorControlView: EditorControlView) {
        this.mEditorControlView = mEditorControlView
        // Stores the control view and binds this presenter to it, so each side holds a reference
        // to the other.
        mEditorControlView.binPresenter(this)
    }


}
