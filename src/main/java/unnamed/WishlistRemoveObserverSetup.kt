/*
 * Observes the wishlist-removal LiveData for the fragment's view lifecycle, so
 * WishlistRemovedHandler receives updates only while that view is active.
 */
package unnamed

import com.vallelia.ajio.stl.fragment.ShopTheLookFragment

internal class WishlistRemoveObserverSetup(private val fragment: ShopTheLookFragment) {

    fun setup() {
        fragment.viewModel().wishlistDelegate.removeProductFromWishlistLD.observe(
            fragment.viewLifecycleOwner,
            ObserverFunctionAdapter(0, WishlistRemovedHandler(fragment))
        )
    }
}
