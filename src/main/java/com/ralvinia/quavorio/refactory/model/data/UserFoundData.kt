package com.ralvinia.quavorio.refactory.model.data

/**
 * A job seeker card of the "found" page and of the like lists; to_user_id/from_user_id are the
 * two sides of a like.
 */
data class UserFoundData(
    val user_id: String,
    val true_name: String,
    val logo: String,
    val gender: String,
    val city: String,
    val position: String,
    val to_user_id: String,
    val from_user_id: String
)

/** The viewer's own state on the "found" page; is_vip is "1" once the like lists are paid for. */
data class UserFoundInfo(var is_vip: String)
