/*
 * Describes one package entry; every field, price and counts included, is a String that callers
 * must parse themselves.
 */
package com.ralvinia.quavorio.refactory.model.data

data class PackageDetailData(
    val id: String, // 13
    val title: String, // 基础套餐
    val subtitle: String, // 7日高效求职通道，畅投100强大厂
    val resume_count: String, // 0
    val service_count: String, // 7/7
    val invite_count: String, // 100家
    val price: String, // 199.00
    val is_show: String // 0

)
