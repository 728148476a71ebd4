/*
 * Holds credentials and an id for a video upload; every field may be null.
 */
package com.ralvinia.quavorio.kotlin.data

data class AliyunSignVideoData(
    var RequestId: String?,
    var VideoId: String?,
    var UploadAddress: String?,
    var UploadAuth: String?
)
