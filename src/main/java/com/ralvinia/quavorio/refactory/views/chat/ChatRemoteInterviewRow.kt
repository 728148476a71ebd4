/*
 * Shows a received chat message that invites the reader to a remote interview, with its text and
 * two buttons to accept or decline it. Each button reads the interview id from the message
 * attributes and picks the user or company view model based on the current role. It then passes
 * that id and an answer code to the view model and observes the returned LiveData with the context
 * as lifecycle owner. While loading, a toast is shown and any error message is toasted. On
 * success, a fixed text reply goes back to the message's sender and a refresh event is posted on
 * the default EventBus.
 */
package com.ralvinia.quavorio.refactory.views.chat

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastHide
import com.ralvinia.quavorio.kotlin.extentions.toastLoading
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.ui.ChatCoreFragment
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.xm.androidlv.extentions.doOnActionEx
import com.xm.androidlv.net.resource.Resource
import org.greenrobot.eventbus.EventBus

/**
 * Only the receive side supplies a layout resource; the send hook returns -1 instead.
 */
class ChatRemoteInterviewRow : BaseChatRow {
    /**
     * ViewModelProviders scopes both view models to the activity, so all rows in one activity
     * share the same instances; if mContext is not a FragmentActivity the cast throws
     * ClassCastException.
     */
    private val userViewModel: UserViewModel =
        ViewModelProviders.of(mContext as FragmentActivity, InjectorUtil.providerUserViewModelFactory(mContext)).get(
            UserViewModel::class.java)
    /**
     * Unlike the user view model above, this factory is built without the context.
     */
    private val companyViewModel: CompanyViewModel =
        ViewModelProviders.of(mContext as FragmentActivity, InjectorUtil.providerCompanyViewModelFactory()).get(
            CompanyViewModel::class.java)
    constructor(context: Context, message: EMMessage, showTimeStamp: Boolean) : super(
        context,
        message,
        showTimeStamp
    )


    override fun getSendInflateContentId(): Int {
        return -1
    }

    override fun getReceiveInflateContentId(): Int {
        return R.layout.chat_row_receive_remote_interview
    }

    override fun initSendView(view: View) {
        super.initSendView(view)
    }

    override fun initReceiveView(view: View) {
        super.initReceiveView(view)
        // The body is cast to EMTextMessageBody, so a message with any other body type throws
        // ClassCastException here.
        view.findViewById<TextView>(R.id.tv_content).text = (mMessage.body as EMTextMessageBody).message
        // "1" accepts the remote interview
        view.findViewById<View>(R.id.rl_confirm)._onClickWithoutFast {
            // A message without the interview_id attribute yields the empty string, which is
            // passed on unchanged.
            val interviewId = mMessage.getStringAttribute("interview_id", "")
            // The role only selects which view model is called; both branches send the same code
            // and handle the result the same way.
            if (isUserRole()) {
                // Every click calls applyRemoteInterview again and attaches a new Observer to the
                // LiveData it returns, tied to mContext, which must also be a LifecycleOwner for
                // the cast to succeed.
                userViewModel.applyRemoteInterview(interviewId, "1").observe(mContext as LifecycleOwner, Observer {
                    // doOnActionEx sends the Resource state to the error, loading or success
                    // lambda; on success the loading toast is hidden before the reply is sent and
                    // the event posted.
                    doOnActionEx(it, error = { _, message ->
                        mContext.toastError(message)
                    }, loading = {
                        mContext.toastLoading()
                    }, success = { data ->
                        mContext.toastHide()
                        EMClient.getInstance().chatManager().sendMessage(
                            EMMessage.createTxtSendMessage("没问题，我可以准时参加", mMessage.from)
                        )
                        EventBus.getDefault().post(ChatCoreFragment.ChatCoreEvent().apply {
                            // Marks the posted ChatCoreEvent as a refresh request.
                            refresh = true
                        })
                    })
                })
            } else {
                // This is the same acceptance flow, used when isUserRole() is false.
                companyViewModel.applyRemoteInterview(interviewId, "1").observe(mContext as LifecycleOwner, Observer {
                    doOnActionEx(it, error = { _, message ->
                        mContext.toastError(message)
                    }, loading = {
                        mContext.toastLoading()
                    }, success = { data ->
                        mContext.toastHide()
                        EMClient.getInstance().chatManager().sendMessage(
                            EMMessage.createTxtSendMessage("没问题，我可以准时参加", mMessage.from)
                        )
                        EventBus.getDefault().post(ChatCoreFragment.ChatCoreEvent().apply {
                            refresh = true
                        })
                    })
                })
            }

        }
        // "2" declines the remote interview
        view.findViewById<View>(R.id.rl_cancel)._onClickWithoutFast {
            // The decline button reads the id the same way, so a missing attribute again gives the
            // empty string.
            val interviewId = mMessage.getStringAttribute("interview_id", "")
            if (isUserRole()) {
                // Declining mirrors accepting and differs only in code "2" and the fixed reply,
                // which says the time does not suit and asks for another.
                userViewModel.applyRemoteInterview(interviewId, "2").observe(mContext as LifecycleOwner, Observer {
                    // The reply is addressed to mMessage.from, the sender of the invitation.
                    doOnActionEx(it, error = { _, message ->
                        mContext.toastError(message)
                    }, loading = {
                        mContext.toastLoading()
                    }, success = { data ->
                        mContext.toastHide()
                        EMClient.getInstance().chatManager().sendMessage(
                            EMMessage.createTxtSendMessage("不好意思，此时不方便远程面试，请另约时间", mMessage.from)
                        )
                        EventBus.getDefault().post(ChatCoreFragment.ChatCoreEvent().apply {
                            refresh = true
                        })
                    })
                })
            } else {
                // This is the company-role decline, identical to the user branch except for the
                // view model called.
                companyViewModel.applyRemoteInterview(interviewId, "2").observe(mContext as LifecycleOwner, Observer {
                    doOnActionEx(it, error = { _, message ->
                        mContext.toastError(message)
                    }, loading = {
                        mContext.toastLoading()
                    }, success = { data ->
                        mContext.toastHide()
                        EMClient.getInstance().chatManager().sendMessage(
                            EMMessage.createTxtSendMessage("不好意思，此时不方便远程面试，请另约时间", mMessage.from)
                        )
                        EventBus.getDefault().post(ChatCoreFragment.ChatCoreEvent().apply {
                            refresh = true
                        })
                    })
                })
            }

        }
    }


}
