/*
 * Infix Boolean helpers run a block on true or false and return the receiver, so calls chain as
 * flag yes {...} no {...}.
 */
package com.ralvinia.quavorio.kotlin.extentions

import com.peldavik.base.util.DimenUtils

/**
 * 常用类型扩展
 */


infix fun Boolean.yes(block: () -> Unit): Boolean {
    if (this) {
        block.invoke()
    }
    return this
}

infix fun Boolean.no(block: () -> Unit): Boolean{
    if (!this) {
        block.invoke()
    }
    return this
}

fun Int.dp2px(): Int {
    return DimenUtils.dp2px(this)
}
