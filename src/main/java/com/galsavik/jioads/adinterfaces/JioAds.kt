package com.galsavik.jioads.adinterfaces

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * The SDK's process-wide entry: the application context it was started with, the server
 * environment it talks to, its log level and the last known device location.
 */
class JioAds private constructor() {

    enum class MediaType {
        ALL, IMAGE, VIDEO, AUDIO
    }

    enum class Environment {
        SIT, PROD
    }

    enum class LogLevel {
        NONE, DEBUG, ALL
    }

    @get:JvmName("applicationContextOrNull")
    var applicationContext: Context? = null
        private set

    var environment: Environment = Environment.PROD

    var logLevel: LogLevel = LogLevel.NONE

    var lastLocation: Location? = null
        private set

    fun getApplicationContext(): Context? = applicationContext

    fun init(context: Context) {
        applicationContext = context.applicationContext ?: context
        I = this
    }

    /**
     * Keeps the newest last-known fix among the providers the app may read; without location
     * permission nothing is stored.
     */
    fun getAndStoreLocationData(context: Context) {
        try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
            var best: Location? = null
            for (provider in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(provider) ?: continue
                if (best == null || location.time > best.time) best = location
            }
            if (best != null) lastLocation = best
        } catch (e: SecurityException) {
            // No location permission: nothing stored.
        }
    }

    companion object {
        @JvmField
        var I: JioAds? = null

        @JvmStatic
        fun getInstance(): JioAds {
            return I ?: synchronized(JioAds::class.java) {
                I ?: JioAds().also { I = it }
            }
        }
    }
}
