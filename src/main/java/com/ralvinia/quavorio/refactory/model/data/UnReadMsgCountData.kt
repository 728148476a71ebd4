package com.ralvinia.quavorio.refactory.model.data

/**
 * Reply of UCenter/get_unread_msg_count_dy/_dz: the unread recruit and system messages; count is
 * their sum (the main screen's badge).
 */
data class UnReadMsgCountData(
    val recruit_count: Int,
    val system_count: Int
) {
    val count: Int
        get() = recruit_count + system_count
}
