/*
 * Requests the resume for the given user id from the service.
 */
package com.ralvinia.quavorio.refactory.model.repository

suspend fun fetchResume(service: ApiInterface, userId: String) =
    service.getResume(userId)
