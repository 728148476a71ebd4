/*
 * Immutable value pairing a true_name with a title, compared by value.
 */
package com.ralvinia.quavorio.kotlin.data

data class HelpingTip(val true_name: String, val title: String)
