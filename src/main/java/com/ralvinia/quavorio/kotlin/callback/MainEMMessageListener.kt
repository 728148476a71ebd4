/*
 * Gives every Hyphenate message callback an empty body, so subclasses override only the events
 * they handle.
 */
package com.ralvinia.quavorio.kotlin.callback

import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMMessage

/**
 * Abstract, so it is used only through subclasses, even though it declares no abstract members.
 */
abstract class MainEMMessageListener : EMMessageListener {
    override fun onCmdMessageReceived(messages: List<EMMessage>) {

    }

    override fun onMessageChanged(message: EMMessage, change: Any) {

    }

    override fun onMessageDelivered(list: List<EMMessage>) {

    }

    override fun onMessageRead(list: List<EMMessage>) {

    }

    override fun onMessageReceived(messages: List<EMMessage>) {

    }
}
