/*
 * Points log entry where every field, including changes and time, is a String.
 */
package com.ralvinia.quavorio.kotlin.data

data class Points(var log_id: String, var content: String, var points_change: String, var add_time: String, var currency_change: String)
