/*
 * Handles the combined response holding the new-user banner and the customer type for the product
 * list screen. It skips the response entirely unless AppUtils accepts the callback. The customer
 * type is handled first: it is saved, the user-type call is marked as done and, with the
 * enable_locale flag on, a location is built from it. The banner is handled second and receives
 * the customer type read from preferences.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.plp.sort.NewUserBannerAndUserType
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Login.CustomerType
import com.vallelia.ajio.services.data.Product.NewUserBanner
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils

class NewUserBannerCallbackHandler(private val fragment: NewProductListFragment) : Function1<DataCallback<*>, Unit> {
    override fun invoke(data: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(data)) {
            // The same payload is cast twice, once for each inner callback, and either one may be
            // null.
            val userBannerAndType = data.data as NewUserBannerAndUserType?
            val bannerCallback: DataCallback<NewUserBanner>? = userBannerAndType?.newUserBanner
            val customerTypeCallback: DataCallback<CustomerType>? = (data.data as NewUserBannerAndUserType?)?.customerType

            // Handle customer type
            if (customerTypeCallback != null && customerTypeCallback.status == DataCallback.SUCCESS) {
                val customerType = customerTypeCallback.data
                fragment.appPreferences.setCustomerTYpe(customerType?.customerType)
                fragment.homeListener.setUserTypeApiCalled(true)
                // The locale step only runs when the remote config flag enable_locale is true.
                if (ConfigManager.getInstance(fragment.requireActivity().application)
                        .getConfigProvider().getBoolean("enable_locale")
                ) {
                    val pincode = customerType?.pincode
                    if (!pincode.isNullOrEmpty() && customerType != null) {
                        // Built only when the pincode is non-empty; the first argument 101 is
                        // passed as given.
                        val locationData = LocationData(
                            101,
                            customerType.city,
                            customerType.state,
                            customerType.zone,
                            customerType.pincode
                        )
                        // Locale analytics are pushed only for an online user whose stored
                        // location is missing or differs from the new one.
                        if (fragment.plpViewModel.isUserOnline() &&
                            (fragment.appPreferences.locationData == null ||
                                    LocationData.isDiffLocaleData(fragment.appPreferences.locationData, locationData))
                        ) {
                            AnalyticsManager.getInstance().ct.pushLocaleData(locationData)
                        }
                        // The new location is saved even when nothing was pushed.
                        fragment.appPreferences.setLocationData(locationData)
                    }
                }
            }

            // Handle new user banner
            if (bannerCallback != null && bannerCallback.status == DataCallback.SUCCESS) {
                val newUserBanner = bannerCallback.data
                if (newUserBanner != null) {
                    // Runs after the customer-type step, so the type read here comes after any
                    // setCustomerTYpe call made above.
                    fragment.onNewUserBannerResponseReceived(newUserBanner, fragment.appPreferences.customerType)
                }
            }
        }
    }
}
