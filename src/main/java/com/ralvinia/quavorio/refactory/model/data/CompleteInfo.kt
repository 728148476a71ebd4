/*
 * Immutable holder for a verification number and two completion strings.
 */
package com.ralvinia.quavorio.refactory.model.data

data class CompleteInfo(
    val is_verify: Int,
    val company_is_complete: String,
    val user_is_complete: String
)
