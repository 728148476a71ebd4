package com.ralvinia.quavorio.refactory.model.data

/**
 * The employer's counters on the mine page. As in Statistics, a zero count displays as "--".
 */
data class StatisticsData(
    val job_count: Int,         // 在招职位
    val interview_count: Int,   // 面试
    val guest_count: Int,       // 访客
    val followed_count: Int     // 粉丝
) {
    fun getMineJobCount(): String = countStr(job_count)

    fun getMineInterCount(): String = countStr(interview_count)

    fun getMineGuestCount(): String = countStr(guest_count)

    fun getMineFollowedCount(): String = countStr(followed_count)

    private fun countStr(count: Int) = if (count == 0) "--" else count.toString()
}
