/*
 * Coroutine body that adds the given product and listing to the closet through the model's
 * wishlist delegate, always tagging the source as "pdp screen".
 */
package unnamed

import com.vallelia.ajio.closet.data.NewClosetViewModel
import kotlinx.coroutines.CoroutineScope

class ClosetAddCoroutine(
  val model: NewClosetViewModel,
  val productId: String,
  val listingId: String,
  val type: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val wishlistDelegate = model.wishlistDelegate
    wishlistDelegate.addToCloset(productId, listingId, "pdp screen", type)
  }
}
