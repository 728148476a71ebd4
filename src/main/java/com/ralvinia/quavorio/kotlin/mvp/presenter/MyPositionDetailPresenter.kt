/*
 * Backs the position detail screen with two requests, and each one reports to the view through
 * endLoading with a status and sometimes a request code. addJobWeight posts the given map through
 * OkHttpUtil with a callback. getRefreshCount reads a prop count through Api with RxJava and keeps
 * the subscription with addDisposable. A positive count goes straight to MyPositionDetailActivity,
 * while a zero count asks the view, under REQUEST_REFRESH_COUNT, to lead the user to buy more.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.bean.BaseBeanResp
import com.ralvinia.quavorio.bean.PublishJobDetailResp
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.data.UserInfoData
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyPositionDetailActivity
import com.ralvinia.quavorio.utils.JsonUtil
import com.quavorio.netmodule.OkHttpCallBack
import com.quavorio.netmodule.OkHttpUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import okhttp3.Call

// 我的职位详情P
class MyPositionDetailPresenter : BaseListPresenter<UserInfoData>() {
    /**
     * Passed as requestCode to endLoading so the view can tell which request finished. Only the
     * add-weight results and the not-enough-props result carry one.
     */
    companion object {
        // 请求增加权重
        const val REQUEST_ADD_WEIGHT = 0

        // 点击刷新获取道具数量
        const val REQUEST_REFRESH_COUNT = 10
    }

    //增加权重
    fun addJobWeight(map: Map<String, String>) {
        OkHttpUtil.post(
                mContext,
                "http://service.example/CompanyJob/add_weight",
                map,
                object : OkHttpCallBack.CallBackString() {
                    override fun onResponse(response: String) {
                        val resp = JsonUtil.parseJsonToBean(response, BaseBeanResp::class.java)!!
                        if (resp.success == 1) {
                            mView?.endLoading(IBaseView.ViewStatus.Success, requestCode = REQUEST_ADD_WEIGHT)
                        } else {
                            mView?.endLoading(IBaseView.ViewStatus.Failed, resp.msg, REQUEST_ADD_WEIGHT)
                        }
                    }

                    // On a network failure the view is told that the request failed.
                    override fun onFailure(call: Call, e: Exception) {
                        // 请求失败时通知界面
                        mView?.endLoading(IBaseView.ViewStatus.Failed, e.message ?: "", REQUEST_ADD_WEIGHT)
                    }
                }
        )
    }

    //获取道具数量
    fun getRefreshCount(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        addDisposable(
                Api.getInstance().getPropCount("3").observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccess) {
                        // The cast fails unless prop_count is stored as a Double. For 3.0, the
                        // activity gets 3 and the job data.
                        val count = it.list["prop_count"] as Double
                        if (count > 0) {
                            // The view must be a MyPositionDetailActivity, or the cast on the next
                            // line throws after Success has already been reported.
                            mView?.endLoading(IBaseView.ViewStatus.Success)
                            (mView as MyPositionDetailActivity).showRefreProp(count.toInt(), data)
                        } else {
                            //                        道具不足刷新,前往购买
                            mView?.endLoading(IBaseView.ViewStatus.Done, "道具不足刷新,前往购买", REQUEST_REFRESH_COUNT)
                        }
                    } else {
                        mView?.endLoading(IBaseView.ViewStatus.Failed, it.msg)
                    }

                }, {
                    mView?.endLoading(IBaseView.ViewStatus.Failed, it.message ?: "")
                })
        )
    }


}
