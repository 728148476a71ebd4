/*
 * Mutable data holders for an item's title, price, points and balance, plus a list of purchase
 * options.
 */
package com.ralvinia.quavorio.kotlin.data

data class PropDetailData (
    var prop_id: String,
    var prop_title: String,
    var adwords: String,
    var desc_link: String,
    var desc_img: String,
    var price: Double,
    var points: Int,
    var balance: Int,
    var icon_url: String,
    var buy_list: MutableList<Buy>
) {
    /**
     * Each purchase option repeats prop_id and pairs buy_price with original_price.
     */
    data class Buy(
        var prop_id: String,
        var buy_title: String,
        var buy_count: Int,
        var buy_price: Double,
        var original_price: Double
    )
}
