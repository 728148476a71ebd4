/*
 * Base fragment for a one-to-one chat with toUserId, built on the Hyphenate EMClient SDK.
 * Subclasses supply the message list, the input menu and an optional voice recorder. initializeUI
 * wires these to ChatViewModel and IMViewModel. Text, image, file and location messages are each
 * built as an EMMessage and passed to sendMessage, which hands them to imViewModel and scrolls the
 * list to the last item. Incoming messages, refreshChat updates and ChatCoreEvent posts all end in
 * refreshChatSelectLast. chatListView and inputMenu are lateinit and set only in initializeUI, so
 * scrolling, menu and send calls need initializeUI to have run first.
 */
package com.ralvinia.quavorio.refactory.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.AddTalkActivity
import com.ralvinia.quavorio.huanxin.ui.VideoCallActivity
import com.ralvinia.quavorio.huanxin.ui.VoiceCallActivity
import com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.MessageUser
import com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.HeadImgDialog
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.domain.EaseEmojicon
import com.hyphenate.easeui.model.CommonTalkData
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.hyphenate.easeui.widget.EaseVoiceRecorderView
import com.xm.androidlv.net.resource.Resource
import com.xm.androidlv.utils.DeviceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

/**
 * T is the resource type of the observer that the base class passes to observableUI. Subclasses
 * must provide the list and input menu views through the load methods.
 */
abstract class ChatCoreFragment<T>(private val toUserId: String,

        ) :
    DpBaseFragment<T>() {

    /**
     * EventBus registration lasts from construction until onDestroy, so onEventBus can be called
     * at any point in between.
     */
    init {
        EventBus.getDefault().register(this)
    }

    private lateinit var chatListView: HxEaseChatMessageList

    private lateinit var inputMenu:EaseChatInputMenu

    //语音输入面板
    private var voiceRecorderView: EaseVoiceRecorderView? = null

    /**
     * Lazy, so the dialog is built on first use, which is when initializeUI sets its listener.
     */
    private val imgDialog : HeadImgDialog by lazy {
        HeadImgDialog(this)
    }

    /**
     * These request codes must differ from each other. onActivityResult picks its branch by code,
     * and onPermissionsGranted acts only on REQUEST_TAKE_PICTURE.
     */
    private val REQUEST_TAKE_PICTURE:Int = 0X12

    private val REQUEST_TAKE_LOCATION:Int = 0X22

    private val REQUEST_TAKE_FILE:Int = 0X23

    private val inputMenuListener  = object : EaseChatInputMenu.ChatInputMenuListener {
        override fun onSendMessage(content: String?) {
            // A blank text is not sent.
            content?.takeIf { it.isNotBlank() }?.let {
                imViewModel.sendTextMessage(it, toUserId)
            }
            // Runs even when a blank text was dropped.
            refreshChatSelectLast()
        }

        override fun onBigExpressionClicked(emojicon: EaseEmojicon?) {
        }

        override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean {
            // With no recorder view, the elvis operator returns false, so the touch is left
            // unconsumed.
            return voiceRecorderView?.onPressToSpeakBtnTouch(v, event
                    ,
                    object : EaseVoiceRecorderView.EaseVoiceRecorderCallback {
                        override fun onVoiceRecordComplete(voiceFilePath: String?,
                            voiceTimeLength: Int) {

                        }
                    }) ?: false
        }

        override fun onEditCommonWord(commonTalkList: List<CommonTalkData>?) {
            // The current common-word list is passed to the editing screen under the "talk_list"
            // extra.
            AnkoInternals.internalStartActivity(requireContext(), AddTalkActivity::class.java, arrayOf("talk_list" to commonTalkList))
        }
    }

    /**
     * Property and function return the same instance. The JvmName keeps the property getter from
     * clashing on the JVM with this explicit getChatViewModel.
     */
    fun getChatViewModel() = chatViewModel
    /**
     * Scoped to this fragment, created through the factory from InjectorUtil.
     */
    @get:JvmName("chatVM") val chatViewModel: ChatViewModel  by viewModels<ChatViewModel>{
        InjectorUtil.providerChatViewModelFactory()
    }

    protected val imViewModel: IMViewModel  by viewModels<IMViewModel>{
        InjectorUtil.providerIMViewModelFactory()
    }

    override fun initializeUI() {
        super.initializeUI()
        this.chatListView = this.loadChatListView()

        // Returns false so the list still gets its normal touch handling after the keyboard and
        // extend menu are closed.
        val onTouchListener = View.OnTouchListener { _, _ ->
            hideKeyBoard()
            inputMenu.hideExtendMenuContainer()
            false
        }
        //有默认触屏处理，这里采用其他方式收键盘
        this.chatListView.listView.setOnTouchListener(onTouchListener)

        this.voiceRecorderView = this.loadVoiceRecorderView()

        this.inputMenu = this.loadInputMenu()
        this.inputMenu.init(null)
        this.inputMenu.setChatInputMenuListener(inputMenuListener)

        chatListView.init(toUserId, 1, null)
        // Pull-to-refresh is turned off. The list is only moved by refreshChatSelectLast.
        chatListView.swipeRefreshLayout.setEnabled(false)
        refreshChatSelectLast()

        imgDialog.setHeadListener(object : HeadImgDialog.HeadDialogListener{
            override fun onBitmap(bitmap: Bitmap?) {
                // The file name is the current user id followed by the time in milliseconds and
                // ".jpg". For example, user "a" at 1000 gives "a1000.jpg".
                val path = JobUtils.saveMyBitmap(bitmap, EMClient.getInstance().currentUser + System.currentTimeMillis() + ".jpg")
                sendImageMessage(path)
            }
        })

        // The callback gets the clicked item id. ITEM_TAKE_PICTURE and ITEM_PICTURE follow the
        // same path: check storage, then ask for camera and storage permission under
        // REQUEST_TAKE_PICTURE. Once granted, onPermissionsGranted opens imgDialog.
        chatViewModel.registerInputChatMenuItems(inputMenu){
            if (it == chatViewModel.ITEM_TAKE_PICTURE) {
                if (!DeviceUtil.isExitsSdcard()) {
                    toastError("未安装sd卡")
                    return@registerInputChatMenuItems
                }
                requestPermissions(REQUEST_TAKE_PICTURE, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)

            } else if (it == chatViewModel.ITEM_PICTURE) {
                if (!DeviceUtil.isExitsSdcard()) {
                    toastError("未安装sd卡")
                    return@registerInputChatMenuItems
                }
                requestPermissions(REQUEST_TAKE_PICTURE,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else if (it == chatViewModel.ITEM_LOCATION) {
                val intent = Intent()
                intent.setClass(requireContext(), ChatLocationActivity::class.java)
                startActivityForResult(intent, REQUEST_TAKE_LOCATION)
            } else if (it == chatViewModel.ITEM_FILE) {
                // The picked image comes back under REQUEST_TAKE_FILE and is sent as a file
                // message, not an image message.
                val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent,REQUEST_TAKE_FILE)
            }else if (it == chatViewModel.ITEM_VOICE_CALL) {

                startVoiceCall()
            } else if (it == chatViewModel.ITEM_VIDEO_CALL) {
                startVideoCall()
            }
        }

    }

    /**
     * When not connected it only shows a toast, and the extend menu stays open.
     */
    fun startVoiceCall() {
        if (!EMClient.getInstance().isConnected)
            toastError("无法连接服务器，请重试")
        else {
            AnkoInternals.internalStartActivity(requireContext(), VoiceCallActivity::class.java, arrayOf(
                "username" to toUserId, "isComingCall" to false
            ))
            inputMenu.hideExtendMenuContainer()
        }
    }

    /**
     * make a video call
     */
    fun startVideoCall() {
        if (!EMClient.getInstance().isConnected)
            toastError("无法连接服务器，请重试")
        else {
            // Same as the voice call, plus an empty "nickName" extra.
            AnkoInternals.internalStartActivity(requireContext(), VideoCallActivity::class.java,arrayOf(
                "username" to toUserId, "isComingCall" to false,"nickName" to ""
            ))
            inputMenu.hideExtendMenuContainer()
        }
    }
    override fun observableUI(observer: Observer<Resource<T>>) {
        // A received message only sets refreshChat. The scroll happens in the refreshChat observer
        // below, because postValue delivers on the main thread.
        imViewModel.receivedMessage.observe(this, Observer {
            chatViewModel.refreshChat.postValue(true)
        })

        chatViewModel.initChatConversation().observe(this, Observer{

        })
        // The user id is assigned after initChatConversation has been called and observed.
        chatViewModel.toUserId.value = toUserId
        chatViewModel.refreshChat.observe(this, Observer {
            // A false value is ignored.
            if(it){
                refreshChatSelectLast()
            }
        })

        refreshCommonTalkList()
    }

    private fun refreshCommonTalkList() {
        // Only a successful result reaches the trailing block, which loads the list into the input
        // menu. The loading state is ignored. This runs on setup and again on every onResume.
        chatViewModel.getCommonTalkList().observe(this, Observer {
            doOnAction(
                it, onLoading = {
            }
            ) {
                inputMenu.setCommonTalkList(it)
            }


        })
    }

    abstract fun loadChatListView():HxEaseChatMessageList


    fun saveUserToDB(user: MessageUser) {

        imViewModel.saveUserInfo(user)
    }
    abstract fun loadInputMenu():EaseChatInputMenu

    open fun loadVoiceRecorderView():EaseVoiceRecorderView? = null

    fun refreshChatSelectLast(){
        chatListView.refreshSelectLast()
    }


    /**
     * Puts the message into the local conversation without sending it, unlike sendTextMessage. A
     * null attr adds no attributes.
     */
    fun insertTextMessage(text:String,attr:Map<String,String>?){


       val message = EMMessage.createTxtSendMessage(text, toUserId)
                .apply {
                    attr?.forEach {
                        setAttribute(it.key,it.value)
                    }
                }

        insertMessage(message)
    }
    fun insertMessage(message:EMMessage){
        // Writes straight into the view model's conversation and bypasses imViewModel.
        chatViewModel.conversation.insertMessage(message)
        refreshChatSelectLast()
    }

    fun sendTextMessage(text:String,attr:Map<String,String>?){


       val message = EMMessage.createTxtSendMessage(text, toUserId)
                .apply {

                    attr?.forEach {
                        setAttribute(it.key,it.value)

                    }
                }

        sendMessage(message)
    }

    fun sendImageMessage(imgPath: String) {
        val image = EMMessage.createImageSendMessage(imgPath, false,
            toUserId)
        sendMessage(image)
    }

    fun sendFileByUri(uri: Uri) {

            val filePath: String? = chatViewModel.getFilePathFromUri(this.requireContext(), uri)
            // If no path can be resolved from the uri, nothing is sent and nothing is shown.
            if (filePath != null) {
                sendFileMessage(filePath)
            }

    }

    fun sendFileMessage(filePath:String){
        val message = EMMessage.createFileSendMessage(filePath, toUserId)
        sendMessage(message)
    }
    fun sendMessage(message: EMMessage) {
        imViewModel.sendMessage(message)
        refreshChatSelectLast()
    }

    override fun onResume() {
        super.onResume()
        refreshCommonTalkList()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Grants for any other request code are ignored.
        if(requestCode==REQUEST_TAKE_PICTURE){
            imgDialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // A picked place is sent as a location message; any other request code except
        // REQUEST_TAKE_FILE is handed to imgDialog.
        if (requestCode == REQUEST_TAKE_LOCATION) {
            // A null result is ignored. Missing coordinates default to 0.0.
            data?.let { sendMessage(EMMessage.createLocationSendMessage(it.getDoubleExtra("latitude", 0.0), it.getDoubleExtra("longitude", 0.0), it.getStringExtra("address"), toUserId)) }
        } else if (requestCode == REQUEST_TAKE_FILE){
            data?.data?.let {
                sendFileByUri(it)
            }
        }else{

            // Every other request code, including picture results, goes to imgDialog with its
            // data. resultCode is not passed on.
            imgDialog.setResultData(requestCode,data)
        }


    }


    /** Asks for the user's own contact of the type, then sends it with the exchange request. */
    fun showExchangeDialog(type: String) {
        // "mobile" selects the phone hint. Any other type gets the other hint.
        val title = if (type == "mobile") "请填写电话" else "请填写微信"
        BaseDialog(requireContext()).show {
            setCustomView(R.layout.dialog_chat_exchange) { _ ->
                val info = mParent.findViewById<EditText>(R.id.et_info)
                info.hint = title
                this.click(R.id.tvCancel) { _, dialog -> dialog.dismiss() }
                this.click(R.id.tvConfirm) { _, dialog ->
                    chatViewModel.exchangeContact(toUserId, type, "1", info.text.toString()).observe(this@ChatCoreFragment, Observer {
                        doOnAction(it) { toastCorrect("已发送请求") }
                    })
                    dialog.dismiss()
                }
            }
            init { defaultConfig(it) }
        }
    }

    fun hideKeyBoard() {
        // Skipped when the soft input mode is exactly SOFT_INPUT_STATE_HIDDEN, or when nothing has
        // focus.
        if (requireActivity().window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (requireActivity().currentFocus != null)
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    /**
     * refresh defaults to false, so an event posted without setting it does nothing.
     */
    class ChatCoreEvent{
        var refresh:Boolean = false;
    }

    @Subscribe
    fun onEventBus(event: ChatCoreEvent){
        if(event.refresh){
            refreshChatSelectLast()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in init.
        EventBus.getDefault().unregister(this)
    }
}
