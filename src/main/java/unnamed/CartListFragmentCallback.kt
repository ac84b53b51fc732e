/*
 * Dispatches a value observed by the cart fragment to one of five handlers chosen by kind. Kind 0
 * starts checkout when true. Kind 1 stores a banner component and places it at the head of the
 * cart list. Kind 2 records a pending cart update, kind 3 goes back, and any other kind triggers
 * navigation.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.UiCartComponent
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.services.entity.Component

/**
 * Callbacks observed by NewCartListFragment; [kind] selects which one.
 */
class CartListFragmentCallback(
    private val fragment: NewCartListFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as Boolean
                if (result) fragment.proceedToCheckout()
            }
            1 -> {
                val component = value as Component?
                fragment.component = component
                if (fragment.component?.banners?.isNotEmpty() == true) {
                    // Example: with three items and a type-1 UiCartComponent first, the banner
                    // replaces it and the size stays 3. With a non-Component first item, the
                    // banner is inserted and the size becomes 4. A list of one item is left
                    // unchanged.
                    if (fragment.cartItems.size > 1 && fragment.cartItems[0] is UiCartComponent) {
                        if ((fragment.cartItems[0] as UiCartComponent).type == 1) {
                            fragment.cartItems[0] = fragment.component!!
                        }
                    } else if (fragment.cartItems.size > 1 && fragment.cartItems[0] !is Component) {
                        fragment.cartItems.add(0, fragment.component!!)
                    }
                    // The adapter is refreshed whenever banners exist, even if neither branch
                    // changed the list.
                    fragment.cartListAdapter?.notifyDataSetChanged()
                }
            }
            3 -> {
                fragment.activity?.onBackPressed()
            }
            2 -> {
                fragment.cartUpdatePending = value as Boolean
            }
            else -> {
                // Any kind outside 0 to 3 falls here.
                fragment.onNavigationClick()
            }
        }
    }
}
