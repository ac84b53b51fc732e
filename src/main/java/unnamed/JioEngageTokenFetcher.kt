/*
 * Requests a token from the view model's user repository with the captured ids and request.
 * Failures go to ExceptionHandlerImpl, and each emission goes to FlowCollectorImpl, which also
 * receives forceRefresh.
 */
package unnamed

import com.vallelia.ajio.services.data.JioEngage.JioEngageRequest
import com.vallelia.ajio.web.game.viewmodel.JioEngageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class JioEngageTokenFetcher(
    private val viewModel: JioEngageViewModel,
    private val appToken: String,
    private val jioId: String,
    private val requestId: String,
    private val request: JioEngageRequest,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // catch sits before collect, so it handles only upstream errors.
        viewModel.userRepo.getJioEngageToken(appToken, jioId, requestId, request)
            .catch(ExceptionHandlerImpl(viewModel))
            .collect(FlowCollectorImpl(viewModel, forceRefresh))
    }
}
