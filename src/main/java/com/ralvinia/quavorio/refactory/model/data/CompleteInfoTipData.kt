package com.ralvinia.quavorio.refactory.model.data

/**
 *商家端信息完善提示回显
 * @param complete_info 信息
 * @param complete_title 标题
 */
data class CompleteInfoTipData(
    val is_show: String,
    val complete_info: String,
    val complete_title: String
)
