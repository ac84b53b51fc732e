/*
 * Handles clicks on the save-card consent screen according to kind. Kind 0 goes back. Kind 1 logs
 * an accept analytics event and reports ProceedSecureAndPay through the fragment's callback. Any
 * other kind logs a skip event and reports Skip.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.payment.fragment.SecureCardDetailsFragment

class SecureCardClickListener(private val fragment: SecureCardDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Checking activity first stops requireActivity from throwing when the fragment is
                // detached. An activity that is already finishing is not sent back again.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().onBackPressed()
                }
            }
            1 -> {
                AnalyticsManager.Companion.instance.getGtmEvents().gtmEventsToGaWithCategory("checkout interactions", "save_card_consent_interaction", "save card consent", "accept", "save card consent screen")
                fragment.callBack.invoke(SecureCardDetailsFragment.SecureCardDetailState.ProceedSecureAndPay)
            }
            else -> {
                AnalyticsManager.Companion.instance.getGtmEvents().gtmEventsToGaWithCategory("checkout interactions", "save_card_consent_interaction", "save card consent", "skip", "save card consent screen")
                fragment.callBack.invoke(SecureCardDetailsFragment.SecureCardDetailState.Skip)
            }
        }
    }
}
