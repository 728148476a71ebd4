package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserRepo:BaseRepository<ApiInterface>(ApiInterface::class.java) {

    // 设置面试状态
    fun setInterviewState(
        interviewId:String,
        status:String,
        liveData:MutableLiveData<Resource<Any>>){
        // GlobalScope ties the request to no caller lifecycle, so it keeps running and posts its
        // result even after the observing screen is gone.
        GlobalScope.launch {
            val res = repos {  mService.setInterviewStatus(interviewId,status) }
            // The coroutine runs on Dispatchers.Default, off the main thread, so postValue is
            // required; if two results post before delivery, observers see only the last.
            liveData.postValue(res)
        }
    }

    // 设置远程面试状态
    fun setRemoteInterviewStatus(
        interviewId:String,
        status:String,
        liveData:MutableLiveData<Resource<Any>>
    ){
        GlobalScope.launch {
            val res = repos { mService.setRemoteInterviewStatus(interviewId,status) }
            liveData.postValue(res)
        }
    }

    // 分步注册
    fun registerByStep(
        form:Map<String,Any>,
        liveData: MutableLiveData<Resource<Any>>
    ){
        GlobalScope.launch {
            val res = repos { mService.registerByStep(form) }
            liveData.postValue(res)
        }
    }

    // 简历更新
    fun updateResume(
        params: Map<String, Any>,
        liveData: MutableLiveData<Resource<Any>>){
        GlobalScope.launch {
            val res = repos { mService.updateResume(params) }
            liveData.postValue(res)
        }
    }

    // 教育经历更新
    fun updateEducation(
        params: Map<String, Any>,
        liveData: MutableLiveData<Resource<Any>>){
        GlobalScope.launch {
            val res = repos { mService.updateEducationExperience(params) }
            liveData.postValue(res)
        }
    }
}
