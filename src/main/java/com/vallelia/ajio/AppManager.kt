package com.vallelia.ajio

import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * App-wide objects built once on first use: the app's preferences, shared by the screens instead
 * of each building its own.
 */
class AppManager private constructor() {

    val appPreferences: AppPreferences by lazy { AppPreferences(AJIOApplication.getContext()) }

    companion object {
        private val lazyInstance: AppManager by lazy { AppManager() }

        @JvmStatic
        fun getInstance(): AppManager = lazyInstance
    }
}
