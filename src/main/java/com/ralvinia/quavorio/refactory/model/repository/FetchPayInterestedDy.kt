/*
 * Forwards payType and targetId unchanged to the service's payInterestedDy call.
 */
package com.ralvinia.quavorio.refactory.model.repository

suspend fun fetchPayInterestedDy(service: ApiInterface, payType: String, targetId: String) =
    service.payInterestedDy(payType, targetId)
