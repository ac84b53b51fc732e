/*
 * Writes each collected Boolean into the view model's flagStatus as a successful DataCallback,
 * replacing the value held there before.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector

class CartBooleanCollector(
    private val viewModel: NewCartViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.flagStatus.value = DataCallback.onSuccess(value)
    }
}
