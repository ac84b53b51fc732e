/*
 * Builds a last-known-location callback. A non-null location is logged and passed to the GPS
 * listener.
 */
package unnamed

import android.location.Location
import com.vallelia.ajio.home.landingpage.widgets.GPSLocation
import timber.log.Timber

internal fun LastLocationCallback(
    gpsLocation: GPSLocation
): (Location?) -> Unit = { location ->
    if (location != null) {
        Timber.d("latitude: ${location.latitude}, longitude: ${location.longitude}")
        gpsLocation.gpsLocationListener.locationReceived(location.latitude, location.longitude)
    } else {
        Timber.d("Last known location not available, requesting new...")
        // With no cached location, fresh location updates are requested instead.
        gpsLocation.startLocationUpdates()
    }
}
