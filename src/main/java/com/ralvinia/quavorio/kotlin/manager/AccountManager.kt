/*
 * Reports login state by reading the stored "is_logined" flag, which defaults to false.
 */
package com.ralvinia.quavorio.kotlin.manager

import com.ralvinia.quavorio.kotlin.util.PreferenceUtil

/**
 * 账号管理
 */
object AccountManager {

    fun isLogin(): Boolean {
        return PreferenceUtil.get("is_logined", false) as Boolean
    }
}
