/*
 * Runs as a suspend block that removes one product from the closet. It calls the view model's
 * wishlist delegate and passes the fixed source label "feed screen".
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope

internal class RemoveFromClosetAction(private val viewModel: FleekViewModel, private val productId: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.wishlistDelegate.removeProductFromCloset(productId, "feed screen")
    }
}
