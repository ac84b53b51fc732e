/*
 * Forwards a successful referral FAQ data callback to the fragment's handleReferralFAQSuccess,
 * with its data cast to ReferralFAQTransform.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQTransform
import com.vallelia.ajio.utility.AppUtils

/**
 * Data callback for referral FAQ.
 */
class ReferralFaqCallbackHandler(
    private val fragment: ReferralFragment,
) : (DataCallback<*>?) -> Unit {

    override fun invoke(callback: DataCallback<*>?) {
        if (!AppUtils.getInstance().isValidDataCallback(callback)) return
        // Null or non-SUCCESS callbacks return without reaching the fragment.
        if (callback == null || callback.status != DataCallback.SUCCESS) return

        // Null data passes this nullable cast, while any other non-matching type throws.
        val transform = callback.data as ReferralFAQTransform?
        fragment.handleReferralFAQSuccess(transform)
    }
}
