/*
 * Immutable holder of four non-null strings for one banner entry.
 */
package com.ralvinia.quavorio.kotlin.data

data class BannerData(
    val type: String,
    val url: String,
    val img: String,
    val target_id: String
)
