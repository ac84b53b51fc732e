package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment

/**
 * Back from the cart after the permission nudge: whatever the answer, the screen closes as a back
 * press without the nudge would.
 */
class CartPermissionCallback(
    private val fragment: NewCartListFragment,
    private val code: Int
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        fragment.activity?.onBackPressed()
    }
}
