/*
 * Handles clicks on the checkout address tab: variant 0 finishes the host activity, and any other
 * variant asks the fragment to set its result and finish.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.payment.fragment.CheckoutAddressTabFragment

class CheckoutAddressClickListener(
    private val fragment: CheckoutAddressTabFragment,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            // Both branches do nothing when the fragment has no activity, so a click after the
            // fragment is detached has no effect.
            0 -> if (fragment.getActivity() != null) {
                val activity = fragment.getActivity()
                if (activity != null) {
                    activity.finish()
                }
            }
            else -> if (fragment.getActivity() != null) {
                // The activity check above is the only guard here; setResultAndFinish itself is
                // not null-checked.
                fragment.setResultAndFinish()
            }
        }
    }
}
