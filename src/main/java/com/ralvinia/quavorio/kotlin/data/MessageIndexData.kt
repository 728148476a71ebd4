/*
 * Groups IconData entries with one MessageBannerData; equality compares both parts.
 */
package com.ralvinia.quavorio.kotlin.data

data class MessageIndexData(val icon_list: List<IconData>, val banner: MessageBannerData)
