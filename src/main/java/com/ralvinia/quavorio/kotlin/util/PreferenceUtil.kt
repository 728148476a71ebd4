package com.ralvinia.quavorio.kotlin.util

import com.ralvinia.quavorio.kotlin.manager.PreferenceManager

/**
 * Direct reads and writes of the values PreferenceManager keeps.
 */
object PreferenceUtil {

    private val manager: PreferenceManager<Any> by lazy { PreferenceManager<Any>("", "") }

    /** Writes each pair, in order. */
    fun put(vararg pairs: Pair<String, Any?>) = pairs.forEach { manager.putOnPreferences(it.first, it.second) }

    fun putOne(key: String, value: Any?) = manager.putOnPreferences(key, value)

    /** The stored value, or default when absent; the type follows default. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: Any): T = manager.getOnPreferences(key, default) as T
}
