/*
 * Keeps one shared preference manager that stores several key-value pairs in a single call and
 * reads values back as a type the caller chooses.
 */
package com.xm.rewardcat.utils

import com.xm.androidlv.manager.PreferenceManager
import java.io.IOException

//sharedPreference帮助类
object PreferenceUtil {

    /**
     * The manager is created on the first put or get.
     */
    private val mPreferenceManager: PreferenceManager<Any> by lazy { PreferenceManager("", "") }

    @Throws(IOException::class)
    fun put(vararg pair: Pair<String, Any?>) =
        pair.forEach {
            mPreferenceManager.putOnPreferences(it.first, it.second)
        }

    /**
     * The cast is unchecked, so a wrong T fails where the caller uses the value, not inside this
     * method.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T> get(key: String, default: Any): T =
        mPreferenceManager.getOnPreferences(key, default) as T
}
