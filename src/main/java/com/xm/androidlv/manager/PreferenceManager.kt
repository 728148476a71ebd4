package com.xm.androidlv.manager

import android.content.Context
import android.content.SharedPreferences
import com.ralvinia.quavorio.base.QuavoRioApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in the preference file "shared_preference_id", as a delegate (key, default) or
 * through putOnPreferences/getOnPreferences. Long, String, Int, Boolean and Float are stored as
 * such; any other (Serializable) value is stored as a URL-encoded ISO-8859-1 string of its Java
 * serialisation, the form the netmodule CommonParamsInterceptor reads.
 */
open class PreferenceManager<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        const val FILE_NAME = "shared_preference_id"

        val preferences: SharedPreferences
            get() = QuavoRioApplication.getInstance().applicationContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        /** Removes every stored value. */
        @JvmStatic
        fun clearAllPreference() = preferences.edit().clear().apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getOnPreferences(name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putOnPreferences(name, value)

    fun putOnPreferences(key: String, value: Any?) = with(preferences.edit()) {
        when (value) {
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            null -> remove(key)
            else -> putString(key, serialize(value))
        }.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <V> getOnPreferences(key: String, default: V): V = with(preferences) {
        try {
            when (default) {
                is Long -> getLong(key, default)
                is String -> getString(key, default)
                is Int -> getInt(key, default)
                is Boolean -> getBoolean(key, default)
                is Float -> getFloat(key, default)
                else -> getString(key, null)?.let { deserialize(it) } ?: default
            } as V
        } catch (e: Exception) {
            default // stored under another type, or unreadable
        }
    }

    private fun serialize(value: Any): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return URLEncoder.encode(bytes.toString("ISO-8859-1"), "UTF-8")
    }

    private fun deserialize(text: String): Any? {
        val bytes = URLDecoder.decode(text, "UTF-8").toByteArray(Charsets.ISO_8859_1)
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }
}
