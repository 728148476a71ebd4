package com.ralvinia.quavorio.refactory.model.data

/**
 * All fields are non-null Strings; amount must be parsed before any arithmetic.
 */
data class InviteUserContentData(
    val true_name: String,//姓名
    val title: String,//现任职业
    val user_id: String,//用户id
    val logo: String,//用户头像
    val amount: String,//邀请可获得的金额
    val content: String//邀请描述
)
