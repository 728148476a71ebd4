/*
 * Flat read-only record whose fields, including the count and end time, are all held as strings.
 */
package com.ralvinia.quavorio.kotlin.data

data class PropData(val prop_id: String, val prop_title: String, val adwords: String, val icon_url: String, val order_id: String, val count: String, val link_type: String, val end_time: String)
