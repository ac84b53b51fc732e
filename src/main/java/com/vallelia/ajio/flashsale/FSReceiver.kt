/*
 * Handles two kinds of broadcast. One carries both remote-config flag extras and forwards an
 * update only in a single flag combination. The other carries the FSINITExtras bundle and opens
 * FSInitActivity, but only while the stored foreground flag is true. Activity lifecycle callbacks
 * keep that flag current, setting it on resume and clearing it on pause, so it stays accurate only
 * if this object is registered for those callbacks.
 */
package com.vallelia.ajio.flashsale

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.flashsale.util.FlashSaleRemoteConfigForwarder
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber

class FSReceiver() : BroadcastReceiver(), Application.ActivityLifecycleCallbacks {

    /**
     * Built from the application context when the receiver is created, so that context must
     * already be available.
     */
    var appPreferences:AppPreferences = AppPreferences(AJIOApplication.getContext())

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            Timber.d("FSReceiver - broadcast received.")

            // Both extras must be present; otherwise the intent falls through to the popup branch.
            if (it.hasExtra("flash_sale_enabledonSuccess") && it.hasExtra("flash_sale_enabledonLaunch")) {
                val flashSaleEnabledonSuccess = it.getBooleanExtra("flash_sale_enabledonSuccess", false)
                val flashSaleEnabledonLaunch = it.getBooleanExtra("flash_sale_enabledonLaunch", false)
                // The update is forwarded only for launch false with success true; any other pair
                // is ignored.
                if (!flashSaleEnabledonLaunch && flashSaleEnabledonSuccess) {
                    FlashSaleRemoteConfigForwarder.updateFlashSaleEnabledFlag(flashSaleEnabledonLaunch, flashSaleEnabledonSuccess)
                }
            } else if (intent.hasExtra(FSInitActivity.FSINITExtras) && appPreferences.getForegroundResumeSate()){
                //Show Popup
                var fsInitIntent = Intent(context, FSInitActivity::class.java)
                // Needed because the receiver's context is not an activity, so the start must
                // create or join a task.
                fsInitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Passes the nested bundle unchanged under the key FSInitActivity reads it from.
                fsInitIntent.putExtra(FSInitActivity.FSINITExtras, it.getBundleExtra(FSInitActivity.FSINITExtras))
                context?.startActivity(fsInitIntent)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }

    override fun onActivityStarted(activity: Activity) { }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("activity resume ${activity.localClassName}")
        appPreferences.setForegroundResumeState(true)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("activity pause ${activity.localClassName}")
        // Between one activity pausing and the next resuming, the flag is briefly false, so a
        // broadcast in that gap shows no popup.
        appPreferences.setForegroundResumeState(false)
    }

    override fun onActivityStopped(activity: Activity) { }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityDestroyed(activity: Activity) { }
}
