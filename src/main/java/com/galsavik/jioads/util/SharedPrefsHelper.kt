/*
 * Reads and writes typed values in named preference files opened in private mode. getValue, get
 * and getPref share one read path; put, putPref and putString share one write path. Writes and
 * removals go through apply, so they are queued rather than finished when the call returns. A null
 * context makes every read return the default and every write do nothing.
 */
package com.galsavik.jioads.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's private preference files. Values are read and written by type code: 0 String,
 * 1 Int, 2 Boolean, 3 Long, 4 Float; the default comes back when the key is missing or the file
 * cannot be read.
 */
object SharedPrefsHelper {

    @JvmStatic
    fun getPreferences(context: Context, prefName: String): SharedPreferences {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getValue(context: Context?, type: Int, prefName: String, key: String, defaultValue: Any?): Any? {
        if (context == null) return defaultValue
        return try {
            val prefs = getPreferences(context, prefName)
            // A missing key returns the default exactly as given, even null or a value of another
            // type, without the coercions below.
            if (!prefs.contains(key)) return defaultValue
            when (type) {
                0 -> prefs.getString(key, defaultValue as String?)
                // Since the key exists, the fallback here is never returned; a non-Int default
                // becomes 0 only to fit the signature.
                1 -> prefs.getInt(key, (defaultValue as? Int) ?: 0)
                2 -> prefs.getBoolean(key, (defaultValue as? Boolean) ?: false)
                3 -> prefs.getLong(key, (defaultValue as? Long) ?: 0L)
                4 -> prefs.getFloat(key, (defaultValue as? Float) ?: 0f)
                else -> defaultValue
            }
        } catch (e: ClassCastException) {
            // A key stored under another type makes the getter throw, e.g. a value written with
            // code 0 and read with code 1 gives the default.
            defaultValue
        }
    }

    @JvmStatic
    fun get(context: Context?, type: Int, prefName: String, key: String, defaultValue: Any?): Any? =
        getValue(context, type, prefName, key, defaultValue)

    @JvmStatic
    fun getPref(context: Context?, type: Int, prefName: String, key: String, defaultValue: Any?): Any? =
        getValue(context, type, prefName, key, defaultValue)

    @JvmStatic
    fun put(context: Context?, type: Int, prefName: String, key: String, value: Any?) {
        if (context == null) return
        val editor = getPreferences(context, prefName).edit()
        when (type) {
            // toString stores any object as text, e.g. 5 is stored as "5".
            0 -> editor.putString(key, value?.toString())
            // A value that is not a Number throws here, nothing is caught, and nothing is written;
            // 2.9 with code 1 is stored as 2.
            1 -> editor.putInt(key, (value as Number).toInt())
            2 -> editor.putBoolean(key, value as Boolean)
            3 -> editor.putLong(key, (value as Number).toLong())
            4 -> editor.putFloat(key, (value as Number).toFloat())
            else -> return
        }
        // An unknown type code has already returned above, so this is reached only after a put.
        editor.apply()
    }

    @JvmStatic
    fun putPref(context: Context?, type: Int, prefName: String, key: String, value: Any?) =
        put(context, type, prefName, key, value)

    /**
     * The type code is still honoured, so a String with code 1 throws.
     */
    @JvmStatic
    fun putString(context: Context?, type: Int, prefName: String, key: String, value: String?) =
        put(context, type, prefName, key, value)

    @JvmStatic
    fun removeValue(context: Context?, prefName: String, key: String) {
        if (context == null) return
        getPreferences(context, prefName).edit().remove(key).apply()
    }
}
