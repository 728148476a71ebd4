/*
 * Mutable video response: success code, like count as text, main-video owner details and VideoData
 * list.
 */
package com.ralvinia.quavorio.kotlin.data

import com.ralvinia.quavorio.refactory.model.data.VideoData

data class MyVideoData(
        var success: Int,
        var like_count: String,
        var main_video: MainVideo,
        var list: ArrayList<VideoData>,
) {
        /**
         * gender is nullable, unlike avatar and true_name, so readers must handle null.
         */
        data class MainVideo(
                var avatar: String,
                var true_name: String,
                var gender: String?,
        )
}
