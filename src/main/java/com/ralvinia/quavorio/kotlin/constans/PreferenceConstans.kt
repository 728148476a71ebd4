/*
 * String keys for the stored login flag and role, and three values stored under the role key.
 */
package com.ralvinia.quavorio.kotlin.constans

class PreferenceConstans {
    companion object {
        const val IS_LOGIN = "is_logined"
        const val ROLE = "role"
        const val ROLE_USER = "role_user"
        const val ROLE_COMPANY = "role_company"
        const val ROLE_NONE = "role_none"
    }
}
