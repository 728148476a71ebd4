package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

/**
 * 企业详情数据
 */
data class CompanyDetailData(
    var logo: String,
    val company_id: String,
    var true_name:String,
    var gender:String,
    var birthday:String,
    var position_id:String,
    var position_title:String,
    var merchant_title:String,
    var company_title:String,
    var industry_title:String,
    var industry_id:String,
    var location:String,
    var sub_title:String
) : Serializable {

}
