/*
 * Holds a batch of merchant entries with a String total and an Int size.
 */
package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

data class MerchantInfo(
    val total: String,
    val size: Int,
    val list: List<Info>
) : Serializable {
    /**
     * Coordinates lat and lng are Strings, as in Merchant.
     */
    data class Info(
        val merchant_id: String,
        val full_name: String,
        val address: String,
        val lat: String,
        val logo: String,
        val lng: String,
        val industry_id: String
    ) : Serializable
}
