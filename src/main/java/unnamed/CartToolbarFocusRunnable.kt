/*
 * Runs one of several actions on the cart list fragment, chosen by the from code. Most codes call
 * accessibilityFocus on the fragment's toolbar and on the toolbarViewMerger's toolbar, in
 * differing orders. Code 3 requests cart banners instead. A null merger or null toolbar is skipped
 * without error.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.accessibilityFocus

class CartToolbarFocusRunnable(
    val fragment: NewCartListFragment,
    val from: Int
): Runnable {

    override fun run() {
        when (from) {
            // Codes 0 and 2 behave the same, focusing the merger's toolbar first and then the
            // fragment's toolbar; code 1 uses the reverse order.
            0 -> {
                fragment.toolbarViewMerger?.let {
                    it.toolbar?.accessibilityFocus()
                }
                fragment.toolbar?.accessibilityFocus()
            }
            1 -> {
                fragment.toolbar?.accessibilityFocus()
                fragment.toolbarViewMerger?.let {
                    it.toolbar?.accessibilityFocus()
                }
            }
            2 -> {
                fragment.toolbarViewMerger?.let {
                    it.toolbar?.accessibilityFocus()
                }
                fragment.toolbar?.accessibilityFocus()
            }
            3 -> {
                // Banners are requested only when the cart banner master flag is on and Fleek is
                // not enabled.
                if (!ConfigUtils.masterFlagForCartBanner || StoreUtils.isFleekEnabled()) {
                    return
                }
                fragment.bannerAdViewModel.value.callApiForBannersInDifferentPage(ConfigUtils.getPageUrlForCartBanner())
            }
            else -> {
                // Any other code focuses only the merger's toolbar.
                fragment.toolbarViewMerger?.let {
                    it.toolbar?.accessibilityFocus()
                }
            }
        }
    }
}
