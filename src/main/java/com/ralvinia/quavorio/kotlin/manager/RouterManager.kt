/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.ralvinia.quavorio.kotlin.manager

class RouterManager {
    companion object
}
