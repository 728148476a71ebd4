/*
 * Wraps remote calls for video detail, likes, follows, templates and deletion, each exposed as a
 * LiveData of Resource. Every method creates a fresh MutableLiveData, starts a coroutine through
 * the inherited launch, and posts the result of repos around one mService call. The LiveData is
 * returned at once, before the call finishes. No state is shared between calls.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateData
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateDetailData
import com.xm.androidlv.net.resource.Resource

import kotlinx.coroutines.launch

class VideoRepo : DpBaseRepository() {
    /**
     * Unlike the other methods, no Loading value is set first, so observers receive nothing until
     * the posted result arrives.
     */
    fun getVideoDetail(fromId: String, videoId: String): LiveData<Resource<VideoData>> {
        val data = MutableLiveData<Resource<VideoData>>()
        launch {
            data.postValue(repos { mService.getVideoDetail(fromId, videoId) })
        }
        return data
    }

    fun addLike(videoId: String, status: String): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        // Assigning value directly must happen on the main thread, so this method must be called
        // there; the later result arrives through postValue, which works from any thread.
        data.value = Resource.Loading()
        launch {
            data.postValue(repos { mService.dealVideoLike(videoId, status) })
        }
        return data
    }

    fun addFollow(fromId: String, toId: String): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        data.value = Resource.Loading()
        launch {
            data.postValue(repos { mService.addFollow(fromId, toId) })
        }
        return data
    }

    fun getVideoTemplateList(type:String): LiveData<Resource<List<VideoTemplateData>>> {
        val data = MutableLiveData<Resource<List<VideoTemplateData>>>()
        data.value = Resource.Loading()
        launch {
            data.postValue(repos { mService.getVideoTemplate(type) })
        }
        return data
    }
    fun getVideoTemplateDetail(templateId:String): LiveData<Resource<List<VideoTemplateDetailData>>> {
        val data = MutableLiveData<Resource<List<VideoTemplateDetailData>>>()
        data.value = Resource.Loading()
        launch {
            data.postValue(repos { mService.getVideoTemplateDetail(templateId) })
        }
        return data
    }

    /**
     * The payload is typed as Any, so observers get no typed data and mainly check the Resource
     * state.
     */
    fun deleteVideo(videoId: String): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        data.value = Resource.Loading()
        launch {
            data.postValue(repos { mService.deleteVideo(videoId) })
        }
        return data
    }
}
