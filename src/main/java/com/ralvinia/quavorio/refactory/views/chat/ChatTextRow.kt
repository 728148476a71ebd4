/*
 * Shows a text chat message as a row, giving BaseChatRow separate layout ids and view setup for
 * sent and received messages. Both directions put the message text, with emoticons converted, into
 * the content TextView. A received message can also carry a "type" string attribute, which decides
 * whether an action button is shown and which screen it opens.
 */
package com.ralvinia.quavorio.refactory.views.chat

import android.content.Context
import android.view.View
import android.widget.TextView

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ChoosePositionActivity
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.utils.EaseSmileUtils
import com.peldavik.base.ui.view.BaseButton

import org.jetbrains.anko.startActivity

class ChatTextRow : BaseChatRow {
    constructor(context: Context, mMessage: EMMessage, showTimeStamp: Boolean) : super(
        context,
        mMessage,
        showTimeStamp
    )

    override fun getSendInflateContentId(): Int {
        return R.layout.layout_chat_send_text
    }

    override fun getReceiveInflateContentId(): Int {
        return R.layout.layout_chat_receive_text
    }

    override fun initSendView(view: View) {
        super.initSendView(view)
        // The body is cast without a check, so this row must only be built for messages whose body
        // is an EMTextMessageBody; any other body type throws a ClassCastException here.
        val mBoby = mMessage.body as EMTextMessageBody
        // getSmiledText returns spannable text with emoticons, which is why setText below uses the
        // SPANNABLE buffer type.
        val txtContent = EaseSmileUtils.getSmiledText(context, mBoby.message)
        view.findViewById<TextView>(R.id.tv_content).setText(txtContent, TextView.BufferType.SPANNABLE)
    }

    override fun initReceiveView(view: View) {
        super.initReceiveView(view)
        val mBoby = mMessage.body as EMTextMessageBody
        val txtContent = EaseSmileUtils.getSmiledText(context, mBoby.message)
        view.findViewById<TextView>(R.id.tv_content).setText(txtContent, TextView.BufferType.SPANNABLE)

        // The default is null, so a message without the attribute falls through to the else branch
        // and hides the button.
        val typeDefine = mMessage.getStringAttribute("type", null)

        val btnInfo = view.findViewById<BaseButton>(R.id.btn_complete_info)

        when (typeDefine) {
            "PerfectResume" -> {
                // This branch sets only visibility and the click action, so the button shows
                // whatever text the layout gives it, unlike the "PerfectJob" branch, which sets
                // its own label.
                btnInfo.visibility = View.VISIBLE
                btnInfo._onClickWithoutFast {
                    context.startActivity<MyResumeActivity>()
                }
            }

            "PerfectJob" -> {
                btnInfo.visibility = View.VISIBLE
                btnInfo.setText("马上发布招聘")
                btnInfo._onClickWithoutFast {
                    context.startActivity<ChoosePositionActivity>()
                }
            }

            else -> {
                btnInfo.visibility = View.GONE
            }
        }
    }

}
