package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.services.data.user.GPSResponse
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils

/**
 * The place found for the device's GPS position while Fleek is open: it becomes the saved location
 * (source 103). An invalid postal code or a failed lookup keeps the saved location.
 */
class GpsDataHandler(private val fragment: FleekFragment) : (DataCallback<GPSResponse>?) -> Unit {
    override fun invoke(callback: DataCallback<GPSResponse>?) {
        if (!AppUtils.isValidDataCallback(callback) || callback!!.status != DataCallback.SUCCESS) return
        val gpsResponse = callback.data ?: return
        if (gpsResponse.invalidpostalcode) return
        fragment.appPreferences.setLocationData(LocationData(103, gpsResponse.city, gpsResponse.state, gpsResponse.zone, null))
    }
}
