/*
 * Copies each delivered location's latitude and longitude as strings into the shared
 * JioWebViewManager, then stops further updates, so one result batch is used.
 */
package com.galsavik.jiowebviewsdk

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class JioWebViewFragmentLocationCallback(private val fragment: JioWebViewFragment) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
        locationResult ?: return
        try {
            for (location in locationResult.locations){
                //Location has changed
                JioWebViewManager.sharedInstance().setCurrentLocationLat(location.latitude.toString())
                JioWebViewManager.sharedInstance().setCurrentLocationLong(location.longitude.toString())
            }
            // Only the last location of the batch stays stored, since each loop pass overwrites
            // the one before.
            fragment.stopLocationUpdates()
        } catch (e: Exception) {
            e.message?.let { fragment.log(JioWebViewFragment::class.java.simpleName, "e", it) }
        }
    }
}
