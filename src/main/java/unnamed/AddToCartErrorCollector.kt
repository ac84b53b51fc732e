/*
 * Flow error handler that turns a caught throwable into an API error value through ApiErrorRepo
 * and stores it on one of two view model error fields, picked by index.
 */
package unnamed

import com.vallelia.ajio.cart.viewModel.AddToCartViewModel
import com.vallelia.ajio.data.repo.ApiErrorRepo
import kotlinx.coroutines.flow.FlowCollector

class AddToCartErrorCollector(
    private val viewModel: AddToCartViewModel,
    private val index: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        // Index 0 fills newCartIdError; any other index, negatives included, fills newGuidError.
        when (index) {
            0 -> viewModel.newCartIdError.value =
                ApiErrorRepo.handleApiException(throwable, "NewCartId", true, "pdp screen")
            else -> viewModel.newGuidError.value =
                ApiErrorRepo.handleApiException(throwable, "NewGUIId", true, "pdp screen")
        }
    }
}
