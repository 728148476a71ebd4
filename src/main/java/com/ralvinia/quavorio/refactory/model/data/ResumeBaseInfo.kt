package com.ralvinia.quavorio.refactory.model.data

/**
 * The base part of a resume (resumeInfo of ResumeData). The edit screens change it in place
 * through data binding and send it back, so the fields are vars; a field the reply leaves out
 * reads as "" (lists as null).
 */
data class ResumeBaseInfo(
    var resume_id: String = "",
    var user_id: String = "",
    var full_name: String = "",
    var avatar: String = "",
    var gender: String = "",
    var age: String = "",
    var birthday: String = "",
    var height: String = "",
    var weight: String = "",
    var qq: String = "",
    var weixin: String = "",
    var house_hold: String = "",
    var province_id: String = "",
    var city_id: String = "",
    var present_address: String = "",
    var present_city: String = "",
    var now_place_province_id: String = "",
    var now_place_city_id: String = "",
    var highest_degree: String = "",
    var work_experience_type: String = "",
    var work_experience_min: String = "",
    var work_experience_max: String = "",
    var baseInfo: String = "",
    var notice: String = "",
    var self_evaluate: String = "",
    var job_type: String = "",
    var city: String = "",
    var district: String = "",
    var district_id: String = "",
    var expected_city: String = "",
    var expected_job_place: String = "",
    var expected_job_position: String = "",
    var expected_job_position_id: String = "",
    var expected_job_position_index_id: String = "",
    var expected_job_welfare_tags: String = "",
    var expected_treatment_min: String = "",
    var expected_treatment_max: String = "",
    /** "1" when the company viewing the resume follows this job seeker. */
    var is_follow: String = "",
    /** The job the company last talked about with this job seeker ("" before any chat). */
    var talk_job_id: String = "",
    val photoList: List<ResumePhoto>? = null,
    val videoList: List<VideoData>? = null
) {
    /** A life photo of the resume; content is the image URL. */
    data class ResumePhoto(val content: String = "")
}
