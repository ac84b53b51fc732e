package unnamed

import com.vallelia.ajio.closet.data.NewClosetViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Removes a product variant from the closet, reporting the product details screen as the source.
 */
class RemoveFromClosetAction3(
    val viewModel: NewClosetViewModel,
    val productId: String,
    val variantCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The source screen is always the fixed label "pdp screen"; callers choose only the
        // product and variant.
        viewModel.wishlistDelegate.removeProductFromCloset(productId, "pdp screen", variantCode)
    }
}
