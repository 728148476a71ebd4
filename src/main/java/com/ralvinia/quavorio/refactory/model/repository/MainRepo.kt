package com.ralvinia.quavorio.refactory.model.repository

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvinia.quavorio.refactory.manager.NotifyManager
import com.ralvinia.quavorio.refactory.model.data.UnReadMsgCountData
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class MainRepo(private val mContext: Context) : DpBaseRepository() {

    /**
     * Unread message counts of the job seeker (isUser) or of the employer.
     */
    fun getUnReadMsgCount(isUser: Boolean): LiveData<Resource<UnReadMsgCountData>> {
        val data = MutableLiveData<Resource<UnReadMsgCountData>>()
        launch {
            data.postValue(repos {
                if (isUser) mService.getUserUnreadMsgCount() else mService.getCompanyUnreadMsgCount()
            })
        }
        return data
    }

    /**
     * Posts the chat notification, but only while none of the app's screens is in front.
     */
    fun notifyChatMessage() {
        val state = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
        if (state.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            NotifyManager.sendChatMessageNotification(mContext)
        }
    }
}
