/*
 * Runs one of six unrelated deferred tasks, chosen by discriminator: a first-frame video callback,
 * a config request, a metrics call, app-event session bookkeeping, an install-referrer connection,
 * or a HyperServices call. The payload, context and Long slots hold different types in each case
 * and are cast back inside run. A mismatched combination therefore fails only when run executes.
 * The secondary constructors fix the slot layout for cases 3 and 5.
 */
package unnamed

import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.affise.attribution.metrics.MetricsUseCaseImpl
import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.Constants
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettingsManager
import com.vallelia.ajio.launch.InstallReferrerDeligate
import com.vallelia.ajio.launch.`InstallReferrerDeligate$getInstallReferrerFromClient$1`
import com.vallelia.ajio.launch.UTMParams
import config.ConfigLoader
import `in`.juspay.services.HyperServices
import kotlin.jvm.internal.Ref
import network.ConfigRequest
import org.json.JSONObject
import timber.log.Timber

class MultiTaskRunnable(
    private val payload: Any?,
    private val context: Any?,
    private val timeMs: Long,
    private val discriminator: Int
) : Runnable {
    /**
     * Puts activityName in payload and context in context, matching the casts in case 3.
     */
    constructor(context: Context, activityName: String, timeMs: Long) : this(activityName, context, timeMs, 3)

    /**
     * Stores the JSON object in the context slot. Discriminator 5 falls to the else branch.
     */
    constructor(services: HyperServices, timeMs: Long, json: JSONObject) : this(services, json, timeMs, 5)

    // The discriminator selects which of the merged tasks this instance runs
    override fun run() {
        when (discriminator) {
            0 -> {
                // Passes context as the first argument and the Long slot as the second of
                // onRenderedFirstFrame.
                val eventDispatcher = payload as VideoRendererEventListener.EventDispatcher
                Util.castNonNull(eventDispatcher.listener)
                        .onRenderedFirstFrame(context, timeMs)
                return
            }
            1 -> {
                // The ConfigLoader supplies the context. The string held in the Ref is read at run
                // time, not at construction.
                val timingState = payload as ConfigLoader
                @Suppress("UNCHECKED_CAST")
                val timingTimer = context as Ref.ObjectRef<String?>
                val timeValue = timeMs
                try {
                    // Any exception from building the request is swallowed, so this task never
                    // throws from here.
                    ConfigRequest(timingState.context, 0, timingTimer.element, null, false, ConfigLoader.LoadCallback(timeValue))
                } catch (unused: Exception) {
                    // Failures are ignored
                }
                return
            }
            2 -> {
                // The instance, string and Long are forwarded unchanged.
                val remoteExecutor = payload as MetricsUseCaseImpl
                val eventName = context as String
                val queueId = timeMs
                MetricsUseCaseImpl.a(remoteExecutor, eventName, queueId)
                return
            }
            3 -> {
                val appContext = context as Context
                val activityName = payload as String
                val timeMsVal = timeMs
                val sessionInfo = ActivityLifecycleTracker.currentSession

                // Read before anything below can replace the session, so the gap is measured from
                // the previous event.
                val lastEventTime = if (sessionInfo == null) null else sessionInfo.sessionLastEventTime

                var sessionInfoRef: SessionInfo? = ActivityLifecycleTracker.currentSession
                // With no session yet, a new one starts at timeMs and an activation is logged; a
                // session without a last event time is only stamped below.
                if (sessionInfoRef == null) {
                    ActivityLifecycleTracker.currentSession = SessionInfo(timeMsVal, null)
                    SessionLogger.logActivateApp(activityName, null, ActivityLifecycleTracker.appId, appContext)
                } else if (lastEventTime != null) {
                    val duration = timeMsVal - lastEventTime

                    // Compare with timeout setting
                    val appSettings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())

                    val sessionTimeoutInSeconds = appSettings?.sessionTimeoutInSeconds ?: Constants.getDefaultAppEventsSessionTimeoutInSeconds()

                    // For example, with a 60 s timeout the limit is 60000 ms: a gap of 75000 ms
                    // starts a new session, 5000 ms counts one interruption, and 800 ms changes
                    // nothing.
                    if (duration > sessionTimeoutInSeconds * 1000) {
                        // Session timed out, log previous and start new session
                        SessionLogger.logDeactivateApp(activityName, ActivityLifecycleTracker.currentSession, ActivityLifecycleTracker.appId)
                        SessionLogger.logActivateApp(activityName, null, ActivityLifecycleTracker.appId, appContext)
                        ActivityLifecycleTracker.currentSession = SessionInfo(timeMsVal, null)
                    } else if (duration > 1000L) {
                        // Short interruption, increment interruption count
                        sessionInfoRef = ActivityLifecycleTracker.currentSession
                        if (sessionInfoRef != null) {
                            sessionInfoRef.incrementInterruptionCount()
                        }
                    }
                }

                // On every path the current session gets timeMs as its last event time and is then
                // written to disk.
                sessionInfoRef = ActivityLifecycleTracker.currentSession
                if (sessionInfoRef != null) {
                    sessionInfoRef.sessionLastEventTime = timeMsVal
                }

                sessionInfoRef = ActivityLifecycleTracker.currentSession
                if (sessionInfoRef != null) {
                    sessionInfoRef.writeSessionToDisk()
                }
                return
            }
            4 -> {
                val listener = payload as InstallReferrerDeligate
                val installReferrerClient = context as InstallReferrerClient
                val start = timeMs
                try {
                    // If the connection starts, the callback takes over reporting and this branch
                    // returns at once.
                    installReferrerClient.startConnection(`InstallReferrerDeligate$getInstallReferrerFromClient$1`(start, installReferrerClient, listener))
                    return
                } catch (e: Exception) {
                    val now = System.currentTimeMillis()
                    Timber.tag("InstallReferrerDeligate").e(e)
                    // On failure the listener still gets a result, with no referrer values, the
                    // reason "exception" and the elapsed milliseconds since start.
                    listener.onReferrerResult(UTMParams(null as String?, null as String?, false, "exception", now - start))
                    return
                }
            }
            else -> {
                val services = payload as HyperServices
                val json = context as JSONObject
                HyperServices.e(services, timeMs, json)
                return
            }
        }
    }
}
