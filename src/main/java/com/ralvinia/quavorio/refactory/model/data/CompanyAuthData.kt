/*
 * Data class holding six mutable, non-null strings, with value-based equality and copy().
 */
package com.ralvinia.quavorio.refactory.model.data

data class CompanyAuthData(
    var expire_time: String,
    var title: String,
    var last_time: String,
    var photo1: String,
    var photo2: String,
    var photo4: String
)
