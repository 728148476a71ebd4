/*
 * Builds the row view for one message. A Builder collects the context, message and timestamp flag,
 * and create turns it into a BaseChatRow subclass chosen by the message's "type" string attribute.
 */
package com.ralvinia.quavorio.refactory.views.chat

import android.content.Context
import com.hyphenate.chat.EMMessage

class ChatRowFactory {
    class Builder {
        constructor(context: Context){
            this.context=context
        }
        /**
         * Left uninitialized until buildMessage is called; create reads it, so calling create
         * before buildMessage throws.
         */
        lateinit var message: EMMessage
        val context: Context
        /**
         * Timestamps are hidden unless buildTimeStamp(true) is called.
         */
        var showTimeStamp=false

        fun buildMessage(message: EMMessage): Builder {
            this.message = message
            return this
        }
        fun buildTimeStamp(show: Boolean): Builder {
            this.showTimeStamp=show
            return this
        }
    }

    companion object {
        /**
         * The TXT branch and the fallthrough call the same method, so every message type goes
         * through the attribute check. For example, an image message with type "confirm_exchange"
         * still gets a ChatConfirmExchangeRow.
         */
        fun create(builder: Builder): BaseChatRow{
            when (builder.message.type) {
                EMMessage.Type.TXT -> return createChatRowByMessageAttribute(builder)
                else -> {
                }
            }
            return createChatRowByMessageAttribute(builder)
        }

        private fun createChatRowByMessageAttribute(builder: Builder): BaseChatRow {
            val context = builder.context
            val message = builder.message
            val showTimeStamp=builder.showTimeStamp
            // The "type" attribute picks the row; any value other than the two listed gives a
            // ChatTextRow, and so does a sent remote interview (its row has a received side only).
            val type=message.getStringAttribute("type", null)
            return when (type) {
                "remote_interview" -> if (message.direct() == EMMessage.Direct.RECEIVE) ChatRemoteInterviewRow(context, message,showTimeStamp)
                    else ChatTextRow(context, message,showTimeStamp)
                "confirm_exchange" -> ChatConfirmExchangeRow(context,message,showTimeStamp)
                else -> ChatTextRow(context, message,showTimeStamp)
            }
        }


    }

}
