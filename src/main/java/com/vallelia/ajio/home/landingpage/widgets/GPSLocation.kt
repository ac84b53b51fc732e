/*
 * Reports one latitude/longitude pair to the listener. The fused provider client is built only
 * when the activity is non-null and not finishing; otherwise it stays null and both methods do
 * nothing. saveLocation reports the cached last location, and if none exists it calls
 * startLocationUpdates, which reports one fresh fix and then unregisters its callback.
 */
package com.vallelia.ajio.home.landingpage.widgets

import android.app.Activity
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber

/**
 * Fetches the device location through the fused location provider and reports it to [GPSLocationListener].
 * Location permissions have to be granted before use.
 */
class GPSLocation(public var activity: Activity?, public var gpsLocationListener: GPSLocationListener) {

    /**
     * Every use goes through ?., so a null client silently turns all calls into no-ops.
     */
    public var fusedLocationProviderClient: FusedLocationProviderClient? = null
    public var appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    init {
        activity?.let {
            if (!it.isFinishing) {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(it)
            }
        }
    }

    fun startLocationUpdates() {
        // Low-power updates every 100000 ms; the request expires after 10000 ms, so if no fix
        // arrives within 10 s the listener is never called.
        val locationRequest = LocationRequest.create()?.apply {
            interval = 100000
            setExpirationDuration(10000)
            priority = LocationRequest.PRIORITY_LOW_POWER
        }

        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.getLocations()) {
                    // Update UI with location data
                    Timber.d("request latitude: ${location.latitude}, longitude: ${location.longitude}")
                    gpsLocationListener.locationReceived(location.latitude, location.longitude)
                    fusedLocationProviderClient?.removeLocationUpdates(this)
                    // Only the first reported location is used
                    break
                }
            }
        }

        locationRequest?.let {
            try {
                // The callback runs on the main looper, and a missing permission is caught here
                // and only logged.
                fusedLocationProviderClient?.requestLocationUpdates(it, callback, Looper.getMainLooper())
            } catch (e: SecurityException) {
                Timber.e(e)
            }
        }
    }

    @Throws(SecurityException::class)
    fun saveLocation() {
        // Unlike startLocationUpdates, a SecurityException here reaches the caller; the listener
        // fires asynchronously after this returns.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener { location ->
            if (location != null) {
                gpsLocationListener.locationReceived(location.latitude, location.longitude)
            } else {
                // No cached location available, request a fresh one
                startLocationUpdates()
            }
        }
    }

}
