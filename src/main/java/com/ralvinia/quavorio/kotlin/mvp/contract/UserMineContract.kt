/*
 * A start-only presenter drives a view that gets a UserIndexResp.ListBean.UserBean and its
 * Statistics. It also gets VideoData lists through showMineVideo, showLikeVideos and
 * showFollowVideos, a ShareResp, and a MyVideoData through refreshComplate. logoutChat reports an
 * IBaseView.ViewStatus with a message string.
 */
package com.ralvinia.quavorio.kotlin.mvp.contract

import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.bean.UserIndexResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.IPresenter
import com.ralvinia.quavorio.kotlin.data.MyVideoData
import com.ralvinia.quavorio.refactory.model.data.VideoData

interface UserMineContract {

    interface View : IBaseView {

        fun refreshComplate(myVideoData: MyVideoData)

        fun showMineVideo(videos: List<VideoData>)

        fun showMineInfo(mineInfo: UserIndexResp.ListBean.UserBean)

        fun showStatistics(statistics: UserIndexResp.ListBean.Statistics)

        fun showLikeVideos(likeVideos: List<VideoData>)

        fun showFollowVideos(followVideos: List<VideoData>)

        fun showShare(it: ShareResp)

        fun logoutChat(status: IBaseView.ViewStatus, msg: String)

    }

    interface Presenter : IPresenter<View> {

        fun start()
    }
}
