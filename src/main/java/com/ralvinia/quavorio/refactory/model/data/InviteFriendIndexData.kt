/*
 * Bundles invite-friend page data: amount with unit, titles, friend and yield counts, user entries
 * and share data.
 */
package com.ralvinia.quavorio.refactory.model.data

data class InviteFriendIndexData(val amount: Double, val unit: String, val title: String, val subtitle: String,
                                 val friend_count: Int, val yield_count: Int,val list_user_content: List<InviteUserContentData>,val share_list: ShareData)
