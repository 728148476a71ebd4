package com.ralvinia.quavorio.refactory.model.data

/**
 * 发朋友圈的结构
 */
data class WeChatMomentShare(
    val content_type: String,
    val title: String,
    val content: String,
    val url: String,
    val img_url: String
)
