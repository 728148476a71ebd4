/*
 * Describes one merchant tag; all fields, even order_index, is_show and job_count, are non-null
 * Strings.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

data class MerchantTag(
    val group_id: String,
    val industry_id: String,
    val title: String,
    val logo: String,
    val order_index: String,
    val is_show: String,
    val status: String,
    val add_time: String,
    val job_count: String
) : Serializable
