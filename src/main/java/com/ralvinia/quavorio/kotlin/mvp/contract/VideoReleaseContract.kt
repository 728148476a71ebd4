/*
 * Pairs a video release view with its presenter: release takes a compose client, an optional
 * existing video id, the video path, a description and an optional thumbnail, and the view is then
 * told the cover, progress, success or failure.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.aliyun.qupai.editor.impl.AliyunVodCompose
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.mvp.presenter.VideoReleasePresenter

interface VideoReleaseContract {

    interface View : IBaseView {

        fun showCover(cover: Any?, type : VideoReleasePresenter.CoverType)

        fun showReleaseProgress(progress : Int)

        fun releaseSuccess()

        fun releaseFailed()
    }

    interface  Presenter : IPresenter<VideoReleaseContract.View> {

        fun release(mComposeClient : AliyunVodCompose, videoId : String?, videoPath : String, description : String, thumbnailPath : String?)

    }
}
