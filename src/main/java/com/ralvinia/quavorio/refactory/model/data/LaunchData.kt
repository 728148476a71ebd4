/*
 * Holds three read-only values; time is an Int, the others Strings.
 */
package com.ralvinia.quavorio.refactory.model.data

data class LaunchData(
    val is_show :String,
    val time : Int,
    val img : String
)
