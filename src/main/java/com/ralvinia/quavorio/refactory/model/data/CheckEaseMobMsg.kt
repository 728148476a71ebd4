/*
 * Carries a greeting message together with an interview flag that is kept as a string.
 */
package com.ralvinia.quavorio.refactory.model.data

data class CheckEaseMobMsg(
    val hello_msg: String,
    val is_interview: String
)
