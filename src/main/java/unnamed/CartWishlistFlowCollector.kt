/*
 * Passes each Boolean collected from a flow to the view model's booleanResultData, wrapped as a
 * success callback, but only when emitSuccess is true; otherwise values are dropped.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector

class CartWishlistFlowCollector(val viewModel: NewCartViewModel, val emitSuccess: Boolean): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (emitSuccess) {
                viewModel.booleanResultData.setValue(DataCallback.onSuccess<Any?>(value))
            }
        }
}
