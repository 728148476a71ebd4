/*
 * Backs a one-to-one chat screen on the Hyphenate chat SDK. Setting toUserId makes
 * initChatConversation's switchMap open the local conversation, mark it read and preload messages,
 * and it stores that conversation for getAllMessage and matchMessageWithFilter. Those two
 * therefore only work after the switchMap has run, which needs toUserId set and the returned
 * LiveData observed. The server queries build a key from the current role's id and pass it to
 * ChatRepo. The other helpers register the attach menu, build outgoing text messages with custom
 * attributes, and turn a picked file Uri into a path of at most 10 MB.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.model.data.CheckEaseMobMsg
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.model.repository.ChatRepo
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.model.CommonTalkData
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.widget.EaseChatExtendMenu
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

import java.io.File

class ChatViewModel(private val repo: ChatRepo) : BaseViewModel(repo) {

    /**
     * These ids go to registerExtendMenuItem and come back through onItemClick. Each one pairs, by
     * its position, with one string and one drawable in registerInputChatMenuItems.
     */
    val ITEM_TAKE_PICTURE = 1
    val ITEM_PICTURE = 2
    val ITEM_LOCATION = 3
    val ITEM_FILE = 4
    val ITEM_VOICE_CALL = 5
    val ITEM_VIDEO_CALL = 6

    /**
     * This is the peer's chat id. Each new value reruns initChatConversation, and isService reads
     * it.
     */
    val toUserId = MutableLiveData<String>()

    val chatType = EaseConstant.CHATTYPE_SINGLE

    val refreshChat = MutableLiveData(false)

    /**
     * The block runs once for each toUserId value while the result is observed. The LiveData it
     * returns carries no value, so observing it only serves to trigger the side effects.
     */
    fun initChatConversation(): LiveData<Unit> = Transformations.switchMap(toUserId) {

        // The true argument is the SDK's create-if-missing flag, so a first chat with this peer
        // still gets a conversation object.
        val conversation = EMClient.getInstance().chatManager().getConversation(it, EaseCommonUtils.getConversationType(chatType), true)
        this.conversation = conversation
        conversation.markAllMessagesAsRead()
        val msgCount = conversation.allMsgCount
        val allMessages = conversation.allMessages

        val currentCount = allMessages?.size ?: 0
        // This tops memory up to 20 messages when the store holds more. For example, 5 in memory
        // and 50 stored loads 15 more. With 20 in memory, or with every stored message already
        // loaded, nothing is loaded.
        if (currentCount < msgCount && currentCount < 20) {
            // The loading is anchored at the first in-memory message. When memory is empty, no
            // anchor id is passed.
            val msgId: String? = if (allMessages != null && allMessages.size > 0) allMessages[0].msgId else null
            conversation.loadMoreMsgFromDB(msgId, 20 - currentCount)
        }
        MutableLiveData<Unit>()
    }

    fun checkEaseMobMsgByUser(toUserId: String, jobId: String): LiveData<Resource<CheckEaseMobMsg>> = let {
        // The key is a role prefix followed by the user id or company id. For example, user id 7
        // gives "dpy7". The other repository calls below build the key the same way.
        val key = if (isUserRole()) "dpy${RoleManager.getInstance().getUser().user_id}"
        else "dpz${RoleManager.getInstance().getCompany().company_id}"
        repo.checkEaseMobMsgByUser(key, toUserId, jobId)
    }

    fun checkEaseMobMsgByCompany(toUserId: String, jobId: String): LiveData<Resource<CheckEaseMobMsg>> = let {
        val key = if (isUserRole()) "dpy${RoleManager.getInstance().getUser().user_id}"
        else "dpz${RoleManager.getInstance().getCompany().company_id}"
        repo.checkEaseMobMsgByCompany(key, toUserId, jobId)
    }

    fun getCommonTalkList(): LiveData<Resource<List<CommonTalkData>>> = let {
        // The list type code depends only on the role, not on the peer.
        val type = if (isUserRole()) "dy" else "dz"
        repo.getCommonTalkList(type)
    }

    fun isExchangedContact(toUserId:String,type: String, num: String): LiveData<Resource<String>> = let {
        val key = if (isUserRole()) "dpy${RoleManager.getInstance().getUser().user_id}"
        else "dpz${RoleManager.getInstance().getCompany().company_id}"
        repo.isExchangedContact(key,toUserId,type, num)
    }

    fun exchangeContact(toUserId: String, type: String, num: String, content: String): LiveData<Resource<String>> = let {
        val key = if (isUserRole()) "dpy${RoleManager.getInstance().getUser().user_id}"
        else "dpz${RoleManager.getInstance().getCompany().company_id}"
        repo.exchangeContact(key, toUserId, type, num, content)
    }

    /**
     * This is true only when toUserId equals one of these two fixed ids. It is false while
     * toUserId has no value.
     */
    fun isService() = toUserId.value == "dpz23" || toUserId.value == "dpy25"

    /**
     * 注册输入框扩展菜单项：拍照、图片、位置、文件、语音通话、视频通话
     */
    fun registerInputChatMenuItems(inputMenu: EaseChatInputMenu, onItemClick: (Int) -> Unit) {
        /*修改点击加号时的menu*/
        val itemStrings = intArrayOf(R.string.attach_take_pic, R.string.attach_picture, R.string.attach_location,
                R.string.attach_file, R.string.attach_voice_call, R.string.attach_video_call)
        // The string, drawable and id arrays must stay the same length and order. The loop indexes
        // all three with the same counter.
        val itemdrawables = intArrayOf(R.drawable.ease_chat_takepic_selector, R.drawable.ease_chat_image_selector,
                R.drawable.ease_chat_location_selector, R.drawable.em_chat_file_selector, R.drawable.em_chat_voice_call_selector, R.drawable.em_chat_video_call_selector)
        val itemIds = intArrayOf(ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_LOCATION, ITEM_FILE, ITEM_VOICE_CALL, ITEM_VIDEO_CALL)
        var index = 0
        for (i in itemStrings) {
            inputMenu.registerExtendMenuItem(i, itemdrawables[index],
                    itemIds[index], object : EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
                // The item id the menu reports is passed straight to the caller's callback.
                override fun onClick(itemId: Int, view: View?) {
                    onItemClick(itemId)
                }
            })
            index++
        }
    }

    /**
     * This is assigned only inside initChatConversation. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var conversation: EMConversation

    fun getAllMessage(): List<EMMessage> {
        return conversation.allMessages
    }

    inline fun matchMessageWithFilter(filter: (EMMessage) -> Boolean): Boolean {
        var flag = false
        // The loop checks every message and does not stop at the first match. It returns true if
        // any message passes the filter, and false for an empty conversation.
        for (element in getAllMessage()) if (filter(element)) flag = true
        return flag
    }

    /**
     * @description 查看职位消息
     *
     * @param job 当前职位数据对象
     */
    fun createLookPositionMessage(job: JobDetailData,toChatUserId:String)  : EMMessage{
        val createTxtSendMessage = EMMessage.createTxtSendMessage("您查看了对方的职位",toChatUserId)
        // The CHAT_TYPE attribute marks the kind of message. The fields below carry the job
        // details alongside the fixed text.
        createTxtSendMessage.setAttribute(CHAT_TYPE, CHAT_MESSAGE_LOOK_POSITION)
        //添加自定义扩展字段
        createTxtSendMessage.setAttribute("job_id", job.job_id)
        createTxtSendMessage.setAttribute("merchant_id", job.merchant_id)
        createTxtSendMessage.setAttribute("job_title", job.job_title)
        createTxtSendMessage.setAttribute("head_count", job.head_count)
        createTxtSendMessage.setAttribute("welfare_tags", job.welfare_tags)
        createTxtSendMessage.setAttribute("base_treatment_max", job.base_treatment_max)
        createTxtSendMessage.setAttribute("logo1", job.logo1)
        return createTxtSendMessage
    }

    /**
     * @description 创建简历消息
     * @param msgTitle 简历消息标题
     * @param type 消息类型
     * @param data 简历数据实体对象
     */
    fun createResumeMessage(msgTitle: String, type: String, data: ResumeData,toChatUserId:String): EMMessage {
        val createTxtSendMessage = EMMessage.createTxtSendMessage(msgTitle,toChatUserId)
        // The caller's type is stored as CHAT_TYPE, so one builder serves several kinds of resume
        // message.
        createTxtSendMessage.setAttribute(CHAT_TYPE, type)
        //添加自定义扩展字段
        createTxtSendMessage.setAttribute("logo_1", data.resumeInfo.avatar)
        createTxtSendMessage.setAttribute("full_name", data.resumeInfo.full_name)
        createTxtSendMessage.setAttribute("age", data.resumeInfo.age)
        createTxtSendMessage.setAttribute("is_interview", data.is_interview)
        createTxtSendMessage.setAttribute("expected_treatment_min", data.resumeInfo.expected_treatment_min)
        createTxtSendMessage.setAttribute("expected_treatment_max", data.resumeInfo.expected_treatment_max)
        createTxtSendMessage.setAttribute("notice", data.resumeInfo.notice)
        createTxtSendMessage.setAttribute("work_experience_max", data.resumeInfo.work_experience_max)
        createTxtSendMessage.setAttribute("present_city", data.resumeInfo.present_city)
        createTxtSendMessage.setAttribute("gender", data.resumeInfo.gender)
        return createTxtSendMessage
    }


    /**
     * A content Uri is resolved through its DATA column, and a file Uri uses its own path. Any
     * other scheme leaves the path null, so the method returns null.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        var path: String? = null

        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            try {
                // If the query returns null, the assignment to the non-null Cursor throws. That
                // exception, like any other query failure, is printed, and the path stays null.
                val cursor: Cursor = context.contentResolver.query(uri, projection, null, null, null)
                cursor.use {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    // An empty cursor leaves the path null.
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(columnIndex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            path = uri.path
        }
        // A null path returns null before any File is built.
        val file = File(path ?: return null)
        if (!file.exists()) {
            return null
        }
        // The limit is 10,485,760 bytes. A file of exactly that size passes. A larger one shows a
        // toast and returns null.
        if (file.length() > 10 * 1024 * 1024) {
            context.toastError("文件不能大于10M")
            return null
        }
        return path
    }


    companion object {

        /**
         * This is an attribute key. Only createSendRemoteInterviewMessage sets it here, to true.
         */
        const val USE_CHAT_ROW_FACTORY = "use_chat_row_factory"
        const val CHAT_TYPE = "type"
        const val CHAT_SEND_MESSAGE_REMOTE_INTERVIEW = "remote_interview"

        /**
         * @description 创建远程面试消息
         *
         * @param msg   消息文本内容
         * @param username       接收方用户名
         */
        fun createSendRemoteInterviewMessage(msg: String,  username: String): EMMessage {
            // It lives in the companion, so callers can build this message without a view model
            // instance.
            val message = EMMessage.createTxtSendMessage(msg, username)
            message.setAttribute(USE_CHAT_ROW_FACTORY, true)
            message.setAttribute(CHAT_TYPE, CHAT_SEND_MESSAGE_REMOTE_INTERVIEW)
            return message
        }

        /**
         * These are more values for the CHAT_TYPE attribute. Inside this class, only
         * CHAT_MESSAGE_LOOK_POSITION is written directly. Resume messages take their type from the
         * caller.
         */
        const val CHAT_MESSAGE_CONFIRM_EXCHANGE = "confirm_exchange"

        /**
         * 消息：发布统一“PerfectResume”简历
         */
        const val CHAT_MESSAGE_PERFECT_RESUME = "PerfectResume"

        /**
         * 消息：发布统一“PerfectJob”职位
         */
        const val CHAT_MESSAGE_PERFECT_JOB = "PerfectJob"

        /**
         * 消息：查看简历
         */
        const val CHAT_MESSAGE_LOOK_RESUME = "look_resume"

        const val CHAT_MESSAGE_LOOK_POSITION = "look_position"

        /**
         * 消息：投递简历
         */
        const val CHAT_MESSAGE_POST_RESUME = "post_resume"

    }


}
