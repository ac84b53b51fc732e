/*
 * Runnable for the Facebook SDK's activity lifecycle tracking, where type selects a pause step or
 * a deferred session end. The pause step makes sure ActivityLifecycleTracker.f holds a SessionInfo
 * and updates its last event time. When e.get() is zero or less, it schedules a type-1 copy of
 * this task through b and stores the result in c. It then logs the time spent and writes the
 * session to disk. The end step checks e.get() again when it runs, so the session survives if that
 * value has risen during the delay.
 */
package unnamed

import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.facebook.appevents.internal.Constants
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettingsManager
import java.util.concurrent.TimeUnit

// Type 0 records the activity's pause and schedules the session end after the
// session timeout; any other type ends the session if no activity is in the foreground.
class SessionTimeoutTask(private val type: Int, private val activityName: String, private val timestamp: Long) : Runnable {
    override fun run() {
        if (type == 0) {
            if (ActivityLifecycleTracker.f == null) {
                ActivityLifecycleTracker.f = SessionInfo(timestamp, null)
            }
            val sessionInfo = ActivityLifecycleTracker.f
            sessionInfo?.sessionLastEventTime = timestamp
            if (ActivityLifecycleTracker.e.get() <= 0) {
                val runnable = SessionTimeoutTask(1, activityName, timestamp)
                synchronized(ActivityLifecycleTracker.d) {
                    // The delay comes from the app settings if they exist, otherwise from the SDK
                    // default. For example, a 60-second timeout runs the type-1 task 60 seconds
                    // after this pause. The write to c is made under the lock on d, as is the
                    // clear in endSession.
                    ActivityLifecycleTracker.c = ActivityLifecycleTracker.b.schedule(
                        runnable,
                        (FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())?.sessionTimeoutInSeconds ?: Constants.getDefaultAppEventsSessionTimeoutInSeconds()).toLong(),
                        TimeUnit.SECONDS)
                }
            }
            val longValue = ActivityLifecycleTracker.i
            // The time is counted in whole seconds: with i=10000 and timestamp=25500, the result
            // is 15. When i is zero or less, 0 is logged.
            val timeSpent = if (longValue > 0) (timestamp - longValue) / 1000 else 0L
            AutomaticAnalyticsLogger.logActivityTimeSpentEvent(activityName, timeSpent)
            val sessionInfo2 = ActivityLifecycleTracker.f
            sessionInfo2?.writeSessionToDisk()
        } else {
            endSession()
        }
    }

    private fun endSession() {
        if (ActivityLifecycleTracker.f == null) {
            ActivityLifecycleTracker.f = SessionInfo(timestamp, null)
        }
        // Deactivation is logged, the saved session deleted and f reset only while e.get() is
        // still zero or less.
        if (ActivityLifecycleTracker.e.get() <= 0) {
            SessionLogger.logDeactivateApp(activityName, ActivityLifecycleTracker.f, ActivityLifecycleTracker.h)
            SessionInfo.clearSavedSessionFromDisk()
            ActivityLifecycleTracker.f = null
        }
        // c is cleared whether or not the session ended.
        synchronized(ActivityLifecycleTracker.d) { ActivityLifecycleTracker.c = null }
    }
}
