/*
 * Reads the app-revamp flag from preferences on each call, building a fresh AppPreferences from
 * the application context.
 */
package com.vallelia.ajio.utility

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.utility.preferences.AppPreferences

object RevampUtils {

    @JvmStatic
    fun isRevampEnabled(): Boolean {
        return AppPreferences(AJIOApplication.getContext()).getAppRevampFlow()
    }
}
