/*
 * Collects Boolean values into NewCartViewModel. Each emitted value is stored, and then the status
 * is set to success(true) whatever the value was.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector

class AnySimilarPresentCollector(
    @JvmField val viewModel: NewCartViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.setAnySimilarPresent(value)
        viewModel.anySimilarPresentStatus.setValue(DataCallback.Companion.onSuccess(true))
    }
}
