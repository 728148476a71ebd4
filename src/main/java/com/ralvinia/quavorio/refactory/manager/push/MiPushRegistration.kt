/*
 * Implements PushPlatformRegister for the platform that PushManager adds on MIUI.
 */
package com.ralvinia.quavorio.refactory.manager.push

import android.content.Context

class MiPushRegistration : PushPlatformRegister {
    override fun register(context: Context) {
    }
}
