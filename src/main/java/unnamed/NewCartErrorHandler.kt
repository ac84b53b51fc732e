/*
 * Recovers from a cart flow error by logging it and setting booleanStatusData to a success
 * callback that carries false.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.DataCallback
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NewCartErrorHandler(
    private val model: NewCartViewModel,
) {
    internal suspend operator fun FlowCollector<Any?>.invoke(it: Throwable) {
        Timber.e(it)
        model.booleanStatusData.value = DataCallback.onSuccess(false)
    }
}
