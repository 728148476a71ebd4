package com.ralvinia.quavorio.refactory.model.data

import java.io.Serializable

/**
 * All fields are non-null Strings, coordinates included. Serializable, as VideoData (which holds
 * one) travels in intents.
 */
data class Merchant(
    val merchant_id: String,
    val full_name: String,
    val address: String,
    val city_id: String,
    val industry_id: String,
    val sub_title: String,
    val logo: String,
    val dist: String,
    val company_title: String,
    val title: String,
    val merchant_lng: String,
    val merchant_lat: String,
    val bd_uid: String,
    val detail_url: String,
    val tag: String
) : Serializable
