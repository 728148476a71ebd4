/*
 * Bundles coupon text and a description with a list of package entries.
 */
package com.ralvinia.quavorio.refactory.model.data

data class PackageData(
    val coupon_msg: String, // - 抵扣 0
    val coupon: String, // 0
    val description: String, // 购买后，7天内可获得免费投递名额和名企内推宝约面资格
    val packageList: List<PackageDetailData>
)
