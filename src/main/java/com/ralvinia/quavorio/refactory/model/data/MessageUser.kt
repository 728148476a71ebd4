/*
 * Room entity for user_table rows.
 */
package com.ralvinia.quavorio.refactory.model.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_table")
data class MessageUser(
    @PrimaryKey(autoGenerate = false)
    val username:String,
    val nickName:String,
    val avatar:String,
    val subTitle:String
)
