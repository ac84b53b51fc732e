package com.vallelia.ajio.utility

import android.content.Context
import android.preference.PreferenceManager

/**
 * The app's plain settings (the signed-in user's name and email, the last update prompt): string
 * values kept in the default shared preferences, the same store the application reads them from.
 */
object AppSettings {

    @JvmStatic
    fun getSharedPreferenceString(context: Context, key: String): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, "")

    @JvmStatic
    fun setSharedPreferenceString(context: Context, key: String, value: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply()
    }
}
