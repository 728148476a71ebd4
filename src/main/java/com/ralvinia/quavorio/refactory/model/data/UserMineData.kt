/*
 * Holds statistics, a user record and three video lists: own, followed and liked.
 */
package com.ralvinia.quavorio.refactory.model.data

data class UserMineData(
        val statistics: Statistics,
        val user: MineUserData,
        val video_list: List<VideoData>,
        val followed_video_list: List<VideoData>,
        val like_video_list: List<VideoData>
)
