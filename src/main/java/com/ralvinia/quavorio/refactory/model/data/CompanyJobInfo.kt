/*
 * Holds a page of company job listings: a textual total, an integer size and the job entries.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

data class CompanyJobInfo(
    val total: String,
    val size: Int,
    val list: List<Info>
) : Serializable {
    /**
     * One job entry; every field, ages and experience bounds included, is stored as a String.
     */
    data class Info(
        val job_id: String,
        val work_experience_min: String,
        val age_min: String,
        val age_max: String,
        val title: String,
        val title_alias: String,
        val base_treatment_max: String,
        val unit: String,
        val city: String,
        val subtitle: String,
        val work_experience: String,
        val education: String
    ) : Serializable
}
