/*
 * Holds one education entry of a resume: editable fields for school, period, content and logo,
 * plus read-only ids, flags and times, all as strings. Serializable lets the whole record go
 * through Java serialization.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

data class EducationData(
        var title: String,
        var school_name: String,
        var start_time: String,
        var end_time: String,
        var content: String,
        var in_school_date: String,
        var logo: String,

        val education_id: String,
        val resume_id: String,
        val is_shu: String,
        val new_resume_id: String,
        val user_id: String,
        val new_user_id: String,
        val is_show: String,
        val status: String,
        val add_time: String,
        val date: String

) : Serializable {
    val contentString: String
        get() {
            // Content that is only whitespace counts as empty too, so "  " returns the fixed
            // placeholder text instead of blank space.
            if (content.isBlank()) {
                return "暂无"
            }
            return content
        }
}
