/*
 * Immutable banner record holding type, image and url as plain strings.
 */
package com.ralvinia.quavorio.kotlin.data

data class MessageBannerData(val type: String, val img: String, val url: String)
