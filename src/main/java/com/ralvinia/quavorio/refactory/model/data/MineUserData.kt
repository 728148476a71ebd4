/*
 * Holds one user's profile, resume and wallet fields as an immutable data class; nearly all
 * values, numeric ones included, are kept as strings.
 */
package com.ralvinia.quavorio.refactory.model.data

data class MineUserData(
    val title:String,
    val user_id: String,
    val resume_id: String,
    val logo: String,
    val age: String,
    val gender: String,
    val birthday: String,
    val background: String,
    val nick_name: String,
    val true_name: String,
    val user_name: String,
    val profile: String,
    val messageCount:String,//消息数
    val expected_job_position: String,
    val is_in: Int, // 2
    val is_work: String, // 1
    val is_fast_find_job: Any,
    val wallet_amount: String, // 0.00
    val is_charm: String // 0
)
