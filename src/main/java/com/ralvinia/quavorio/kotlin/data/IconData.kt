/*
 * Icon entry whose count can change while icon and title stay fixed.
 */
package com.ralvinia.quavorio.kotlin.data

data class IconData(val icon: String, val title : String, var count: Int)
