/*
 * Carries a mobile number with its status code and message, all strings.
 */
package com.ralvinia.quavorio.refactory.model.data

data class PhoneData(
    val status: String, // 11
    val mobile: String,
    val message: String // 申请中，请耐心等待
)
