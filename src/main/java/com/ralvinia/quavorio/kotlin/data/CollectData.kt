/*
 * Pairs a String success flag with one mutable Data record, held in list even though it is a
 * single record.
 */
package com.ralvinia.quavorio.kotlin.data

data class CollectData(
    var success: String,
    var list: Data
) {
    data class Data(
        var user_id: String,
        var link_id: String,
        var merchant_id: String,
        var link_type: String,
        var add_time: String,
        var collect_id: String
    )
}
