/*
 * Wraps one refresh flag in an immutable data-class value.
 */
package com.ralvinia.quavorio.refactory.model.data

data class MineRefreshEventData(
        val refresh: Boolean
)
