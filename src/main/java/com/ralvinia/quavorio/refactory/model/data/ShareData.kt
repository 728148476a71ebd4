/*
 * Bundles four share objects, one per field, plus a download_url string into one value.
 */
package com.ralvinia.quavorio.refactory.model.data

data class ShareData(
    val wechat: WeChatShare,
    val wechat_moment: WeChatMomentShare,
    val qq_share: QQShare,
    val qq_zone: QQZoneShare,
    val download_url: String
)
