/*
 * The presenter only has loadMusicList. The view has showMusic, showFilter, showMagic and
 * showPaint, onCopyAssets taking an android.view.View, and onNext.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter

interface VideoEditorContract {

    interface View : IBaseView {
        fun showMusic()

        fun showFilter()

        fun showMagic()

        fun showPaint()

        fun onCopyAssets(view: android.view.View)

        fun onNext()
    }

    interface Presenter : IPresenter<View> {

        fun loadMusicList()
    }
}
