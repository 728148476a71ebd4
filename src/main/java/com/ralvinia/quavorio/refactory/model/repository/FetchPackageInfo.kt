/*
 * Requests package info from the given service, which is the only argument needed.
 */
package com.ralvinia.quavorio.refactory.model.repository

suspend fun fetchPackageInfo(service: ApiInterface) =
    service.getPackageInfo()
