/*
 * Starts push registration by calling register on each platform in list order: JPush first, then
 * MiPush on MIUI.
 */
package com.ralvinia.quavorio.refactory.manager.push

import android.content.Context
import com.peldavik.base.util.OSUtils

object PushManager {

    fun init(context: Context) {
        getPlatform().forEach {
            it.register(context)
        }
    }

    private fun getPlatform() : MutableList<PushPlatformRegister> {
        // A fresh list is built on each call, so calling init twice registers every platform
        // again.
        val list = mutableListOf<PushPlatformRegister>(JPushRegistration())
        if (OSUtils.isMiui()) {
            list.add(MiPushRegistration())
        }
        return list
    }
}
