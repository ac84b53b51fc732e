/*
 * Handles the customer type response for the product details fragment. On success with a payload
 * it stores the customer type and marks the user type call as made on the home listener. When the
 * enable_locale flag is on and a pincode came back, it saves that location and starts a delivery
 * availability check for it; otherwise it resets the pin check UI with null.
 */
package unnamed

import android.text.TextUtils
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Login.CustomerType
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils

class ProductDetailsUserTypeCallback(
    val fragment: NewProductDetailsFragment
) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        // Callbacks failing this check are ignored with no UI change.
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback.status == DataCallback.SUCCESS) {
                // A successful response with a null payload changes neither preferences nor UI.
                val customerType = dataCallback.data as CustomerType?
                if (customerType != null) {
                    fragment.appPreferences.setCustomerTYpe(customerType.customerType)
                    fragment.homeListener.setUserTypeApiCalled(true)
                    if (ConfigManager.getInstance(fragment.application).configProvider.getBoolean("enable_locale")) {
                        if (!TextUtils.isEmpty(customerType.pincode)) {
                            val locationData = LocationData(
                                101,
                                customerType.city,
                                customerType.state,
                                customerType.zone,
                                customerType.pincode
                            )
                            // Saved before the check starts, so preferences already hold the
                            // pincode being checked.
                            fragment.appPreferences.setLocationData(locationData)
                            fragment.checkEDDAvailability(locationData.pincode)
                        } else {
                            fragment.setPinCheckUIFromUiDelegate(null)
                        }
                    } else {
                        fragment.setPinCheckUIFromUiDelegate(null)
                    }
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                // Failure falls back to the pin check UI without location data.
                fragment.setPinCheckUIFromUiDelegate(null)
            }
        }
    }
}
