/*
 * At app start, resolves the base URL the same way as BaseUrlUpdate and sets it on UrlHelper. It
 * then builds the API map with no server value and builds the content service helper.
 */
package com.vallelia.ajio.launch.initilizers

import android.content.Context
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.launch.AppInitializeListener
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.drarorel.ril.core.datastore.AppSettingsPreferences

class VolleyInitializer: AppInitializeListener {

    private val context: Context = AJIOApplication.getContext().applicationContext
    val appSettingsPreferences: AppSettingsPreferences = AppSettingsPreferences(AJIOApplication.getContext())

    private fun initVolley() {
        // When the stored value is empty or null, the default URL is saved so later reads and
        // BaseUrlUpdate see it.
        val baseUrl: String = if (TextUtils.isEmpty(appSettingsPreferences.baseUrl)) {
            val base = "https://www.store.example"
            appSettingsPreferences.baseUrl = base
            base
        } else {
            appSettingsPreferences.baseUrl
                ?: ""
        }
        UrlHelper.getInstance().currentServer = baseUrl
        // A null server is passed here, unlike BaseUrlUpdate, which passes a value looked up per
        // environment.
        UrlHelper.getInstance().initApiHashMap(context, null)
        // The URL map is set up first, and the built helper is not kept here.
        ContentServiceHelperBuilder.getInstance(context).build(true)
    }

    override fun onAppInitialized() {
        initVolley()
    }
}
