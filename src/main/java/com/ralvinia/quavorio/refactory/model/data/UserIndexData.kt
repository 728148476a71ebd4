package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

/**
 * Only video_info may be null, so play_info is always required. Number-like fields such as age,
 * dist and has_video are kept as text. Serializable, so CompanyRoleVideoPlayFragment can keep a
 * list of them in its arguments.
 */
data class UserIndexData(
        val avatar : String,            // 头像
        val full_name : String,         // 姓名
        val user_id : String,           // userId
        val gender : String,            // 性别
        val age : String,               // 年龄
        val dist : String,   // 距离
        val has_video : String,
        val city : String,
        val expected_job_position : String,     // 期望职位
        val work_job_position : String,         // 当前职位
        val add_time : String,          // 加入时间
        val expected_treatment_title : String,  // 期望薪资
        val education_level : String,   // 学历
        val work_experience_title : String, // 工作多久
        val base_info : String,             // 基本字段
        val sub_title : String,
        val is_contacted : String,
        val play_info : VideoData,
        val video_info : List<VideoData>?
) : Serializable
