package unnamed

import android.content.IntentSender
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import timber.log.Timber

/**
 * The location settings check of the home page: when the settings are met the location is saved;
 * when they can be fixed the system dialog is shown (its result, request code 102, saves the
 * location); otherwise nothing is done.
 */
class LocationSettingsCallback(private val fragment: AjioHomeFragment) : ResultCallback<LocationSettingsResult> {
    override fun onResult(result: LocationSettingsResult) {
        val status = result.status
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                Timber.d("All location settings are satisfied.")
                fragment.saveLocationSafely()
            }
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                Timber.d("Location settings are not satisfied.")
                try {
                    val resolution = status.resolution
                    if (resolution != null) {
                        fragment.startIntentSenderForResult(resolution.intentSender, 102, null, 0, 0, 0, null)
                    }
                } catch (e: IntentSender.SendIntentException) {
                    Timber.d("PendingIntent unable to execute request.")
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                Timber.d("Location settings are inadequate, and cannot be fixed here. Dialog not created.")
        }
    }
}
