/*
 * Coroutine block collecting the view model's errorEvents into ErrorToastCollector; it suspends
 * until that flow completes.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import kotlinx.coroutines.CoroutineScope

class CustomerReviewCollector2(private val viewModel: CustomerReviewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorEvents.collect(ErrorToastCollector)
    }
}
