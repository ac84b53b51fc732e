/*
 * Builds a flow error handler for the cart that logs the throwable and still posts the quick-view
 * product to qv_atc as a success.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal fun CartErrorCollector(
    viewModel: NewCartViewModel,
    product: QuickViewProduct
): suspend (FlowCollector<Any>, Throwable) -> Unit = { _, error ->
    Timber.e(error)
    viewModel.qv_atc.value = DataCallback.onSuccess(product)
}
