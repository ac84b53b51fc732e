/*
 * Layers debug overrides, saved in a private shared-preferences file, over the values of the base
 * remote-config wrapper. Each typed getter reads the base value and uses its string form as the
 * default for the saved lookup, so a key with no override yields the base value. It then parses
 * the result, and if parsing throws it logs the error and returns the base value. Building an
 * instance stores it in the static INSTANCE, so one must be constructed before INSTANCE is read,
 * and the most recently built instance replaces any earlier one.
 */
package com.vallelia.ajio.remoteconfig.devsettings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.vallelia.ajio.remoteconfig.BaseFirebaseRemoteConfigWrapper
import timber.log.Timber

class FirebaseRemoteConfigWrapper(context: Context) : BaseFirebaseRemoteConfigWrapper(context) {

    private val preferences: SharedPreferences

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var INSTANCE: FirebaseRemoteConfigWrapper
    }

    init {
        INSTANCE = this
        preferences = context.getSharedPreferences("debug_configs", Context.MODE_PRIVATE)
    }

    override fun getBoolean(key: String): Boolean {
        val savedConfig = getSavedConfig(key, super.getBoolean(key).toString())
        return try {
            // parseBoolean does not throw: any text other than "true", in any case, gives false.
            java.lang.Boolean.parseBoolean(savedConfig)
        } catch (e: Exception) {
            Timber.e(e)
            super.getBoolean(key)
        }
    }

    override fun getDouble(key: String): Double {
        val savedConfig = getSavedConfig(key, super.getDouble(key).toString())
        return try {
            savedConfig!!.toDouble()
        } catch (e: Exception) {
            Timber.e(e)
            super.getDouble(key)
        }
    }

    override fun getInt(key: String): Int {
        // The base long is narrowed with toInt, so values outside the Int range wrap; for example
        // 4294967297 becomes 1.
        val savedConfig = getSavedConfig(key, super.getLong(key).toInt().toString())
        return try {
            savedConfig!!.toInt()
        } catch (e: Exception) {
            Timber.e(e)
            super.getLong(key).toInt()
        }
    }

    override fun getLong(key: String): Long {
        val savedConfig = getSavedConfig(key, super.getLong(key).toString())
        return try {
            savedConfig!!.toLong()
        } catch (e: Exception) {
            Timber.e(e)
            super.getLong(key)
        }
    }

    override fun getString(key: String): String {
        return getSavedConfig(key, super.getString(key)).toString()
    }

    /**
     * apply writes to disk asynchronously, but later reads from this preferences object see the
     * new value at once.
     */
    fun saveConfig(key: String, value: String) {
        preferences.edit().putString(key, value).apply()

    }

    fun getSavedConfig(key: String): String? {
        return preferences.getString(key, null)
    }

    fun clearPreferences() {
        preferences.edit().clear().apply()
    }

    /**
     * Returns defaultValue when the key has no saved override.
     */
    fun getSavedConfig(key: String, defaultValue: String): String? {
        return preferences.getString(key, defaultValue)
    }
}
