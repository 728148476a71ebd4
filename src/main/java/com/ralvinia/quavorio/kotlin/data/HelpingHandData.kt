/*
 * Immutable response combining a success code, a message, share details, HelpingTip entries and
 * rule text.
 */
package com.ralvinia.quavorio.kotlin.data

import com.ralvinia.quavorio.bean.ShareResp

data class HelpingHandData(
    val success: Int,
    val msg: String,
    val share_list: ShareResp.ListBean,
    val list_user_content: List<HelpingTip>,
    val rule_content: String
)
