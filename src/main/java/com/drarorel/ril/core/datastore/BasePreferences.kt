/*
 * Wraps a named private SharedPreferences file with typed get and put overloads and Gson-backed
 * storage for objects. Every write goes through its own editor and is committed with apply, and
 * each read returns the caller's default when the key is absent.
 */
package com.drarorel.ril.core.datastore

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson

abstract class BasePreferences constructor(prefName: String, context: Context) {

    val preferences: SharedPreferences
    private var gson: Gson? = null
    /**
     * Removes each existing key through a single editor, so the whole clear is one apply.
     */
    fun clear() {
        val editor = preferences.edit()
        with(preferences.all) {
            for (key in keys) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    fun putPreference(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun removePreference(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun getPreference(key: String, defaultVal: String) =
            preferences.getString(key, defaultVal)

    fun putPreference(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }


    fun getPreference(key: String, defaultVal: Int) =
            preferences.getInt(key, defaultVal)


    fun putPreference(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getPreference(key: String, defaultVal: Long) =
            preferences.getLong(key, defaultVal)


    fun putPreference(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    fun getPreference(key: String, defaultVal: Float) =
            preferences.getFloat(key, defaultVal)


    fun putPreference(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getPreference(key: String, defaultVal: Boolean) =
            preferences.getBoolean(key, defaultVal)


    /**
     * Returns null when the key is missing or holds an empty string; otherwise the stored JSON is
     * parsed into clazz and cast to T. Gson is created only on first use.
     */
    fun <T> getPreference(key: String, clazz: Class<*>): T? {
        var value: T? = null
        val json = preferences.getString(key, null)
        if (!TextUtils.isEmpty(json)) {
            if (gson == null) {
                gson = Gson()
            }
            value = gson!!.fromJson(json, clazz) as T?
        }
        return value
    }

    /**
     * Stores any value as a JSON string, so it must be read back with the Class-based
     * getPreference. A null value is written as the JSON text null, which parses back to null.
     */
    fun <T> putPreference(key: String, value: T?) {
        val editor = preferences.edit()
        if (gson == null) {
            gson = Gson()
        }
        editor.putString(key, gson!!.toJson(value)).apply()
    }

    init {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }
}
