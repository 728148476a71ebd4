package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.ralvinia.quavorio.kotlin.callback.MainEMMessageListener
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.refactory.model.data.UnReadMsgCountData
import com.ralvinia.quavorio.refactory.model.repository.MainRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

/**
 * State of the main screen: the unread counts behind the message tab's badge.
 */
class MainViewModel(private val repo: MainRepo) : BaseViewModel(repo) {

    /** Each batch of chat messages received while the main screen lives. */
    val receivedMessage = MutableLiveData<List<EMMessage>>()

    private val messageListener = object : MainEMMessageListener() {
        override fun onMessageReceived(messages: List<EMMessage>) {
            receivedMessage.postValue(messages)
            repo.notifyChatMessage()
        }
    }

    init {
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    /** Unread messages kept by the server for the current role (interviews, visitors, system). */
    fun getUnReadMsgCount(): LiveData<Resource<UnReadMsgCountData>> = repo.getUnReadMsgCount(isUserRole())

    /** Unread chat messages of all conversations. */
    fun getChatUnreadCount(): Int = try {
        EMClient.getInstance().chatManager().unreadMessageCount
    } catch (e: Exception) {
        0
    }

    override fun onCleared() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        super.onCleared()
    }
}
