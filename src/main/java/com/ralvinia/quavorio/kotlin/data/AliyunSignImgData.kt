/*
 * Holds credentials and an address for an image upload; every field may be null.
 */
package com.ralvinia.quavorio.kotlin.data

data class AliyunSignImgData(
    var RequestId: String?,
    var ImageId: String?,
    var UploadAddress: String?,
    var UploadAuth: String?,
    var ImageURL: String?
)
