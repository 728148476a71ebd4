/*
 * Registers with JPush, turning on its debug mode before calling init with the given context.
 */
package com.ralvinia.quavorio.refactory.manager.push

import android.content.Context
import cn.jpush.android.api.JPushInterface

class JPushRegistration : PushPlatformRegister {
    override fun register(context: Context) {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(context)
    }
}
