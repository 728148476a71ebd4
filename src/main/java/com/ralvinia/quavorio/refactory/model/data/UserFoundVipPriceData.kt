/*
 * Holds one price entry; only discount is var and nullable, and both prices are Int.
 */
package com.ralvinia.quavorio.refactory.model.data

data class UserFoundVipPriceData(
        val id : String,
        val title : String,
        val subtitle : String,
        val original_price : Int,
        var discount : String?,
        val month : String,
        val pay_price : Int
)
