/*
 * Groups a flat set of string fields with nested company and video objects into one immutable
 * value that can go through Java serialization.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

/**
 * Only logo, avatar, company and video_info must be passed; every other field defaults to an empty
 * string, so callers can omit it. Serializing an instance succeeds only if CompanyDetailData and
 * VideoData are also Serializable, since both are non-transient fields.
 */
data class CompanyData(
    val logo: String,
    val avatar: String,
    val contact_word: String = "",
    val work_experience_word: String = "",
    val base_treatment_word: String = "",
    val logo_type: String = "",
    val sub_title: String = "",
    val work_experience_title: String = "",
    val education: String = "",
    val job_id: String = "",
    val city: String = "",
    val job_title: String = "",
    val word_child_id: String = "",
    val title: String = "",
    val dist: String = "",
    val type: String = "",
    val company_id: String = "",
    val word_id: String = "",
    val true_name: String = "",
    val job_title_mini: String = "",
    val add_time: String = "",
    val base_treatment: String = "",
    val merchant_id: String = "",
    val head_count: String = "",
    val job_count: String = "",
    val company_title: String = "",
    val welfare_tags: String = "",
    val has_video: String = "",
    val company: CompanyDetailData,
    val video_info: VideoData
) : Serializable
