/*
 * Holds one message's sender, recipient and text as plain strings.
 */
package com.ralvinia.quavorio.refactory.model.data

data class MessageInfoData(
    val from:String,
    val to:String,
    val msg:String
)
