/*
 * Carries a user's nine profile counters as mutable integers and turns five of them into display
 * text, showing a placeholder instead of zero.
 */
package com.ralvinia.quavorio.refactory.model.data

data class Statistics(
        var resume_count:Int,   //我的简历
        var apply_count:Int,    //投递
        var interview_count:Int,    //面试
        var followed_count:Int,     //关注
        var follower_count:Int,     //粉丝
        var video_count:Int,     //短视频
        var like_count:Int,     //点赞
        var collect_count:Int,      //收藏
        var currency_count:Int     //抖币
) {

    fun getMineResumeCountStr(): String {
        // Zero becomes "--", so 0 shows as "--" and 7 as "7"; negative counts are not
        // special-cased and print as, for example, "-3".
        return if (resume_count == 0) "--" else resume_count.toString()
    }

    fun getApplyCountStr(): String {
        return if (apply_count == 0) "--" else apply_count.toString()
    }

    fun getInterviewCountStr(): String {
        return if (interview_count == 0) "--" else interview_count.toString()
    }

    /**
     * Same rule as the other getters; the followed, follower, video and like counters have no
     * string getter here.
     */
    fun getCurrencyCountStr(): String {
        return if (currency_count == 0) "--" else currency_count.toString()
    }

    fun getCollectCountStr(): String {
        return if (collect_count == 0) "--" else collect_count.toString()
    }
}
