package com.ralvinia.quavorio.kotlin.data

import com.ralvinia.quavorio.bean.VideoBean
import com.ralvinia.quavorio.refactory.model.data.JobAnswerData

import java.io.Serializable

/**
 * user_id	定制人才id
 * resume_id	定制用户id
 * avatar	头像
 * full_name	姓名
 * gender	性别
 * age	年龄
 * dist	上次活跃时间距离多久
 * expected_job_position	期望岗位
 * expected_treatment_min	期望薪资
 * expected_treatment_max	期望薪资
 * expected_treatment_title	期望薪资文字
 * education_level	学历
 * city	城市
 * work_experience_min	工作时间
 * work_experience_max	工作时间
 * city_id	城市id
 * is_follow	是否关注
 * add_time	添加时间
 * base_info	其他信息
 * work_job_position	最近任职岗位
 * sub_title	副标题
 * has_video	是否有定制视频
 * video_info 定制视频列表
 * work_experience_title	工作经验
 * */
data class UserInfoData(
        var avatar: String,
        var full_name: String,
        var user_id: String,
        var resume_id: String,
        var gender: String,
        var age: String,
        var base_info: String,
        var expected_job_position: String,
        var expected_treatment_min: String,
        var expected_treatment_max: String,
        var expected_treatment_title: String,
        var education_level: String,
        var city: String,
        var city_id: String,
        var work_experience_min: String,
        var work_experience_max: String,
        var is_follow: Int,
        var add_time: String,
        var dist: String,
        var work_job_position: String,
        var work_experience_title: String,
        var sub_title: String,
        var has_video: Int,
        var video_info: List<VideoBean>,
        val answer_list: List<JobAnswerData>
) : Serializable {

    /**
     * Joins city, work experience title and education level with " / " and keeps a trailing space.
     * Empty fields are not skipped, so city "X", an empty title and level "Y" give "X /  / Y ".
     * All three properties are non-null Strings.
     */
    fun groupInfoTag(): String {
        return "$city / $work_experience_title / $education_level "
    }
}
