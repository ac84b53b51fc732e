/*
 * Each time the flow emits, completionStatus is set to a successful DataCallback holding true. The
 * Unit value itself is ignored.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector

class CartSuccessCollector(
    private val viewModel: NewCartViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.completionStatus.value = DataCallback.onSuccess(true)
    }
}
