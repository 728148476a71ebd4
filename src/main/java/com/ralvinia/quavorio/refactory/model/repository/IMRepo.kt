/*
 * Turns the chat client's login and logout callbacks and two backend requests into LiveData
 * holding Resource states, so callers can observe progress, success or failure. Each method
 * creates a new MutableLiveData, starts the work and returns it at once. Results arrive later
 * through postValue. Login and logout report Success(1), Loading or Error. The two network methods
 * launch a coroutine from the base repository and post whatever Resource repos produces.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvinia.quavorio.kotlin.data.MessageIndexData
import com.ralvinia.quavorio.refactory.model.data.MessageRemotoUsers
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class IMRepo : DpBaseRepository() {
    fun loginIM(username: String, password: String): LiveData<Resource<Int>> {
        MutableLiveData<Resource<Int>>().let {
            // The callback methods can run off the main thread, so results go through postValue
            // rather than setting value.
            EMClient.getInstance().login(username, password, object : EMCallBack {
                override fun onSuccess() {
                    it.postValue(Resource.Success(1))
                }

                override fun onProgress(progress: Int, status: String?) {
                    it.postValue(Resource.Loading())
                }

                override fun onError(code: Int, error: String?) {
                    // A null error message becomes an empty string, so Error always carries
                    // non-null text.
                    it.postValue(Resource.Error(error ?: ""))
                }
            })
            return it
        }
    }

    fun logoutIM(): LiveData<Resource<Int>> {
        MutableLiveData<Resource<Int>>().let {
            EMClient.getInstance().logout(false, object : EMCallBack {
                override fun onSuccess() {
                    it.postValue(Resource.Success(1))
                }

                override fun onProgress(progress: Int, status: String?) {
                    it.postValue(Resource.Loading())
                }

                override fun onError(code: Int, error: String?) {
                    it.postValue(Resource.Error(error ?: ""))
                }
            })
            return it
        }
    }

    /**
     * 消息index内容
     */
    fun getMessageIndex(fromUserId: String): LiveData<Resource<MessageIndexData>> {
        MutableLiveData<Resource<MessageIndexData>>().let { liveData ->
            liveData.value = Resource.Loading()
            // Loading is set synchronously above, which LiveData allows only on the main thread,
            // so observers see it before the coroutine posts its result.
            launch {
                val resource = repos {
                    mService.getMessageIndex(fromUserId)
                }
                // Posts the Resource exactly as repos built it, whether Success or Error.
                liveData.postValue(resource)
            }
            return liveData
        }
    }

    fun getUserInfoFromRemote(userIds: String): LiveData<Resource<MessageRemotoUsers>> {
        MutableLiveData<Resource<MessageRemotoUsers>>().let { liveData ->
            liveData.value = Resource.Loading()
            launch {
                val resource = repos {
                    mService.getEasemobList(userIds)
                }
                liveData.postValue(resource)
            }
            return liveData
        }
    }
}
