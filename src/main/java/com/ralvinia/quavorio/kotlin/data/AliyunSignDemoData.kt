/*
 * Models an upload-signing response with status fields and nested video upload credentials, plus a
 * separate shape for image credentials.
 */
package com.ralvinia.quavorio.kotlin.data

data class AliyunSignDemoData(
    var result: String,
    var requestId: String,
    var message: String,
    var code: String,
    var data: DemoData
) {
    data class DemoData(
        var videoId: String,
        var uploadAddress: String,
        var uploadAuth: String
    )

    /**
     * Nested here, but none of the outer class's fields has this type.
     */
    data class ImgData(
        var uploadAddress: String,
        var uploadAuth: String,
        var imageId: String,
        var imageURL: String
    )
}
