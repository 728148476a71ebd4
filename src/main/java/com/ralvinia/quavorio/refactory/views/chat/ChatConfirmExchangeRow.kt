/*
 * Defines the confirm-exchange chat row. Only received messages get content, from the receive
 * confirm-exchange layout; a sent one returns -1 and shows just the base frame and timestamp.
 */
package com.ralvinia.quavorio.refactory.views.chat

import android.content.Context
import android.view.View
import com.ralvinia.quavorio.R
import com.hyphenate.chat.EMMessage

class ChatConfirmExchangeRow : BaseChatRow {

    constructor(context: Context, mMessage: EMMessage, showTimeStamp:Boolean) : super(context, mMessage,showTimeStamp)

    override fun getSendInflateContentId(): Int = -1


    override fun initReceiveView(view: View) {
        super.initReceiveView(view)
    }

    override fun getReceiveInflateContentId(): Int = R.layout.layout_chat_receive_confirm_exchange
}
