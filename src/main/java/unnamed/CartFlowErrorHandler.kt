/*
 * Turns a failed cart request into an error value on the view model. invoke passes the throwable
 * through ApiErrorRepo.handleApiException and stores the result in one holder, picked by mode. Its
 * shape, a suspending function of a FlowCollector and a Throwable, matches the block a flow's
 * catch operator takes. The collector is never read, so nothing is emitted back into the flow. The
 * only shared state touched is the view model's error holders.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.ApiErrorRepo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes a cart flow failure to one of the view model's error holders. mode picks the holder and
 * request name, and str is passed unchanged to every branch.
 */
class CartFlowErrorHandler(
        private val viewModel: NewCartViewModel,
        private val str: String,
        private val mode: Int
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * The completion argument is accepted and then dropped. Only viewModel, str and mode reach the
     * primary constructor.
     */
    constructor(viewModel: NewCartViewModel, str: String, completion: Any?, mode: Int) : this(viewModel, str, mode)

    /**
     * Only th varies from call to call. The request name, the true flag and "Forward" are fixed
     * for each branch.
     */
    override suspend fun invoke(flowCollector: FlowCollector<*>, th: Throwable) {

        // Each failure writes exactly one holder. For example, mode 1 stores
        // handleApiException(th, "CartBulkDelete", true, str, "Forward") in bulkDeleteApiError and
        // leaves the other two holders untouched.
        when (mode) {
            // Mode 0 is the only branch that writes assuredGiftApiError.
            0 -> {
                viewModel.assuredGiftApiError
                    .setValue(
                        ApiErrorRepo.handleApiException(
                            th,
                            "AssuredGiftRequest",
                            true,
                            str,
                            "Forward"
                        )
                    )
            }

            1 -> {
                viewModel.bulkDeleteApiError
                    .setValue(
                        ApiErrorRepo.handleApiException(
                            th,
                            "CartBulkDelete",
                            true,
                            str,
                            "Forward"
                        )
                    )
            }

            2 -> {
                viewModel.bulkMoveToWishListApiError
                    .setValue(
                        ApiErrorRepo.handleApiException(
                            th,
                            "CartBulkMoveToWishList",
                            true,
                            str,
                            "Forward"
                        )
                    )
            }

            else -> {
                // Any mode other than 0, 1 or 2 lands here and reports exactly as case 2 does.
                viewModel.bulkMoveToWishListApiError
                    .setValue(
                        ApiErrorRepo.handleApiException(
                            th,
                            "CartBulkMoveToWishList",
                            true,
                            str,
                            "Forward"
                        )
                    )
            }
        }

    }
}
