package com.ralvinia.quavorio.kotlin.manager

/**
 * The app's preference delegate (key, default) over the file "shared_preference_id"; storage and
 * format as in com.xm.androidlv.manager.PreferenceManager.
 */
class PreferenceManager<T>(name: String, default: T) : com.xm.androidlv.manager.PreferenceManager<T>(name, default) {

    companion object {
        /** Removes every stored value. */
        fun clearAllPreference() = com.xm.androidlv.manager.PreferenceManager.clearAllPreference()
    }
}
