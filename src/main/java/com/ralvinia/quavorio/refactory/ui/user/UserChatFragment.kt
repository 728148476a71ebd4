/*
 * Chat screen between the current user and a company account, built on ChatCoreFragment with the
 * company profile as its header data. bindLayout fills the binding that the three load methods and
 * every later step read, so it must run before them. observableUI routes the company profile into
 * the base observer and may send a one-time hello text. subscribeUI then fills the header and
 * wires buttons for exchanging contacts, listing jobs and sending the resume. Resume sending, from
 * a button or an event, sends a resume message and then applies to jobId when one was given.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.FragmentUserChatBinding
import com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.CheckEaseMobMsg
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.data.MessageUser
import com.ralvinia.quavorio.refactory.ui.ChatCoreFragment
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.view.Builder
import com.ralvinia.quavorio.view.MyContactDialog
import com.hyphenate.easeui.model.ChatMessageEvent
import com.hyphenate.easeui.model.ChatMessageItemEvent
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.hyphenate.easeui.widget.EaseVoiceRecorderView
import com.xm.androidlv.net.resource.Resource

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * toUserId names the chat partner; jobId defaults to an empty string, and then sending a resume
 * makes no job application.
 */
class UserChatFragment(private val toUserId: String, private val jobId: String = "") : ChatCoreFragment<CompanyInfoData>(toUserId) {

    /**
     * mBinding is lateinit and throws if read before this assignment, so every other member relies
     * on this having run.
     */
    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_chat, container, false)
        return mBinding.root
    }

    /**
     * These three hand the base class views from the same binding, so they are only valid after
     * bindLayout.
     */
    override fun loadChatListView(): HxEaseChatMessageList {
        return mBinding.chatMsgListView
    }

    override fun loadInputMenu(): EaseChatInputMenu {
        return mBinding.inputMenu
    }

    override fun loadVoiceRecorderView(): EaseVoiceRecorderView {
        return mBinding.voiceRecorder
    }

    /**
     * Built on first use because requireContext() throws before the fragment is attached; each of
     * its three buttons routes to exchangeContact with its own type string.
     */
    private val mContactDialog: MyContactDialog by lazy {
        MyContactDialog(requireContext(),
                View.OnClickListener { exchangeContact("mobile") },
                View.OnClickListener { exchangeContact("qq") },
                View.OnClickListener { exchangeContact("weixin") })
    }


    private lateinit var mBinding: FragmentUserChatBinding

    /**
     * Scoped to this fragment through viewModels and built by the given factory on first access,
     * like userViewModel below.
     */
    internal val companyViewModel: CompanyViewModel by viewModels {
        InjectorUtil.providerCompanyViewModelFactory()
    }

    internal val userViewModel: UserViewModel by viewModels {
        InjectorUtil.providerUserViewModelFactory(requireContext())
    }

    override fun observableUI(observer: Observer<Resource<CompanyInfoData>>) {
        super.observableUI(observer)
        mBinding.chatViewModel = chatViewModel
        //-------------------获取数据-----------------
        companyViewModel.companyInfo.observe(this, observer)
        // The company id is toUserId without its first three characters, e.g. "abc42" gives "42".
        companyViewModel.companyId.value = toUserId.substring(3)
        // These two ids get no hello check.
        if (toUserId != "dpz23" && toUserId != "dpy25")
            chatViewModel.checkEaseMobMsgByUser(toUserId, "")
                    .observe(this, Observer { subscribeHelloMsg(it) })
    }

    override fun subscribeUI(data: CompanyInfoData) {
        super.subscribeUI(data)
        mBinding.companyInfo = data
        // Stores the partner's name, logo and title locally before the buttons are wired.
        saveUserToDB(MessageUser(toUserId, data.true_name, data.logo, data.position_titile))

        mBinding.rlFragmentExchangeContact._onClickWithoutFast { exchangeContact("weixin") }

        mBinding.llPhone._onClickWithoutFast { exchangeContact("mobile") }

        mBinding.rlLookResume._onClickWithoutFast {
            // Each click observes a fresh job-list LiveData with this fragment as lifecycle owner.
            companyViewModel.getCompanyJobList().observe(this, Observer { subscribeLookJob(it) })
        }

        mBinding.llPostResume._onClickWithoutFast {
            // Errors are ignored; on success the resume message is sent first, and only then may
            // applyResume file an application.
            userViewModel.getUserResume(RoleManager.getInstance().user.user_id).observe(this, Observer { res ->
                doOnAction(res, onError = {}, onSuccess = { data ->
                    sendMessage(chatViewModel.createResumeMessage("您好，这是我的简历", "post_resume", data, toUserId))
                    applyResume()
                })
            })
        }

        mBinding.commonBtn._onClickWithoutFast {
            mBinding.inputMenu.toggleCommonList()
        }

    }

    /**
     * Empty list shows an error toast and stops; one job inserts its card directly; more open a
     * picker of "index|title" entries, e.g. jobs A and B give "0|A" and "1|B", and picking index 1
     * inserts the card for B.
     */
    internal fun subscribeLookJob(res: Resource<List<JobDetailData>>) {
        doOnAction(res, onSuccess = { list ->
            if (list.isEmpty()) {
                toastError("该门店暂无职位")
                return@doOnAction
            }

            if (list.size > 1) {
                val jobList = list.mapIndexed { index, it ->
                    "$index|${it.job_title}"
                }

                XiaoMeiDialog(requireContext()).default
                        .reBuild(Builder()
                                .setTitle("选择查看职位")
                                .setData(jobList)
                                .setBuildListener(Builder.BuildListener { _, _, index ->
                                    insertMessage(chatViewModel.createLookPositionMessage(list[index], toUserId))
                                })).show()
            } else {
                insertMessage(chatViewModel.createLookPositionMessage(list[0], toUserId))
            }
        })
    }

    internal fun exchangeContact(type: String) {
        // Dismissing first closes the dialog whether the call came from it or from a header
        // button; on the first call this also creates the dialog.
        mContactDialog.dismiss()
        chatViewModel.isExchangedContact(toUserId, type, "1")
                .observe(this, Observer {
                    // Code 0 does nothing, 1 confirms the request was sent, 2 opens the exchange
                    // dialog for the same type, and any other code shows the returned message.
                    when (it.code) {
                        0 -> {
                        }
                        1 -> toastCorrect("已发送请求")
                        2 -> showExchangeDialog(type)
                        else -> toastError(it.message)
                    }
                })
    }

    /** A chat opened from a job applies to it too when the resume is sent. */
    private fun applyResume() {
        // An empty jobId, the default, skips the request entirely.
        if (jobId.isNotEmpty()) userViewModel.applyResume(jobId, "", "").observe(this, Observer {
            doOnAction(it) { toastCorrect("投递成功") }
        })
    }

    private fun subscribeHelloMsg(res: Resource<CheckEaseMobMsg>) {
        // Greets at most once: it needs a non-blank hello text, a non-service chat, an empty
        // history and no message already tagged SAY_HELLO; the sent text carries that tag, so
        // later checks see it.
        doOnAction(res, onSuccess = {
            if (!it.hello_msg.isNullOrBlank() &&
                    !chatViewModel.isService() &&
                    chatViewModel.getAllMessage().isNullOrEmpty() &&
                    !chatViewModel.matchMessageWithFilter { "SAY_HELLO" == it.getStringAttribute("type", null) }) {
                sendTextMessage(it.hello_msg, mapOf("type" to "SAY_HELLO"))
            }
        })

    }

    @Subscribe
    fun onEventMainThread(event: ChatMessageEvent) {
        when (event.resultStatus) {
            "interview" -> {
                val interviewId = event.interviewId
                // On success, a ChatMessageItemEvent with status "state" is posted (the local
                // event shadows the parameter), then a confirmation text is sent and a notice
                // inserted; on failure only a toast is shown.
                userViewModel.setInterviewState(interviewId, "2").observe(this, Observer {
                    if (it.isSuccess) {
                        val event = ChatMessageItemEvent()
                        event.resultStatus = "state"
                        EventBus.getDefault().post(event)
                        sendTextMessage("没问题，我可以准时参加", mapOf("type" to "confirm_interview"))
                        insertTextMessage("确认面试", mapOf("type" to "message_mention", "message" to "您已确认到店面试啦"))
                    } else {
                        toastCorrect("您已确认到店面试啦")
                    }
                })
            }
            "post_resume" -> {
                // Same steps as the post-resume button in subscribeUI.
                userViewModel.getUserResume(RoleManager.getInstance().user.user_id).observe(this, Observer { res ->
                    doOnAction(res, onError = {}, onSuccess = { data ->
                        sendMessage(chatViewModel.createResumeMessage("您好，这是我的简历", "post_resume", data, toUserId))
                        applyResume()
                    })
                })
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the base class has resumed.
        refreshChatSelectLast()
    }

}
