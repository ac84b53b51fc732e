/*
 * Holds two nullable flags that Gson fills from the JSON keys named in @SerializedName, defaulting
 * to false.
 */
package com.vallelia.ajio.analytics.events

import com.google.gson.annotations.SerializedName

data class MetricsLogging(
    @SerializedName("appsflyer_firebase_logging_enable")
    var appsflyerFirebaseLoggingEnable: Boolean? = false,
    @SerializedName("appsflyer_ga_logging_enable")
    var appsflyerGaLoggingEnable: Boolean? = false
)
