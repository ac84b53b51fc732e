/*
 * On each config update, reads the stored base URL, saving a fixed default URL first if none is
 * stored. It then matches the URL to an environment key and looks up that key's server value in
 * the config. Finally it points UrlHelper at the base URL before rebuilding its API map with that
 * server value.
 */
package com.vallelia.ajio.launch.config.configlisteners

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.calvitro.mobile.lib.http.utils.HttpUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.helper.UrlHelper
import com.drarorel.ril.core.datastore.AppSettingsPreferences
import unnamed.ConfigHelper

class BaseUrlUpdate : AppConfigListener {
    private val context: Context = AJIOApplication.getContext()
    val appSettingsPreferences: AppSettingsPreferences = AppSettingsPreferences(AJIOApplication.getContext())

    @SuppressLint("LogNotTimber")
    private fun setVolleyUrls() {
        // TextUtils.isEmpty is true for null as well as "", so the default is written back and
        // later reads of the preference return it.
        val baseUrl: String = if (TextUtils.isEmpty(appSettingsPreferences.baseUrl)) {
            val base = "https://www.store.example"
            appSettingsPreferences.baseUrl = base
            base
        } else {
            // This branch runs only when the value is non-empty, so the elvis fallback only
            // satisfies the nullable type.
            appSettingsPreferences.baseUrl
                ?: ""
        }
        val environment: String
        if (baseUrl.isEmpty() || baseUrl.equals("Preview_Prod", true)) {
            if (baseUrl.equals("Preview_Prod", true)) {
                // This method only ever sets the flag to true and never resets it to false.
                HttpUtils.ISPREVIEW = true
            }
            environment = "prod_api"
        } else if (baseUrl.contains("uat2")) {
            environment = "uat2_api"
        } else if (baseUrl.contains("uat")) {
            environment = "uat_api"
        }
        else {
            environment = "prod_api"
        }
        // The environment string is used as the config key, so the server value differs per
        // environment.
        val server = ConfigHelper.getConfigValue(AJIOApplication.Companion, ConfigManager.Companion, environment)
        UrlHelper.getInstance().currentServer = baseUrl
        UrlHelper.getInstance().initApiHashMap(context, server)
    }

    override fun onConfigUpdated() {
        setVolleyUrls()
    }
}
