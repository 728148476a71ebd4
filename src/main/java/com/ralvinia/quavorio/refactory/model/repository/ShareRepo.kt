/*
 * Fetches share data for a video, job, résumé or company. Each call returns a LiveData that is set
 * to Loading at once, then starts a coroutine that posts the request result into it. The video,
 * job and company variants go through getShareResource with a "dp" channel type, while the résumé
 * variant uses its own request.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvinia.quavorio.refactory.model.data.ShareData
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class ShareRepo : DpBaseRepository() {

    fun getShareVideoRes(videoId: String): LiveData<Resource<ShareData>>{
        return getShareResource(mapOf("channel_type" to "dp", "video_id" to videoId))
    }

    fun getShareJobRes(jobId: String): LiveData<Resource<ShareData>> {
        return getShareResource(mapOf("channel_type" to "dp", "job_id" to jobId))
    }

    fun getShareResumeRes(toUserId: String): LiveData<Resource<ShareData>> {
        val data: MutableLiveData<Resource<ShareData>> = MutableLiveData()
        // The value is set directly, so this call must run on the main thread; the result from the
        // coroutine is delivered later with postValue.
        data.value = Resource.Loading()
        launch {
            val res = repos { mService.shareResume(toUserId) }
            data.postValue(res)
        }

        return data
    }

    fun getShareCompanyRes(companyId: String): LiveData<Resource<ShareData>> {
        return getShareResource(mapOf("channel_type" to "dp", "to_company_id" to companyId))
    }

    fun getShareResource(params: Map<String, String>): LiveData<Resource<ShareData>> {
        val data: MutableLiveData<Resource<ShareData>> = MutableLiveData()
        data.value = Resource.Loading()
        launch {
            val res = repos { mService.getShareResource(params) }
            data.postValue(res)
        }

        return data
    }
}
