/*
 * Wraps five chat service calls so that each returns a LiveData holding Resource.Loading first
 * and, later, the Resource that repos builds from the service call. Every method takes the same
 * path: it creates a fresh MutableLiveData, sets Loading synchronously, starts a coroutine with
 * launch, runs the mService call inside repos, and posts the result back. Calls share no state
 * apart from mService, so each call yields its own independent LiveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvinia.quavorio.refactory.model.data.CheckEaseMobMsg
import com.hyphenate.easeui.model.CommonTalkData
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class ChatRepo : DpBaseRepository() {
    fun checkEaseMobMsgByUser(fromUserId:String,toUserId:String,jobId:String): LiveData<Resource<CheckEaseMobMsg>> {
        val liveData = MutableLiveData<Resource<CheckEaseMobMsg>>()
        // Setting value rather than posting makes Loading visible at once, but LiveData only
        // allows this setter on the main thread, so callers must invoke these methods there.
        liveData.value = Resource.Loading()
        launch {
            val res = repos { mService.checkEaseMobMsgByUser(fromUserId,toUserId,jobId) }
            // postValue works from any thread and delivers on the main thread, so observers see
            // this result after Loading.
            liveData.postValue(res)
        }
        // The LiveData comes back before the coroutine finishes, so callers get the result only by
        // observing it.
        return liveData
    }

    fun checkEaseMobMsgByCompany(fromUserId:String,toUserId:String,jobId:String): LiveData<Resource<CheckEaseMobMsg>> {
        val liveData = MutableLiveData<Resource<CheckEaseMobMsg>>()
        liveData.value = Resource.Loading()
        launch {
            // Unlike checkEaseMobMsgByUser, this calls mService.checkEaseMobMsg, passing the same
            // three arguments.
            val res = repos { mService.checkEaseMobMsg(fromUserId,toUserId,jobId) }
            liveData.postValue(res)
        }
        return liveData
    }

    // 交换联系方式
    fun isExchangedContact(fromUserId:String,toUserId:String,type:String,num:String): LiveData<Resource<String>> {
        val liveData = MutableLiveData<Resource<String>>()
        liveData.value = Resource.Loading()
        launch {
            // The map with snake_case keys is handed to mService.isExchangeMsg, and the values are
            // passed unchanged.
            val request = mapOf(
                "from_user_id" to fromUserId,
                "to_user_id" to toUserId,
                "type" to type,
                "num" to num
            )

            val res = repos { mService.isExchangeMsg(request) }
            liveData.postValue(res)
        }
        return liveData
    }

    // 填写自己的联系方式并交换
    fun exchangeContact(fromUserId: String, toUserId: String, type: String, num: String, content: String): LiveData<Resource<String>> {
        val liveData = MutableLiveData<Resource<String>>()
        liveData.value = Resource.Loading()
        launch {
            // This uses the same four keys as isExchangedContact, plus content.
            val request = mapOf("from_user_id" to fromUserId, "to_user_id" to toUserId, "type" to type, "num" to num, "content" to content)
            liveData.postValue(repos { mService.exchangeMsg(request) })
        }
        return liveData
    }

    // 获取常用语列表
    fun getCommonTalkList(type:String): LiveData<Resource<List<CommonTalkData>>> {
        val liveData = MutableLiveData<Resource<List<CommonTalkData>>>()
        liveData.value = Resource.Loading()
        launch {
            val res = repos { mService.getTalkList(type) }
            liveData.postValue(res)
        }
        return liveData
    }
}
