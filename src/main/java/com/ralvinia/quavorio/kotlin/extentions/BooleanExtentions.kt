package com.ralvinia.quavorio.kotlin.extentions

/** Runs block when condition holds; gives the condition back (for no(yes(c){...}){...}). */
fun yes(condition: Boolean, block: () -> Unit): Boolean {
    if (condition) block()
    return condition
}

/** Runs block when condition does not hold; gives the condition back. */
fun no(condition: Boolean, block: () -> Unit): Boolean {
    if (!condition) block()
    return condition
}
