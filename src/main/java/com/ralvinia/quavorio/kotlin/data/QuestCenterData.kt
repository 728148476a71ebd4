/*
 * Mutable data holders for a user's points, several String-typed status flags and a list of daily
 * tasks.
 */
package com.ralvinia.quavorio.kotlin.data

data class QuestCenterData (
    var user_points: String,
    var is_has_video:String,
    var is_authentication: String,
    var is_has_job:String,
    var is_check_in:String,
    var task_day_list: MutableList<TaskDay>
) {
    /**
     * The done flag and point count are Strings here, not Boolean or Int.
     */
    data class TaskDay(
        var task_id:String,
        var title:String,
        var add_points_count:String,
        var add_points_text:String,
        var link_type:String,
        var link_text:String,
        var is_done:String
    )
}
