/*
 * Handles the header buttons of NewProductDetailsFragment, with the action code fixed per button.
 * Action 0 logs a bag tap to two analytics channels and opens the cart, 1 goes back, and 2 opens
 * the cart without logging. Any other code opens the closet through cartClosetListener.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment

internal class ProductDetailsClickListener(
    private val fragment: NewProductDetailsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_USER_NAVIGATED_TO_CART -> {
                val args = Bundle()
                // The cart count from app preferences is put in the bundle under
                // "number_of_items_on_cart". The bundle then goes to the custom event and,
                // converted by BundleOutlines, to the GTM event.
                val absoluteAdapterPosition = fragment.appPreferences.value.cartCount.toString()
                args.putString("number_of_items_on_cart", absoluteAdapterPosition)
                with(fragment.customEvents) {
                    val eaNavClickHeader = EA_NAV_CLICK_HEADER
                    val enNavClick = EN_NAV_CLICK
                    val bagButton = "Bag Button"
                    // screenNameOf is read twice to fill two screen arguments, while the previous
                    // screen name and type come from the fragment.
                    val screenName = AnalyticsOutlines.screenNameOf(AnalyticsManager)
                    newPushCustomEvent(
                        "buttonTap",
                        eaNavClickHeader,
                        bagButton,
                        enNavClick,
                        screenName,
                        AnalyticsOutlines.screenNameOf(AnalyticsManager),
                        fragment.prevScreenName,
                        args,
                        fragment.prevScreenType,
                    )
                }
                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                    "Header Click",
                    "Proceed to Bag",
                    "pdp screen",
                    BundleOutlines.toEventData(args),
                )
                fragment.startCartActivity()
            }
            ACTION_USER_NAVIGATED_BACK -> {
                // requireActivity throws when the fragment is detached, so activity is checked
                // first; a finishing activity gets no back press.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().onBackPressed()
                }
            }
            ACTION_USER_NAVIGATED_TO_CLOSET -> fragment.startCartActivity()
            else -> fragment.cartClosetListener.openClosetFromMenu()
        }
    }

    companion object {
        private const val ACTION_USER_NAVIGATED_TO_CART = 0
        private const val ACTION_USER_NAVIGATED_BACK = 1
        private const val ACTION_USER_NAVIGATED_TO_CLOSET = 2
    }
}
