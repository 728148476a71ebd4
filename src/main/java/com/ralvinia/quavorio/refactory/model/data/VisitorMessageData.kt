/*
 * Holds one visitor message record in an immutable data class, so equality, hashing, toString and
 * copy are generated from every listed property.
 */
package com.ralvinia.quavorio.refactory.model.data

/**
 * Every property is a non-null String, so count, distance and flag values stay text and callers
 * must convert them before doing arithmetic or comparisons.
 */
data class VisitorMessageData(
    val id: String,
    val to_user_id: String,
    val from_user_id: String,
    val link_id: String,
    val merchant_id: String,
    val link_type: String,
    val title: String,
    val content: String,
    val type: String,
    val channel: String,
    val is_show: String,
    val is_read: String,
    val ext: String,
    val lazymode_id: String,
    val status: String,
    val add_time: String,
    val is_shu: String,
    val is_show_time: String,
    val name: String,
    val logo: String,
    val position_titile: String,
    val company_title: String,
    val job_count: String,
    val job_title: String,
    val dist: String,
    val dist_num: String,
    val dist_unit: String,
    val gender: String
)
