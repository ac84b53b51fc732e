/*
 * Handles a GPS data callback for a fragment and writes the resulting location into that
 * fragment's app preferences.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.services.data.user.GPSResponse
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils

/**
 * Stores the city, state and zone of a valid GPS response as the app's location data.
 */
class GpsLocationCallback(private val fragment: FleekFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(response: DataCallback<*>) {
        // Nothing is saved unless the callback is valid, its status is 0 and its data is non-null.
        // A response flagged with an invalid postal code is also skipped.
        if (AppUtils.getInstance().isValidDataCallback(response) && response.status == 0 && response.data != null) {
            val data = response.data as GPSResponse?
            if (data != null && !data.invalidpostalcode) {
                val locationData = LocationData(103, data.city, data.state, data.zone, null)
                fragment.appPreferences.setLocationData(locationData)
            }
        }
    }
}
