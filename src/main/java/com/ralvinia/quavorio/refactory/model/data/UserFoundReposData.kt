/*
 * Bundles a success code, message, UserFoundData list and one UserFoundInfo.
 */
package com.ralvinia.quavorio.refactory.model.data

data class UserFoundReposData(
        val success : Int,
        val msg : String,
        val list : List<UserFoundData>,
        val user_info : UserFoundInfo
)
