/*
 * Holds one video record together with its uploader's profile fields and the nested company and
 * merchant objects, and reshapes it into a company card or a user card. Both conversions read only
 * fields of this instance and put the instance itself into the result, so the card and the video
 * share one object. Java serialization of a VideoData fails at runtime unless CompanyDetailData
 * and Merchant are serializable too.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

/**
 * Counts, sizes and flags such as like_count, height and is_like are kept as strings, so callers
 * must parse them. Only is_like and is_follow are var; because the data class's equals and
 * hashCode include them, changing either alters the hash of an instance already held in a
 * hash-based collection.
 */
data class VideoData(
        val video_id : String,
        val play_url : String,
        val original_id : String,
        val format : String,
        val height : String,
        val duration : String,
        val width : String,
        val size : String,
        val add_time : String,
        val user_id : String,
        val company_id : String,
        val is_show : String,
        val type : String,
        val video_type : String,
        val cover_url : String,
        val title : String,
        val description : String,
        val is_audit : String,
        val like_count : String,
        val view_count : String,
        val word_child_id : String,
        val is_recommend : String,
        val download_url : String,
        val like_count_1 : String,
        var is_like : String,
        var is_follow : String,
        val job_count : String,
        val avatar : String,
        val full_name : String,
        val gender : String,
        val age : String,
        val dist : String,
        val city : String,
        val expected_job_position : String,
        val work_job_position : String,
        val expected_treatment_title : String,
        val education_level : String,
        val work_experience_title : String,
        val base_info : String,
        val sub_title : String,
        val company : CompanyDetailData,
        val merchant : Merchant): Serializable{

    /**
     * Company-side values come from the nested company and merchant objects, while company_id,
     * job_count and sub_title come from this record; none of the person fields such as full_name
     * or city are passed on.
     */
    fun transformCompanyIndexData(): CompanyData {
        // The first two arguments are positional: company.logo, then avatar. Both company_title
        // and title take merchant.company_title, and video_info refers back to this same instance.
        return CompanyData(
                company.logo,
                avatar,
                sub_title = sub_title,
                company_title = merchant.company_title,
                company_id = company_id,
                merchant_id = merchant.merchant_id,
                job_count = job_count,
                title = merchant.company_title,
                company = company,
                video_info = this

        )
    }

    /**
     * Person fields are copied one to one from this record; company and merchant are not read at
     * all.
     */
    fun transformUserIndexData():UserIndexData{
        // has_video and is_contacted are fixed values here; play_info is this video and
        // video_info is null.
        return UserIndexData(
                avatar = avatar,
                full_name = full_name,
                user_id = user_id,
                gender = gender,
                age = age,
                dist = dist,
                has_video = "1",
                city = city,
                expected_job_position = expected_job_position,
                work_job_position = work_job_position,
                add_time = add_time,
                expected_treatment_title = expected_treatment_title,
                education_level = education_level,
                work_experience_title = work_experience_title,
                base_info = base_info,
                sub_title = sub_title,
                is_contacted = "0",
                play_info = this,
                video_info = null

        )

    }

}
