/*
 * Passes user profile data to the checkout fragment only when the callback is valid and its status
 * is success.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.CheckoutFragment
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.utility.AppUtils

class UserProfileCallback(private val fragment: CheckoutFragment) : Function1<DataCallback<*>, Unit> {
    override operator fun invoke(userProfileDataDataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(userProfileDataDataCallback) && userProfileDataDataCallback.status == DataCallback.SUCCESS) {
            // Null data is passed on as it is; other statuses are ignored without notice.
            val data = userProfileDataDataCallback.data as UserProfileData?
            fragment.setUserContactDetail(data)
        }
    }
}
