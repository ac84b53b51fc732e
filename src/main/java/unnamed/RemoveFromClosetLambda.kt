package unnamed

import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel

/** Removes a product from the closet from the product details screen. */
internal class RemoveFromClosetLambda(private val viewModel: NewPDPViewModel, private val productId: String, private val productCode: String) {

	@Suppress("STATEMENT_NEVER_USED_WARNING")
	suspend operator fun invoke() {
		// The "pdp screen" label names this screen as the source of the removal.
		viewModel.wishlistDelegate.removeProductFromCloset(productId, "pdp screen", productCode)
	}
}
