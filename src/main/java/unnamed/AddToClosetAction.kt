/*
 * Builds a coroutine block that adds a product variant to the closet through the wishlist
 * delegate.
 */
package unnamed

import com.vallelia.ajio.plp.data.PlpPeekViewModel

import kotlinx.coroutines.CoroutineScope

fun AddToClosetAction(
        plpPeekViewModel: PlpPeekViewModel,
        productId: String,
        variantId: String,
): suspend CoroutineScope.() -> Unit = {
    plpPeekViewModel.wishlistDelegate.addToCloset(productId, variantId, "plp screen")
}
