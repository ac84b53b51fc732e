/*
 * Collects the pan card verification flow from the cart repository, routing errors to
 * PanVerificationErrorHandler and each emitted value to StateCollector with code 7. catch only
 * intercepts upstream failures, not ones thrown during collection. The scope argument is unused.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.PanCardVerificationViewModel
import com.vallelia.ajio.services.data.Cart.PanCardVerificationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class PanCardVerificationCollector(
    val viewModel: PanCardVerificationViewModel,
    val request: PanCardVerificationRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartApiRepo.checkForPanVerification(request)
            .catch(PanVerificationErrorHandler(0, viewModel, null))
            .collect(StateCollector(viewModel, 7))
    }
}
