/*
 * Holds a title paired with a URL as an immutable value.
 */
package com.ralvinia.quavorio.refactory.model.data

data class AboutUsData(val title: String, val url: String)
