/*
 * Handles the result of the customer-type request for the home fragment. On success it stores the
 * customer type and marks the request as made. When the enable_locale flag is on, it either saves
 * location data built from the returned pincode or asks the fragment to validate the pincode.
 * Categories then load unless an earlier failure has already been recorded. On failure with the
 * flag on, it records the failure once, then validates the pincode and loads categories.
 */
package unnamed

import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Login.CustomerType
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils

class AjioHomeUserTypeCallback(private val fragment: AjioHomeFragment) : (DataCallback<*>?) -> Unit {
    override fun invoke(userTypeCallback: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(userTypeCallback)) {
            if (userTypeCallback!!.status == DataCallback.SUCCESS && userTypeCallback.data != null) {
                val cusType = userTypeCallback.data as CustomerType?
                fragment.appPreferences.setCustomerTYpe(cusType!!.customerType)
                fragment.homeListener.setUserTypeApiCalled(true)
                if (AJIOApplication.readConfigFlag(
                        ConfigManager,
                        "enable_locale"
                    )
                ) {
                    if (!TextUtils.isEmpty(cusType.pincode)) {
                        val locationData = LocationData(
                            101,
                            cusType.city,
                            cusType.state,
                            cusType.zone,
                            cusType.pincode
                        )
                        fragment.logLocaleEvent(locationData)
                        fragment.appPreferences.setLocationData(locationData)
                    } else {
                        fragment.validatePincode()
                    }
                }
                // If a failure callback already set the flag and loaded categories in the else
                // branch, they are not loaded a second time here.
                if (!fragment.homeListener.isUserTypeApiFailed()) {
                    fragment.loadCategories()
                }
            } else {
                if (AJIOApplication.readConfigFlag(
                        ConfigManager,
                        "enable_locale"
                    ) && !fragment.homeListener.isUserTypeApiFailed()
                ) {
                    // Set before the calls below so that any later failure callback skips this
                    // whole block and does not load categories again.
                    fragment.homeListener.setUserTypeFailed(true)
                    fragment.validatePincode()
                    fragment.loadCategories()
                }
            }
        }
    }

}
