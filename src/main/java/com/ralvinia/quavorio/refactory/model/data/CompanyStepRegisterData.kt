package com.ralvinia.quavorio.refactory.model.data

/**
 * description：新公司注册流程参数集合
 */
data class CompanyStepRegisterData(
    var step: String? = null,
    var logo: String? = null,
    var true_name: String? = null, // 姓名
    var gender: String? = null, // 性别 , 男 woman 女
    var position_id: String? = null, // 职位id
    var weixin: String? = null, // 微信号
    var merchant_lat: String? = null, // 公司维度
    var merchant_lng: String? = null, // 公司经度
    var merchant_id: String? = null, // 公司id
    var tag: String? = null, // 公司标签tag_id用逗号隔开
    var mgIds: String? = null, // 公司福利
    var industry_id: String? = null, // 所属行业id
    var address: String? = null, // 公司地址
    var address_detail: String? = null, // 详细地址
    var company_title: String? = null, // 详细介绍
    var detail_url: String? = null, // 相册地址
    var recommendation: String? = null, // 发布的商家直投 id
    var description: String? = null, // 薪酬福利
    var company_name: String? = null // 公司名称,前两步用不到的
)
