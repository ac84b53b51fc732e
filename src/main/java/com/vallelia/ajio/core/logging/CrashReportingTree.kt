/*
 * Forwards Timber logs to Firebase Crashlytics: messages become Crashlytics log lines and any
 * throwable is recorded as a non-fatal exception, whatever the priority.
 */
package com.vallelia.ajio.core.logging

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashReportingTree internal constructor(context: Context) : Timber.Tree() {
    private val crashlytics: FirebaseCrashlytics

    override fun log(priority: Int, t: Throwable?) {

        if (t != null) {
            crashlytics.recordException(t)
        }
    }

    /**
     * The message is logged before the exception is recorded, so it is already in the Crashlytics
     * log when that exception is reported.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (t == null) {
            crashlytics.log(message)
        } else {
            crashlytics.log(message)
            crashlytics.recordException(t)
        }
    }

    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        super.log(priority, t, message, *args)
    }

    init {
        crashlytics = FirebaseCrashlytics.getInstance()
    }
}
