/*
 * A start-only presenter drives a view that receives a CompanyIndexResp.DataBean and a ShareResp.
 * It also gets separate VideoData lists through showVideos, showLikeVideos and showFollowVideos,
 * and a MyVideoData through refreshComplate.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.bean.CompanyIndexResp
import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.data.MyVideoData
import com.ralvinia.quavorio.refactory.model.data.VideoData

interface CompanyMineContract {

    interface View : IBaseView {

        fun refreshComplate(myVideoData: MyVideoData)

        fun showMineInfo(info: CompanyIndexResp.DataBean)

        fun showVideos(videos: List<VideoData>)

        fun showLikeVideos(likeVideos: List<VideoData>)

        fun showFollowVideos(followVideos: List<VideoData>)

        fun showShare(shareResp: ShareResp)
    }

    interface Presenter : IPresenter<View> {
        fun start()
    }


}
