/*
 * Holds one message record whose fields are all strings except order_id, which can hold any type;
 * only is_read is mutable, so its flag can be changed in place.
 */
package com.ralvinia.quavorio.refactory.model.data

data class SimpleMessageData(
    val id: String,
    val is_shu: String,
    val to_user_id: String,
    val from_user_id: String,
    val is_link_shu: String,
    val link_id: String,
    val link_type: String,
    val title: String,
    val url: String,
    val content: String,
    val type: String,
    val channel: String,
    val is_show: String,
    var is_read: String,
    val ext: String,
    val order_id: Any,
    val status: String,
    val add_time: String,
    val resume_id: String,
    val job_title: String,
    val job_id: String,
    val apply_id: String,
    val logo: String,
    val is_show_time: String
) {
    /**
     *消息是否已读
     */
    fun messageReaded():Boolean {
        // Only the exact string "1" counts as read, so values such as "0", "true" or " 1" all
        // return false.
        return this.is_read == "1"
    }

}
