package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class PropRepo : DpBaseRepository() {

    /**
     * How many of the prop the current role holds; the reply carries "prop_count".
     */
    fun getPropCount(propId: String, userType: String): LiveData<Resource<JSONObject>> {
        val data = MutableLiveData<Resource<JSONObject>>()
        data.value = Resource.Loading()
        launch {
            data.postValue(repos { mService.getPropCount(propId, userType) })
        }
        return data
    }

    /**
     * Uses one prop; params carry prop_id, user_type and, for a video, video_id.
     */
    fun resumeProp(params: HashMap<String, String>): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        data.value = Resource.Loading()
        launch {
            data.postValue(repos { mService.resumeProp(params) })
        }
        return data
    }
}
