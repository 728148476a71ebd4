package com.ralvinia.quavorio.refactory.model.data

//邀请同事提现
data class InviteTakeCashData(
    val amount: String,//金额
    val unit: String,//单位
    val text: String,//说明
    val qr_code: String//海报下载
)
