/*
 * Base activity exposing RoleManager's current role, read once on first access.
 */
package com.ralvinia.quavorio.kotlin.base

import com.ralvinia.quavorio.kotlin.manager.RoleManager

abstract class RoleActivity : KotlinBaseActivity() {

    val currentRole by lazy { RoleManager.getInstance().currentRole }

}
