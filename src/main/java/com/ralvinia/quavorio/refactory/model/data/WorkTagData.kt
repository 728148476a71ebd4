package com.ralvinia.quavorio.refactory.model.data

/**
 * Wraps one immutable title string, so data-class equality compares only that title.
 */
data class WorkTagData(val title: String)
