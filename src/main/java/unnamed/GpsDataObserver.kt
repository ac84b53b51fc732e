package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.services.data.user.GPSResponse
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils

/**
 * The place found for the device's GPS position: it becomes the saved location (source 103) after
 * its locale event is logged. An invalid postal code or a failed lookup keeps the saved location.
 */
class GpsDataObserver(private val fragment: AjioHomeFragment) : (DataCallback<GPSResponse>?) -> Unit {
    override fun invoke(callback: DataCallback<GPSResponse>?) {
        if (!AppUtils.isValidDataCallback(callback) || callback!!.status != DataCallback.SUCCESS) return
        val gpsResponse = callback.data ?: return
        if (gpsResponse.invalidpostalcode) return
        val locationData = LocationData(103, gpsResponse.city, gpsResponse.state, gpsResponse.zone, null)
        fragment.logLocaleEvent(locationData)
        fragment.appPreferences.setLocationData(locationData)
    }
}
