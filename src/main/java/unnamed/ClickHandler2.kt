/*
 * Routes a view click to an action chosen by the mode number fixed at construction; most listed
 * modes do nothing.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.FeedbackRatingSnackbar
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

class ClickHandler2(
	private val mode: Int
) : View.OnClickListener {
	override fun onClick(v: View) {
		// Modes 1, 10, 13 and 14 act and the other listed values up to 17 do nothing. Any value
		// outside 0..17, negatives included, falls to the else branch and logs the home button
		// tap.
		when (mode) {
			0 -> {}
			1 -> FeedbackRatingSnackbar.onCloseClick(v)
			2 -> {}
			3 -> {}
			4 -> {}
			5 -> {}
			6 -> {}
			7 -> {}
			8 -> {}
			9 -> {}
			// Opens the web view with the policy data from UiUtils, tagged with the order-tracking
			// source.
			10 -> CustomWebViewActivity.start(v.context, UiUtils.getExRetPolicyData(), CustomWebViewSource.ORDER_TRACKING)
			11 -> {}
			12 -> {}
			13 -> PaymentAnalyticsManager.sendEvent("Card holder name entered", "cardholdername_entered")
			14 -> PaymentAnalyticsManager.sendEvent("CVV entered", "CVV_entered")
			15 -> {}
			16 -> {}
			17 -> {}
			else -> AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Show Home", "AJIO Button", "MENU SCREEN")
		}
	}
}
