/*
 * Fetches two lists of published jobs by posting twice to the same endpoint, always for page 1.
 * The posts differ only in is_hcenough: "2" fills showRecruiting and "1" fills showStopRecruit.
 * Each callback parses the response into PublishJobListResp. If success equals 1, the nested list
 * goes to the view; in every other case the view gets null and a Failed status. Nothing orders the
 * two requests, so endLoading is called once per request, and the view may see one status of each
 * kind.
 */
package com.ralvinia.quavorio.kotlin.mvp.presenter

import com.ralvinia.quavorio.bean.PublishJobListResp
import com.ralvinia.quavorio.kotlin.base.BasePresenter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.mvp.contract.JobManageContract
import com.ralvinia.quavorio.utils.JsonUtil
import com.quavorio.netmodule.OkHttpCallBack
import com.quavorio.netmodule.OkHttpUtil
import okhttp3.Call

class JobManagePresenter : BasePresenter<JobManageContract.View>(), JobManageContract.Presenter {
    override fun start() {
        OkHttpUtil.post(mContext, "https://api.app.example/CompanyJob/publish_job_list", mapOf(
                Pair("is_hcenough", "2"),
                Pair("page_id", "1")
        ), object : OkHttpCallBack.CallBackString() {
            override fun onResponse(response: String) {
                // The parse result is used without a null check, so it must yield a bean for
                // resp.success to be read.
                val resp = JsonUtil.parseJsonToBean(response, PublishJobListResp::class.java)
                if (resp.success == 1) {
                    // The jobs sit one level down, inside resp.list, so the inner list is passed
                    // to the view.
                    mView?.showRecruiting(resp.list.list)
                    mView?.endLoading(IBaseView.ViewStatus.Success)
                } else {
                    // Passing null lets the view clear or empty the recruiting section when the
                    // server does not report success.
                    mView?.showRecruiting(null)
                    mView?.endLoading(IBaseView.ViewStatus.Failed, "失败")
                }
            }

            override fun onFailure(call: Call?, e: Exception?) {
                mView?.showRecruiting(null)
                // The exception message is shown when it exists; otherwise the fixed failure text
                // is used.
                mView?.endLoading(IBaseView.ViewStatus.Failed, e?.message ?: "失败")
            }
        })
        // This second request is the same as the first except is_hcenough is "1", and its results
        // go to the stopped-recruiting section.
        OkHttpUtil.post(mContext, "https://api.app.example/CompanyJob/publish_job_list", mapOf(
                Pair("is_hcenough", "1"),
                Pair("page_id", "1")
        ), object : OkHttpCallBack.CallBackString() {
            override fun onResponse(response: String) {
                val resp = JsonUtil.parseJsonToBean(response, PublishJobListResp::class.java)
                if (resp.success == 1) {
                    mView?.showStopRecruit(resp.list.list)
                    mView?.endLoading(IBaseView.ViewStatus.Success)
                } else {
                    mView?.showStopRecruit(null)
                    mView?.endLoading(IBaseView.ViewStatus.Failed, "失败")
                }
            }

            override fun onFailure(call: Call?, e: Exception?) {
                // A transport failure clears the stopped-recruiting section the same way a non-1
                // success flag does.
                mView?.showStopRecruit(null)
                mView?.endLoading(IBaseView.ViewStatus.Failed, e?.message ?: "失败")
            }
        })
    }
}
