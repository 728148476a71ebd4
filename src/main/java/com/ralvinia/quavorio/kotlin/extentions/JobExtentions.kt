/*
 * Top-level helpers read the current role from the RoleManager singleton on every call and run a
 * block only when it matches, so they follow later role changes.
 */
package com.ralvinia.quavorio.kotlin.extentions

import com.ralvinia.quavorio.kotlin.manager.RoleManager

/**
 * 业务类扩展
 */

fun isCompanyRole(): Boolean {
    return RoleManager.instance.currentRole == RoleManager.RoleEnum.Company
}

fun isUserRole(): Boolean {
    return RoleManager.instance.currentRole == RoleManager.RoleEnum.User
}

/**
 * Any other role skips the block silently.
 */
fun inCompanyRole(companyTask: () -> Unit) {
    if (isCompanyRole()) {
        companyTask.invoke()
    }
}

fun inUserRole(userTask: () -> Unit) {
    if (isUserRole()) {
        userTask.invoke()
    }
}
