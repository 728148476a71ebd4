/*
 * Requests the user index for a user id, always sending the fixed second argument "1".
 */
package com.ralvinia.quavorio.refactory.model.repository

suspend fun fetchUserIndex(service: ApiInterface, userId: String) =
    service.getUserIndex(userId, "1")
