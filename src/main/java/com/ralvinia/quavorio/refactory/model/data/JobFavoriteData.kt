/*
 * Holds one favorite record; every field is a mutable String.
 */
package com.ralvinia.quavorio.refactory.model.data

data class JobFavoriteData(
    var user_id: String,
    var link_id: String,
    var merchant_id: String,
    var link_type: String,
    var add_time: String,
    var collect_id: String

)
