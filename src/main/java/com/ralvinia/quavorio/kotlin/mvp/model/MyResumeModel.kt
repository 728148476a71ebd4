/*
 * Loads a resume preview for one user and always answers through the task callback, with the
 * parsed response on success or a built response on network failure.
 */
package com.ralvinia.quavorio.kotlin.mvp.model

import com.ralvinia.quavorio.base.QuavoRioApplication
import com.ralvinia.quavorio.bean.PreviewResumeResp
import com.ralvinia.quavorio.utils.JsonUtil
import com.quavorio.netmodule.OkHttpCallBack
import com.quavorio.netmodule.OkHttpUtil

import okhttp3.Call

class MyResumeModel {

    fun loadResume(toUserId : String, task : (PreviewResumeResp) -> Unit) {
        // The same id fills both to_user_id and user_id.
        val params = mutableMapOf("to_user_id" to toUserId, "user_id" to toUserId)
        OkHttpUtil.post(QuavoRioApplication.getInstance().baseContext, "https://api.app.example/UCenter/get_resume_preview_info", params, object : OkHttpCallBack.CallBackString() {
            override fun onResponse(response: String) {
                val previewResumeResp = JsonUtil.parseJsonToBean(response, PreviewResumeResp::class.java)
                task.invoke(previewResumeResp)
            }

            override fun onFailure(call: Call, e: Exception) {
                // A failed request becomes a response with success = -1 and the exception message,
                // so callers check success instead of a separate error path.
                val resp = PreviewResumeResp()
                resp.success = -1
                resp.msg = e.message
                task.invoke(resp)
            }
        })
    }
}
