/*
 * Holds one job-detail record as a Kotlin data class, so equality, hashing, toString and copy all
 * come from the constructor properties. Nearly every field is a String; a few are Int flags, and
 * VideoData, Merchant and JobQuestionData records arrive as lists. The only behaviour is
 * formatting a monthly pay range from two of those strings.
 */
package com.ralvinia.quavorio.refactory.model.data

/**
 * Only is_hcenough and is_collect are var, so they alone can change after construction. Because
 * data-class equality and hashCode read every constructor property, changing either one changes
 * both results, and an instance already used as a hash key may then no longer be found.
 */
data class JobDetailData(val job_id: String, val description: String, val require: String,
                         val company_id: String, val industry_id: String, val merchant_id: String,
                         val area_id: String, val position_id: String, val job_advs: String,
                         val company_logo: String, val c_title: String, val company_mobile: String,
                         val company_position_id: String, val company_description: String,
                         val true_name: String, val merchant_title: String, val company_title: String,
                         val city_id: String, val job_title: String, val title_alias: String,
                         val logo1: String, val work_time: String, val logo2: String,
                         val logo3: String, val gender: String, val action: String,
                         val welfare_tags: String, val sub_title: String, val base_treatment_type: String,
                         val base_treatment_min: String, val base_treatment_max: String, val head_count: String,
                         val character: String, val character_text: String, val responsibility: String,
                         val add_time: String, val res_time: String, val is_bonus: String,
                         val insurance: String, val talk_count: String, val new_guest_count: String,
                         val meals: String, var is_hcenough: String, val city: String,
                         val lat: String, val lng: String, val geohash: String,
                         val house_hold: String, val accommodation: String, val work_experience_type: String,
                         val work_experience_min: String, val job_status: String, val update_time: String,
                         val start_time: String, val end_time: String, val education: String,
                         val baidu_map: String, val responsibility_text: String, val address: String,
                         val video_list: List<VideoData>, val collect_id: String, val welfare_content: String,
                         val position_content: String, val talk_msg: String, val position_titile: String,
                         val company_subtitle: String, val title: String, val interview_id: String,
                         val aword: String, val base_treatment: String, val base_treatment_unit: String,
                         val is_apply: Int, val is_interview: Int, var is_collect: Int, val welfareBenefit: String,
                         val industry_title: String, val merchantcount: String, val merchantcount_title: String,
                         val dist: String, val photo_list: List<String>, val welfare_arr: List<String>,
                         val merchant_list: List<Merchant>, val question_list: List<JobQuestionData>){
    // Joins the two range strings unchanged with a tilde and a per-month yuan suffix, without
    // parsing or checking them. For example, min "3000" and max "5000" give "3000~5000元/月".
    fun joinTreatment(): String = base_treatment_min + "~" + base_treatment_max + "元/月"
}
