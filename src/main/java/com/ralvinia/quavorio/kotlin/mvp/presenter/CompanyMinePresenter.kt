/*
 * Loads the company's own profile screen and keeps its video list current. start shows loading,
 * then posts the company id from RoleManager. A reply with success 1 fills the profile and its
 * three video lists; any other reply ends loading as failed. loadMineVideos fetches the company's
 * own videos once through RxJava. startRefreshThread polls the same source every three seconds on
 * a background thread until each returned video has a play_url. detachView interrupts that thread.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.bean.CompanyIndexResp
import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.data.MyVideoData
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.mvp.contract.CompanyMineContract
import com.ralvinia.quavorio.utils.JsonUtil
import com.quavorio.netmodule.OkHttpCallBack
import com.quavorio.netmodule.OkHttpUtil
import com.peldavik.base.util.StringUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import okhttp3.Call

class CompanyMinePresenter : BasePresenter<CompanyMineContract.View>(), CompanyMineContract.Presenter {
    /**
     * Holds the polling thread so detachView can interrupt it; it is null before
     * startRefreshThread and after detaching.
     */
    private var refreshThread: RefreshThread? = null

    override fun start() {
        mView?.startLoading()
        loadMineInfo()
    }

    fun loadMineInfo() {
        val param = mapOf("company_id" to RoleManager.getInstance().company.company_id, "return_list" to "1")
        OkHttpUtil.post(mContext, "https://api.recruit.example/Company/get_company_index", param, object : OkHttpCallBack.CallBackString() {
            override fun onResponse(json: String) {
                val resp = JsonUtil.parseJsonToBean(json, CompanyIndexResp::class.java)
                // Only 1 counts as success; any other value ends loading as Failed without
                // touching the lists.
                if (resp.success == 1) {
                    mView?.endLoading(IBaseView.ViewStatus.Success)
                    mView?.showMineInfo(resp.data)
                    mView?.showVideos(resp.data.video_list)
                    mView?.showFollowVideos(resp.data.followed_video_list)
                    mView?.showLikeVideos(resp.data.like_video_list)
                }else{
                    mView?.endLoading(IBaseView.ViewStatus.Failed)
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                // A network failure passes its message, or an empty string when there is none.
                mView?.endLoading(IBaseView.ViewStatus.Failed, e.message.orEmpty())
            }

        })
    }

    fun loadMineVideos() {
        // Does not call startLoading itself, and a reply whose success is not 1 changes nothing on
        // the view.
        val disposable = Api.getInstance().getMyVidos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MyVideoData> {
                    override fun accept(data: MyVideoData) {
                        if (data.success == 1) {
                            mView?.endLoading(IBaseView.ViewStatus.Success)
                            mView?.showVideos(data.list)
                        }
                    }

                }, Consumer<Throwable> {
                    mView?.endLoading(IBaseView.ViewStatus.Failed)
                })
        addDisposable(disposable)
    }

    fun share() {
        // Sends no parameters, and the parsed ShareResp reaches the view without any success
        // check.
        OkHttpUtil.post(mContext, "https://api.recruit.example/Share/get_share_resourse", mapOf(), object : OkHttpCallBack.CallBackString() {
            override fun onFailure(call: Call, e: Exception) {

            }

            override fun onResponse(json: String) {
                val shareResp = JsonUtil.parseJsonToBean(json, ShareResp::class.java)
                mView?.showShare(shareResp)
            }

        })
    }

    fun startRefreshThread() {
        refreshThread = RefreshThread()
        refreshThread?.start()
    }

    override fun detachView() {
        super.detachView()
        refreshThread?.interrupt()
        refreshThread = null
    }

    /**
     * Polls in a loop until it is interrupted. Each pass sleeps first, so the first request goes
     * out three seconds after start. Passes do not wait for earlier requests to answer.
     */
    inner class RefreshThread : Thread() {
        override fun run() {
            super.run()
            while (!isInterrupted) {
                try {
                    // An interrupt during sleep throws, and the catch below breaks out of the
                    // loop.
                    Thread.sleep(3000)
                    val disposable = Api.getInstance().getMyVidos()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Consumer<MyVideoData> {
                                override fun accept(data: MyVideoData) {
                                    if (data.success == 1) {
                                        // A poll is complete when no video has a blank play_url,
                                        // so an empty list also counts as complete. With three
                                        // videos where one lacks a play_url, polling continues.
                                        var finish = true
                                        if (!data.list.isEmpty()) {
                                            for (myVideo in data.list) {
                                                if (StringUtil.isBlank(myVideo.play_url))
                                                    finish = false
                                            }
                                        }
                                        if (finish) {
                                            // This interrupts the RefreshThread itself, as an
                                            // inner class of Thread, so the loop stops at its next
                                            // check or sleep. The view then gets the complete
                                            // data.
                                            interrupt()
                                            mView?.refreshComplate(data)
                                        }
                                    }
                                }

                            }, Consumer<Throwable> { })
                    // Request errors are ignored and polling goes on.
                    addDisposable(disposable)
                } catch (e: Exception) {
                    break
                }
            }

        }
    }

}
