/*
 * Holds a video template's fields as strings; Serializable lets instances pass through Java object
 * serialization.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

data class VideoTemplateData(
        val template_id: String,
        val type: String,
        val template_title: String,
        val cover_url: String,
        val is_show: String,
        val add_time: String
): Serializable {}
