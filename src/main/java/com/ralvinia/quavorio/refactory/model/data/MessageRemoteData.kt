/*
 * Holds one remote user entry with its ids, display fields and nested message info.
 */
package com.ralvinia.quavorio.refactory.model.data

data class MessageRemoteData(
    val from_user_id:String,
    val true_name:String?,
    val subtitle:String?,
    val user_id:String,
    val company_id:String,
    val logo:String,
    val msginfo:MessageInfoData,
    val redpack_user:String

)
