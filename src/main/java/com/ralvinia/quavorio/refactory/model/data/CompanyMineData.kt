/*
 * Groups a company's own profile, statistics, jobs and three separate video lists into one data
 * object.
 */
package com.ralvinia.quavorio.refactory.model.data

data class CompanyMineData(
    val mention_title: MentionTitleData,
    val company: MineCompanyData,
    val statistics: StatisticsData,
    val jobs: List<JobDetailData>,
    val video_list: List<VideoData>,
    val followed_video_list: List<VideoData>,
    val like_video_list: List<VideoData>
)
