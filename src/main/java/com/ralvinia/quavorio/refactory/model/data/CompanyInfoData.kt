/*
 * Holds one company's display details in a single value object, with nested job and merchant info
 * plus tag and video lists; it is Serializable, so every nested type must be serializable as well.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

/**
 * Flags such as is_authentication and is_fast_recruit are Strings rather than Booleans, so callers
 * have to compare text values.
 */
data class CompanyInfoData(
    val company_id: String,
    val true_name: String,
    val logo: String,
    val is_authentication: String,
    val position_id: String,
    val is_card_authentication: String,
    val title: String,
    val description: String,
    val is_fast_recruit: String,
    val merchant_count: String,
    val position_titile: String,
    val company_title: String,
    val job_info: CompanyJobInfo,
    val merchant_info: MerchantInfo,
    val merchant_title: String,
    val dist_unit: String,
    val merchant_count_title : String,
    val industry: String,
    val merchant_tag: List<MerchantTag>,
    val video_list: List<VideoData>
) : Serializable
