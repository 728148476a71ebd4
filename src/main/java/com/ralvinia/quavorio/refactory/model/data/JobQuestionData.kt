/*
 * Holds one question record and its answer; Serializable allows Java serialization of instances.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

data class JobQuestionData (
    val question_id : String,
    val company_id : String,
    val title : String,
    val is_answered : String,
    val answer : String,
    val add_time : String
) : Serializable
