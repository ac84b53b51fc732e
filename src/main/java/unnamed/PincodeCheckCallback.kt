/*
 * Handles the postal code check result for the home screen. Results that fail isValidDataCallback
 * change nothing. If the call failed, returned no data, or flagged the code as invalid,
 * pincodeState is set to 103. Otherwise it is set to 102, and a LocationData built from the city,
 * state and zone is logged and then saved to preferences.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.services.data.Address.PostalCheck
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils

class PincodeCheckCallback(private val fragment: AjioHomeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val dataCallback = value as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            // A non-success status and a success with null data are both handled the same way as
            // an invalid code.
            if (dataCallback!!.status != DataCallback.SUCCESS || dataCallback.data == null) {
                fragment.userViewModel.pincodeState = 103
            } else {
                val postalCheck = dataCallback.data as PostalCheck?
                if (postalCheck == null || postalCheck.invalidpostalcode) {
                    fragment.userViewModel.pincodeState = 103
                } else {
                    fragment.userViewModel.pincodeState = 102
                    // The saved location carries the same 102 state that was just set on the view
                    // model.
                    val locationData = LocationData(
                        102,
                        postalCheck.city,
                        postalCheck.state,
                        postalCheck.zone,
                        null
                    )
                    fragment.logLocaleEvent(locationData)
                    fragment.appPreferences.setLocationData(locationData)
                }
            }
        }
    }
}
