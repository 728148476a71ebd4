/*
 * Groups a list of remote user entries with one ContactInfo record.
 */
package com.ralvinia.quavorio.refactory.model.data

data class MessageRemotoUsers(
    val userlist:List<MessageRemoteData>,
    val userinfo:ContactInfo
)
