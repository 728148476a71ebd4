/*
 * Groups hot_list and service_list, two mutable Commodity lists that share one nested item type
 * whose points is an Int.
 */
package com.ralvinia.quavorio.kotlin.data

data class ExChangeData(
    var hot_list: List<Commodity>,
    var service_list: List<Commodity>
) {
    data class Commodity(
        var commodity_id: String,
        var commodity_title: String,
        var points: Int,
        var icon_url: String
    )
}
