/*
 * Fetches the current role's company info by posting its company_id, and hands the caller an
 * Observable that either emits the parsed response or errors with the network exception.
 */
package com.ralvinia.quavorio.kotlin.mvp.model

import android.content.Context

import com.ralvinia.quavorio.bean.CompanyInfoResp
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.utils.JsonUtil
import com.quavorio.netmodule.OkHttpCallBack
import com.quavorio.netmodule.OkHttpUtil

import io.reactivex.Observable

import okhttp3.Call

class CompanyInfoModel {

    fun loadMyCompanyInfo(context : Context, block : (Observable<CompanyInfoResp>) -> Unit) {
        val params = mapOf("company_id" to RoleManager.getInstance().getCompany().company_id)
        OkHttpUtil.post(context, "http://api.app.example/Company/get_company_info", params, object : OkHttpCallBack.CallBackString() {
            override fun onResponse(response: String) {
                val resp = JsonUtil.parseJsonToBean(response, CompanyInfoResp::class.java)
                val observable = Observable.just(resp)
                block(observable)
            }

            override fun onFailure(call: Call, e: Exception) {
                // A failure reaches the caller as an error Observable rather than a thrown
                // exception, so one subscription covers both outcomes.
                val observable = Observable.error<CompanyInfoResp>(e)
                block(observable)
            }
        })
    }

}
