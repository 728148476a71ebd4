/*
 * Loads the current user's profile data and keeps the user's video list refreshed. start zips the
 * user-index request with the my-videos request, hands each part to its handler on the main
 * thread, and then ends loading as success or failure. getShareInfo and uploadAvatar each send a
 * request of their own. startRefreshThread launches a background poller that stops once every
 * video has a play URL, or when detachView interrupts it. Every subscription is registered through
 * addDisposable.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.bean.UserIndexResp
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.data.MyVideoData
import com.ralvinia.quavorio.kotlin.extentions.observableZip
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.mvp.contract.UserMineContract
import com.peldavik.base.util.StringUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

class UserMinePresenter : BasePresenter<UserMineContract.View>(), UserMineContract.Presenter {


    /**
     * Null until startRefreshThread runs, and set back to null by detachView.
     */
    private var refreshThread: RefreshThread? = null

    override fun start() {
        addDisposable(
            observableZip(
                Api.getInstance().getUserIndex(RoleManager.instance.user.user_id),
                Api.getInstance().myVidos
            ).observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // w1 is the user-index response and w2 is the my-videos response, matching the
                // order of the arguments given to observableZip.
                handleUserIndex(it.w1)
            }.doOnNext {
                handleUserVideos(it.w2)
            }.subscribe({
                // Runs only after both handlers have finished for the zipped pair. An error in
                // either request goes to the failure branch, which passes an empty message when
                // the error has none.
                mView?.endLoading(IBaseView.ViewStatus.Success)
            }, {
                mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
            })
        )
    }

    private fun handleUserIndex(userIndx: UserIndexResp) {
        (userIndx.success == 1).yes {
            mView?.showStatistics(userIndx.list.statistics)
            mView?.showMineInfo(userIndx.list.user)
            mView?.showMineVideo(userIndx.list.video_list)
            mView?.showFollowVideos(userIndx.list.followed_video_list)
            mView?.showLikeVideos(userIndx.list.like_video_list)
        }
    }

    private fun handleUserVideos(videoData: MyVideoData) {
    }


    fun uploadAvatar(file: File) {
        addDisposable(
            Api.getInstance().uploadAvatar(file, "logo").observeOn(AndroidSchedulers.mainThread()).subscribe(
                {

                }, {

                }
            )
        )
    }

    fun getShareInfo() {
        addDisposable(
            Api.getInstance().getShareInfo(
                null, null
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mView?.showShare(it)
                }, {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                }
            )
        )
    }


    fun startRefreshThread() {
        refreshThread = RefreshThread()
        refreshThread?.start()
    }

    /**
     * Interrupts the poller, so its loop ends at the next check or its pending sleep is cut short.
     */
    override fun detachView() {
        super.detachView()
        refreshThread?.interrupt()
        refreshThread = null
    }

    /** Polls the user's videos every 3 seconds until all of them have a play URL. */
    inner class RefreshThread : Thread() {

        override fun run() {
            super.run()
            while (!isInterrupted) {
                try {
                    // Each pass waits 3 s before it sends a request. The sleep throws when the
                    // thread is interrupted, and the catch below turns that into a loop exit.
                    Thread.sleep(3000)
                    addDisposable(
                        Api.getInstance().myVidos.observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe({
                                // Checks whether all videos are done. The flag stays true for an
                                // empty list and turns false if any video's play_url is blank. For
                                // example, three videos with one blank URL keep the polling going,
                                // while an empty list stops it at once.
                                if (it.success == 1) {
                                    var flag = true
                                    if (!it.list.isEmpty()) {
                                        it.list.forEach {
                                            if (StringUtil.isBlank(it.play_url)) {
                                                flag = false
                                            }
                                        }
                                    }
                                    if (flag) {
                                        // Calls interrupt on this RefreshThread from the
                                        // main-thread callback, so polling stops before the view
                                        // gets the finished list.
                                        interrupt()
                                        mView?.refreshComplate(it)
                                    }
                                }
                            }, {
                            })
                    )
                } catch (e: Exception) {
                    // Any exception, including an interrupt during the sleep, ends the loop.
                    break
                }
            }


        }

    }

}
