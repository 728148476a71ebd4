/*
 * Bundles a message index record with its mutable list of remote entries.
 */
package com.ralvinia.quavorio.refactory.model.data

import com.ralvinia.quavorio.kotlin.data.MessageIndexData

data class MessageData(
    val messageIndexData: MessageIndexData,
    val histories: MutableList<MessageRemoteData>,
)
