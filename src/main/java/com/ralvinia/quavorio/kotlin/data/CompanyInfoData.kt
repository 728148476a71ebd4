package com.ralvinia.quavorio.kotlin.data

import com.ralvinia.quavorio.bean.VideoBean

/**
 * Describe:  公司信息
 */
data class CompanyInfoData(
        var logo: String,
        var logo_type: String,
        var sub_title: String,
        var work_experience_title: String,
        var education: String,
        var job_id: String,
        var city: String,
        var job_title: String,
        var title_alias: String,
        var base_treatment_min: String,
        var base_treatment_max: String,
        var base_treatment_word: String,
        var work_experience_min: String,
        var work_experience_max: String,
        var work_experience_word: String,
        var word_child_id: String,
        var title: String,
        var dist: String,
        var type: String,
        var word_id: String,
        var job_title_mini: String,
        var add_time: String,
        var base_treatment: String,
        var merchant_id: String,
        var company_id: String,
        var head_count: String,
        var company_title: String,
        var welfare_tags: String,
        var true_name: String,
        var position_id: String,
        var position_title: String,
        var contact_word: String,
        var has_video: String,
        var avatar: String,
        var interview_id: String,
        var interview_time: String,
        var video_info: List<VideoBean>
) {
}
