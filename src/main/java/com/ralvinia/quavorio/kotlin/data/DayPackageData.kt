/*
 * Immutable response holding an Int success code, a message, a Package list, a log id and a
 * WeChatBean.
 */
package com.ralvinia.quavorio.kotlin.data

import com.ralvinia.quavorio.bean.ShareResp

data class DayPackageData(
    val success: Int,
    val msg: String,
    val list: List<Package>,
    val log_id: Int,
    val wechat: ShareResp.ListBean.WeChatBean
)
