/*
 * Runs one of two startup jobs on the thread that executes it, chosen by which constructor built
 * it. Mode 0 builds a mobile install activity payload from attribution identifiers and device
 * data. It posts that payload to the application's Graph API activities edge and stores the time
 * of a successful post in shared preferences, keyed by application id. Mode 1 logs a message
 * naming the application id, then calls d_2.a.a with the context and id.
 */
package unnamed

import android.content.Context
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.galsavik.jioads.multiad.d_2
import com.galsavik.jioads.util.e_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Mode 0 publishes the Facebook install event once per application id,
 * mode 1 downloads the ads master config for a package.
 */
class StartupTask2 : Runnable {
    /**
     * Argument order alone selects the mode: (Context, String) gives 0 and (String, Context) gives
     * 1.
     */
    constructor(context: Context, applicationId: String) {
        this.mode = 0
        this.context = context
        this.applicationId = applicationId
    }

    constructor(applicationId: String, context: Context) {
        this.mode = 1
        this.context = context
        this.applicationId = applicationId
    }

    override fun run() {
        if (mode == 0) {
            // Returns without doing any work once the crash shield has flagged FacebookSdk.
            if (CrashShieldHandler.isObjectCrashing(FacebookSdk)) {
                return
            }
            try {
                try {
                    val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                    val sharedPreferences =
                        context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                    val pingKey = applicationId + "ping"
                    // The default of 0 means no successful install post is stored for this id yet,
                    // as on a first run.
                    val json_ping = sharedPreferences.getLong(pingKey, 0)

                    val installJson: JSONObject = try {
                        AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                            AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                            attributionIdentifiers,
                            AppEventsLogger.getAnonymousAppDeviceGUID(context),
                            FacebookSdk.getLimitEventAndDataUsage(
                                context
                            ), context
                        )
                    } catch (e: JSONException) {
                        // FacebookException is an Exception, so the catch below logs it and run
                        // returns normally.
                        throw FacebookException("An error occurred while publishing install.", e)
                    }

                    // The request is built on every run but is executed only while no ping time is
                    // stored.
                    var postRequest: GraphRequest =
                        FacebookSdk.r.createPostRequest(
                            null,
                            String.format("%s/activities", applicationId),
                            installJson,
                            null
                        )
                    if (json_ping == 0L) {
                        // executeAndWait is synchronous. Only an error-free response stores the
                        // time, so a failed post leaves 0 and a later run tries again.
                        if (postRequest.executeAndWait().error == null) {
                            val editor = sharedPreferences.edit()

                            // Prevent duplicate publishes.
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                            Logger.log(
                                LoggingBehavior.APP_EVENTS, "com.facebook.FacebookSdk",
                                "MOBILE_APP_INSTALL has been logged"
                            )
                        }
                    }
                } catch (e: Exception) {
                    Utility.logd("Facebook-publish", e)
                }
            } catch (e: Throwable) {
                // Throwables that are not Exceptions, and anything thrown by the logging itself,
                // go to the crash shield rather than leaving run.
                CrashShieldHandler.handleThrowable(e, FacebookSdk)
            }
        } else {
            e_2.a.a("downloading master config via fibo logic for $applicationId")
            d_2.a.a(null, context, applicationId, false)
        }
    }

    val mode: Int

    val context: Context

    val applicationId: String
}
