/*
 * Wraps the EMClient chat SDK for the current role's account. It logs in and out through IMRepo,
 * sends messages and inserts them locally, and exposes connection state and incoming messages as
 * LiveData. Construction registers this object as connection and message listener and sets a
 * contact listener; onCleared removes all three, so SDK callbacks reach the LiveData only while
 * the view model lives. A successful login loads local groups and conversations. reLogin chains
 * logout, login and a remote user-info fetch, and the fetched users are written to the app
 * database through saveUserInfo.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.ralvinia.quavorio.kotlin.callback.HXContactListener
import com.ralvinia.quavorio.kotlin.data.MessageIndexData
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.model.data.AppDataBase
import com.ralvinia.quavorio.refactory.model.data.MessageRemotoUsers
import com.ralvinia.quavorio.refactory.model.data.MessageUser
import com.ralvinia.quavorio.refactory.model.repository.IMRepo
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

import kotlinx.coroutines.launch

class IMViewModel(val repo: IMRepo) : BaseViewModel(repo), EMConnectionListener, EMMessageListener {
    /**
     * Starts false and is changed only by onConnected and onDisconnected, through postValue, so
     * the SDK can call those callbacks from any thread.
     */
    val connectionState: MutableLiveData<Boolean> = MutableLiveData(false)
    val receivedMessage: MutableLiveData<List<EMMessage>> = MutableLiveData()
    // 当前角色对应的 IM 用户名
    val currentUserName get() = run {
        // Recomputed on every read. A user_id of 42 gives "dpy42"; for a company it is "dpz" plus
        // company_id. loginCurrentUser builds the same name separately, so the two must change
        // together.
        if (isUserRole())
            "dpy" + RoleManager.getInstance().user.user_id
        else "dpz" + RoleManager.getInstance().company.company_id

    }
    val fromUserId = MutableLiveData<String>()
    /**
     * The repository is queried again each time fromUserId gets a new value. Nothing is requested
     * until fromUserId is set and this LiveData is observed.
     */
    val messageIndex: LiveData<Resource<MessageIndexData>> by lazy {
        Transformations.switchMap(fromUserId) {
            repo.getMessageIndex(it)
        }
    }
    /**
     * Kept in a field so the same instance can be removed in onCleared.
     */
    private val contactListener = HXContactListener(this)
    // 注册连接和消息监听
    init {
        EMClient.getInstance().addConnectionListener(this)
        EMClient.getInstance().chatManager().addMessageListener(this)
        // 创建联系人监听器
        EMClient.getInstance().contactManager().setContactListener(contactListener)
    }

    // 登录IM
    fun loginCurrentUser(): LiveData<Resource<Int>> {
        // Same naming rule as currentUserName; the password comes from the same role object.
        val username = if (isUserRole()) {
            "dpy" + RoleManager.getInstance().user.user_id
        } else {
            "dpz" + RoleManager.getInstance().company.company_id
        }
        val password = if (isUserRole()) {
            RoleManager.getInstance().user.password
        } else {
            RoleManager.getInstance().company.password
        }
        return login(username, password)
    }

    fun login(
        username: String,
        password: String
    ): LiveData<Resource<Int>> {
        // Every Resource passes through unchanged. loadLocal runs on each Success emission, and
        // only while the returned LiveData has an active observer.
        return Transformations.map(repo.loginIM(username, password)) {
            // 登录成功
            if (it is Resource.Success) {
                Log.e("加载", "本地会话！")
                loadLocal()
            }
            it
        }
    }


    // 退出IM
    fun logout(): LiveData<Resource<Int>> {
        // Any failure from ending a call is ignored, and the local cleanup in finally still runs.
        try {
            EMClient.getInstance().callManager().endCall()
        } catch (e: Exception) {
        } finally {
            // 删除所有本地会话
            val conversations = EMClient.getInstance().chatManager().allConversations
            conversations.forEach {
                // The true argument also deletes each conversation's stored messages, so nothing
                // local remains for the next account.
                EMClient.getInstance().chatManager().deleteConversation(it.key, true)
            }
            EMClient.getInstance().chatManager().allConversations
        }

        // The server logout is requested after local cleanup, whatever endCall did.
        return repo.logoutIM()
    }

    /**
     * 重新登录
     * 先退出登录
     * 再登录当前用户，然后加载并保存服务器上的用户信息
     */
    fun reLogin(): LiveData<Resource<Int>> {
        // Returned until the whole chain succeeds; it stays Loading and becomes Success(1) only
        // after the remote user info loads, or the Error of the step that failed.
        val result = MutableLiveData<Resource<Int>>().apply {
            value = Resource.Loading()
        }
        // Each later step is created only when the previous step emits Success. An Error from any
        // step is copied into result, while Loading emissions leave result unchanged.
        return Transformations.switchMap(logout()) {
            if (it is Resource.Success) {
                Transformations.switchMap(loginCurrentUser()) {
                    if (it is Resource.Success) {
                        Transformations.switchMap(
                            loadUserInfoFromRemoteAndSave(
                                currentUserName
                            )
                        ) {
                            // Success(1) is posted only after the remote user info for
                            // currentUserName has loaded, and that step also saves the users.
                            if (it.isSuccess) {
                                result.postValue(Resource.Success(1))
                            } else if (it is Resource.Error) {
                                result.postValue(Resource.Error(it.message))
                            }
                            result
                        }
                    } else result.apply { if (it is Resource.Error) postValue(Resource.Error(it.message)) }
                }
            } else result.apply { if (it is Resource.Error) postValue(Resource.Error(it.message)) }

        }
    }

    // 加载本地会话
    fun loadLocal() {
        // Loads groups and conversations from local storage into the SDK's memory so they are
        // ready after login.
        EMClient.getInstance().groupManager().loadAllGroups()
        EMClient.getInstance().chatManager().loadAllConversations()
        EMClient.getInstance().chatManager().allConversations

    }

    // 加载远端用户
    fun loadUserInfoFromRemote(usernames: String): LiveData<Resource<MessageRemotoUsers>> {
        return repo.getUserInfoFromRemote(usernames)
    }

    // 加载远端用户信息并保存到本地数据库
    fun loadUserInfoFromRemoteAndSave(usernames: String): LiveData<Resource<MessageRemotoUsers>> {
        // The users are saved on every Success emission; other states are passed on untouched.
        return Transformations.map(loadUserInfoFromRemote(usernames)) {
            if (it.isSuccess) {
                Log.e("加载用户", "加载成功！")
                val users = it.data
                users?.userlist?.forEach {
                    // 没有用户 id 时使用企业 id
                    val id = if (it.user_id.isNullOrBlank()) it.company_id else it.user_id
                    val username = it.true_name
                    // A null true_name or subtitle is stored as an empty string.
                    val user = MessageUser(id, username ?: "", it.logo, it.subtitle ?: "")
                    saveUserInfo(user)
                }
            }
            it
        }
    }

    // 存储用户信息到数据库
    fun saveUserInfo(user: MessageUser) {
        // Each save runs in its own coroutine in viewModelScope, so it is cancelled if the view
        // model is cleared first.
        viewModelScope.launch {
            AppDataBase.getInstance().getMessageUserDao().run {
                val username = user.username
                // Existence is checked by username, not id, so two entries with the same true_name
                // update a single row.
                if (hasUser(username)) {
                    updateUser(user)
                } else {
                    insertUser(user)
                }
            }
        }

    }

    // 获取未读消息数目
    fun getUnReadMessageCount(): Int {
        var result = 0
        try {
            // Any exception from the SDK is swallowed, and the count then reads as 0.
            result = EMClient.getInstance().chatManager().unreadMessageCount
        } catch (e: Exception) {

        }
        return result
    }

    // 发送文本
    fun sendTextMessage(message: String, toChatUserName: String) {
        val chat =
            EMMessage.createTxtSendMessage(message, toChatUserName)
        sendMessage(chat)
    }

    // 发送图片
    fun sendImageMessage(imagePath: String, toChatUserName: String, sendOriginalImage: Boolean = false) {
        // With sendOriginalImage false, the SDK is asked not to send the original full-size image.
        val chat = EMMessage.createImageSendMessage(
            imagePath,
            sendOriginalImage,
            toChatUserName
        )
        sendMessage(chat)
    }

    // 发送底层消息
    fun sendMessage(message: EMMessage) {
        // The send result is not observed here; success or failure stays inside the SDK.
        EMClient.getInstance().chatManager().sendMessage(message)

    }

    // 本地插入消息
    fun insertMessage(username: String, message: EMMessage) {
        // The true argument creates a one-to-one Chat conversation if none exists. The message is
        // stored locally and is not sent.
        EMClient.getInstance().chatManager()
            .getConversation(username, EMConversation.EMConversationType.Chat, true)
            .insertMessage(message)
    }


    // 已连接
    override fun onConnected() {
        connectionState.postValue(true)
    }

    // 连接断开
    override fun onDisconnected(p0: Int) {
        connectionState.postValue(false)
    }

    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        // The list is posted as received, null included. postValue keeps only the latest value, so
        // batches arriving before the main thread runs can replace each other.
        receivedMessage.postValue(messages)
    }

    /**
     * 销毁资源
     */
    override fun onCleared() {
        super.onCleared()
        // These calls undo the registrations made in init; otherwise the SDK would keep calling
        // this cleared object.
        EMClient.getInstance().removeConnectionListener(this)
        EMClient.getInstance().chatManager().removeMessageListener(this)
        EMClient.getInstance().contactManager().removeContactListener(contactListener)
    }

    /**
     * The empty overrides mean command messages, message changes, delivery and read receipts, and
     * recalls never reach any LiveData here.
     */
    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {}

    override fun onMessageChanged(p0: EMMessage?, p1: Any?) {
    }

    override fun onMessageDelivered(p0: MutableList<EMMessage>?) {
    }

    override fun onMessageRead(p0: MutableList<EMMessage>?) {
    }

    override fun onMessageRecalled(p0: MutableList<EMMessage>?) {
    }
}
