/*
 * Sets up crash reporting through a lazily created singleton that makes sure a FirebaseApp exists,
 * enables Crashlytics collection and plants the forwarding Timber tree.
 */
package com.vallelia.ajio.core.logging

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class LoggingManager private constructor(val context: Context) {

    fun initialize() {
        // Creating the default app again throws, so it is initialised only when none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Create your custom Timber tree to forward logs to Crashlytics...
        Timber.plant(CrashReportingTree(context))
    }

    companion object {
        private var mInstance: LoggingManager? = null

        @JvmStatic
        fun getInstance(context: Context): LoggingManager {
            // The first caller's context is kept; later calls ignore their argument.
            if (mInstance == null) {
                mInstance = LoggingManager(context)
            }
            return mInstance!!
        }
    }
}
