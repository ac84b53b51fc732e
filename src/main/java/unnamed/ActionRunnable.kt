/*
 * Runs one deferred UI step on a product details fragment, chosen by the action code given at
 * construction. Code 0 does nothing, 1 moves accessibility focus to a toolbar, 2 asks for page
 * banners, and any other value, negatives included, advances the add-to-cart label animation. The
 * animation keeps its place in the fragment's cartRefreshState, so successive runs step it 1 to 2
 * to 3 and back to 1.
 */
package unnamed

import androidx.appcompat.widget.Toolbar
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.accessibilityFocus

class ActionRunnable(val fragment: NewProductDetailsFragment, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Nothing to do for this action.
            }
            1 -> {
                // With luxe on, focus goes to the fragment's own toolbar, otherwise to the toolbar
                // listener's toolbar; a null toolbar is skipped.
                if (LuxeUtil.isLuxeEnabled()) {
                    val toolbar: Toolbar? = fragment.toolbar
                    if (toolbar != null) {
                        toolbar.accessibilityFocus()
                    }
                } else {
                    val toolbar2: AjioCustomToolbar? = fragment.toolbarListener.toolbar
                    if (toolbar2 != null) {
                        toolbar2.accessibilityFocus()
                    }
                }
            }
            2 -> {
                // Banners are requested only when no banner component exists yet and the fleek
                // store flag is off.
                if (fragment.bannerComponent == null && !StoreUtils.isFleekEnabled()) {
                    fragment.bannerAdViewModel.callApiForBannersInDifferentPage(ConfigUtils.getPageUrlForPDPBanner())
                }
            }
            else -> {
                // Cycles the button text through "Adding.", "Adding.." and "Adding...".
                when (fragment.cartRefreshState) {
                    // A state outside 1 to 3 matches no branch, so neither the label nor the state
                    // changes.
                    1 -> {
                        fragment.actionButtonText!!.text = "Adding."
                        fragment.cartRefreshState += 1
                    }
                    2 -> {
                        fragment.actionButtonText!!.text = "Adding.."
                        fragment.cartRefreshState += 1
                    }
                    3 -> {
                        fragment.actionButtonText!!.text = "Adding..."
                        fragment.cartRefreshState = 1
                    }
                }
            }
        }
    }
}
