/*
 * Builds the JSON prefetch request for the in.juspay.ec service and reads the enable_juspay config
 * flag through AppUtils2.
 */
package com.vallelia.ajio.utility

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import unnamed.AppUtils2

class JuspayUtils {

    companion object {

        @JvmStatic
        fun getPrefetchPayload(): JSONObject {
            val prefetchPayload = JSONObject()
            val payload = JSONObject()
            // A JSONException is logged and the object is still returned, possibly missing some
            // keys.
            try {
                payload.put("clientId", "YOUR_JUSPAY_CLIENT_ID")
                // The client id sits nested under "payload", beside the top-level "service" key.
                prefetchPayload.put("payload", payload)
                prefetchPayload.put("service", "in.juspay.ec")
            } catch (e: JSONException) {
                Timber.e(e)
            }
            return prefetchPayload
        }

        @JvmStatic
        fun isJuspayEnabled(): Boolean {
            return AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_juspay")
        }
    }
}
