package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

/**
 * Serializable, so any added field must also be serializable; times stay Strings.
 */
data class JobAnswerData(
    val answer_id: String,//答案ID
    val question_id: String,//问题id
    val user_id: String,//用户id
    val company_id: String,//企业id
    val job_id: String,//岗位id
    val content: String,//答案
    val add_time: String,//添加时间
    val update_time: String,//更新时间
    val title: String//职位名称
):Serializable
