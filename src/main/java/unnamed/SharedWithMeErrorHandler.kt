/*
 * Handles an error thrown in a flow as a suspend function. It maps the throwable to an error
 * result and posts it to one of three SharedWithMeViewModel LiveData fields, chosen by error: 0
 * goes to addToCartLiveData, 1 to addToClosetLiveData, and any other value to newCartIdLiveData.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class SharedWithMeErrorHandler(
    private val error: Int,
    private val viewModel: SharedWithMeViewModel,
    private val continuation: Continuation<*>?
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        when (error) {
            0 -> {
                viewModel.addToCartLiveData.value = ApiErrorRepo.handleApiException(throwable, "AddtoCart", true, "shared with me screen")
            }
            1 -> {
                // The !! throws if wishListRepo is null, so this branch needs the repository set
                // beforehand.
                viewModel.addToClosetLiveData.value = viewModel.wishListRepo!!.handleApiException(throwable, "AddtoCloset")
            }
            else -> { // 2
                viewModel.newCartIdLiveData.value = ApiErrorRepo.handleApiException(throwable, "NewCartId", true, "shared with me screen")
            }
        }
    }
}
