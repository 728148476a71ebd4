/*
 * Contract for one push platform, whose register receives the context given to PushManager.init.
 */
package com.ralvinia.quavorio.refactory.manager.push

import android.content.Context

interface PushPlatformRegister {
    fun register(context: Context)
}
