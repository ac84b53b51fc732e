package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector

/** Logs a failed similar products request and still reports success to the cart. */
class CartErrorCollector3(
    val viewModel: NewCartViewModel,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    /**
     * The error is only logged, never rethrown or emitted, and the cart always sees success(true)
     * afterwards.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        ApiErrorRepo.logApiException(error, "SimilarProductList_2", true, "bag screen", "Forward")
        viewModel.similarProductsState.value = DataCallback.onSuccess(true)
    }
}
