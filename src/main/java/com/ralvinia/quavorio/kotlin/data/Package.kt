/*
 * Immutable pair of a title and an icon URL string.
 */
package com.ralvinia.quavorio.kotlin.data

data class Package(val title: String, val icon_url: String)
