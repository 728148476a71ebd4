/*
 * Requests one page of the liked list, chosen by pageId, from the given service.
 */
package com.ralvinia.quavorio.refactory.model.repository

suspend fun fetchLikedList(service: ApiInterface, pageId: Int) =
    service.getLikedList(pageId)
