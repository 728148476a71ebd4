package com.ralvinia.quavorio.refactory.model.data

//邀请面试入参
data class InviteInterviewData(
    var contact: String,//面试联系人
    var phone_number: String,//手机号
    var base_treatment: String,//薪资待遇
    var job_id: String,//工作id
    var title: String,//面试人
    var address: String,//面试地址
    val merchant_id: String,//商户id
    var lat: String,//纬度
    var lng: String,//经度
    val merchants: List<MerchantInfo>
)
