/*
 * Passes the callback's data, cast to ReferralFAQTransform, to the fragment's handleFAQSuccess,
 * but only when AppUtils accepts the callback and its status is SUCCESS.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashFragmentRefresh
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQTransform
import com.vallelia.ajio.utility.AppUtils

class FaqCallbackHandler(private val fragment: AjioCashFragmentRefresh) : (DataCallback<*>) -> Unit {
    override fun invoke(callback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(callback) && callback.status == DataCallback.SUCCESS) {
            // Null data is passed on as null, while non-null data of another type throws
            // ClassCastException.
            val transform = callback.data as ReferralFAQTransform?
            fragment.handleFAQSuccess(transform)
        }
    }
}
