package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a cart result of the shared-with-me screen to its live data. Code 0 is add-to-cart,
 * 1 add-to-closet; every other value means new-cart-id (as in SharedWithMeErrorHandler).
 */
class CartResultCollector(
    private val viewModel: SharedWithMeViewModel,
    private val code: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (code) {
            0 -> viewModel.addToCartLiveData.value = value as DataCallback<ProductStockLevelStatus>?
            1 -> viewModel.addToClosetLiveData.value = value as DataCallback<SaveForLaterResponse>?
            else -> viewModel.newCartIdLiveData.value = value as DataCallback<CartIdDetails>
        }
    }
}
