/*
 * Wraps a single label string as an immutable value with data-class equality.
 */
package com.ralvinia.quavorio.refactory.model.data

data class ResumeReportLabel(
    val label: String
)
