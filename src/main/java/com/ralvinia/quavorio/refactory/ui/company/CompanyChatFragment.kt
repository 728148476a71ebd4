/*
 * Runs the company side of a one-to-one chat with a job seeker, filling the shared chat screen
 * from ChatCoreFragment with this layout's message list, input menu and voice recorder.
 * observableUI starts the loads: the seeker's resume, the company id, and a check for an automatic
 * greeting. When the resume arrives, subscribeUI binds it, saves the contact locally and wires the
 * action buttons. Each button action goes through the chat view model, whose results either insert
 * local messages, open other screens, or show a toast or dialog. Interview events from the event
 * bus add local notice messages.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.FragmentCompanyChatBinding
import com.ralvinia.quavorio.dz.DzReportActivity
import com.ralvinia.quavorio.dz.SelectSetActivity
import com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.CheckEaseMobMsg
import com.ralvinia.quavorio.refactory.model.data.MessageUser
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.ui.ChatCoreFragment
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.view.CallDialog
import com.ralvinia.quavorio.view.MyContactDialog
import com.hyphenate.easeui.model.ChatMessageEvent
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.hyphenate.easeui.widget.EaseVoiceRecorderView
import com.xm.androidlv.net.resource.Resource
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

/**
 * toUserId is the chat peer's id, and its text from the fourth character on is used as the backend
 * user id, so it needs at least three characters or substring throws. jobId decides whether the
 * greeting check runs.
 */
class CompanyChatFragment(private val toUserId: String, private val jobId: String) : ChatCoreFragment<ResumeData>(toUserId) {

    private val userViewModel: UserViewModel by viewModels { InjectorUtil.providerUserViewModelFactory(requireContext()) }
    private val companyViewModel: CompanyViewModel by viewModels { InjectorUtil.providerCompanyViewModelFactory() }
    /**
     * Built lazily on first use, so the dismiss at the start of exchangeContact creates it the
     * first time. Each of its three listeners calls exchangeContact with a different contact type.
     */
    private val mContactDialog: MyContactDialog by lazy {
        MyContactDialog(requireContext(),
                View.OnClickListener { exchangeContact("mobile") },
                View.OnClickListener { exchangeContact("qq") },
                View.OnClickListener { exchangeContact("weixin") }
        )
    }

    /**
     * Set in bindLayout, so the load methods and every binding access below need the view to have
     * been inflated first.
     */
    private lateinit var mBinding: FragmentCompanyChatBinding

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_chat, container, false)
        return mBinding.root
    }

    override fun loadChatListView(): HxEaseChatMessageList {
        return mBinding.chatMsgListView
    }

    override fun loadInputMenu(): EaseChatInputMenu {
        return mBinding.inputMenu
    }

    override fun loadVoiceRecorderView(): EaseVoiceRecorderView {
        return mBinding.voiceRecorder
    }

    override fun observableUI(observer: Observer<Resource<ResumeData>>) {
        super.observableUI(observer)
        mBinding.chatViewModel = getChatViewModel()
        // Drops the first three characters of the peer id, so "abc123" asks for the resume of
        // "123". The parent's observer later passes the result to subscribeUI.
        userViewModel.getUserResume(toUserId.substring(3)).observe(this, observer)
        companyViewModel.companyId.value = RoleManager.instance.company.company_id
        // Skips the greeting check for the two fixed peer ids and for a blank jobId, including one
        // made only of spaces.
        if (toUserId != "dpz23" && toUserId != "dpy25" && !jobId.isBlank()) {
            getChatViewModel().checkEaseMobMsgByCompany(toUserId, jobId).observe(this, Observer { res -> subscribeHelloMsg(res) })
        }
    }

    override fun subscribeUI(data: ResumeData) {
        super.subscribeUI(data)
        mBinding.userInfo = data
        // Stores the peer's name and avatar from the resume under the full chat id, with an empty
        // last field.
        saveUserToDB(MessageUser(toUserId, data.resumeInfo.full_name, data.resumeInfo.avatar, ""))
        mBinding.rlFragmentExchangeContact._onClickWithoutFast {
            exchangeContact("weixin")
        }
        mBinding.rlLookResume._onClickWithoutFast {
            subscribeLookResume(data)
        }
        mBinding.llInterview._onClickWithoutFast {
            requireContext().startActivity<InviteInterviewActivity>("user_id" to toUserId.substring(3))
        }
        mBinding.commonBtn._onClickWithoutFast {
            mBinding.inputMenu.toggleCommonList()
        }
        mBinding.rlCall._onClickWithoutFast {
            // A new observer is attached on each tap, with this fragment as the lifecycle owner.
            companyViewModel.getUserPhone(toUserId.substring(3)).observe(this, Observer { res ->
                doOnAction(res, onSuccess = { phone ->
                    if (phone.status == "1") {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.mobile))
                        startActivity(intent)
                    } else {
                        CallDialog(requireContext(), phone.message,
                                View.OnClickListener { requireContext().startActivity<DzReportActivity>() },
                                View.OnClickListener { },
                                View.OnClickListener { requireContext().startActivity<SelectSetActivity>() }
                        ).show()
                    }
                })
            })

        }
    }

    private fun subscribeLookResume(resume: ResumeData) {
        // Adds the "viewed resume" notice once per conversation: if any loaded message already has
        // type look_resume, the tap only changes nothing here.
        if (getChatViewModel().getAllMessage().any { it.getStringAttribute("type", null) == "look_resume" }) {
            return
        }
        val message = getChatViewModel().createResumeMessage("您查看了对方的简历", "look_resume", resume, toUserId)
        insertMessage(message)
    }

    internal fun exchangeContact(type: String) {
        mContactDialog.dismiss()
        val observer = Observer<Resource<String>> {
            // The server result code picks the outcome: 1 confirms the request was sent, 2 opens
            // the exchange dialog for the same type, and any code other than 0, 1 or 2 shows the
            // server's error text.
            if (it.code == 0) {

            } else if (it.code == 1) {
                toastCorrect("已发送请求")
            } else if (it.code == 2) {
                showExchangeDialog(type)
            } else {
                toastError(it.message)
            }
        }
        // The contact type is passed along with a fixed "1" argument.
        getChatViewModel().isExchangedContact(toUserId, type, "1").observe(this, observer)
    }

    private fun subscribeHelloMsg(res: Resource<CheckEaseMobMsg>) {
        doOnAction(res, { }, { }, onSuccess = {
            if (!it.hello_msg.isNullOrBlank() && !getChatViewModel().isService()) {
                val allMessages = getChatViewModel().getAllMessage()
                // A greeting is sent only into an empty conversation that is not a service chat
                // and only when the server returned a non-blank hello_msg.
                if (allMessages.isNullOrEmpty()) {
                    // The SAY_HELLO type attribute on the sent message is what this filter looks
                    // for, so a matching message stops a second greeting.
                    if (!getChatViewModel().matchMessageWithFilter { "SAY_HELLO" == it.getStringAttribute("type", null) }) {
                        sendTextMessage(it.hello_msg, mapOf("type" to "SAY_HELLO"))
                    }
                }
            }
        })
    }

    /**
     * Runs for every ChatMessageEvent posted on the bus. Only the two result statuses below add a
     * message, and other statuses are ignored.
     */
    @Subscribe
    fun onEventMainThread(event: ChatMessageEvent) {
        when (event.resultStatus) {
            "invite_success" -> {
                insertTextMessage("交换信息", mapOf("type" to "message_mention", "message" to "您已发出面试邀约"))
            }
            "invite_history" -> {
                // Copies the invitation details from the event into message attributes so the
                // history item can be drawn from the message alone.
                insertTextMessage("单个邀约", mapOf("type" to "invite_history_item",
                        "first_salary" to event.first_salary, "contact" to event.contact, "phone_number" to event.phone_number,
                        "address" to event.address, "interview_time" to event.interview_time, "title" to event.title))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after the parent's resume handling each time the fragment comes back to the
        // foreground.
        refreshChatSelectLast()
    }

}
