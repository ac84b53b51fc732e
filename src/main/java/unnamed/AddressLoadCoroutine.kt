/*
 * Runs as a suspending block: it takes the repository from the view model, requests addresses with
 * the four constructor values, and collects the resulting flow, with the error handler and the
 * collector both built with the constant 3.
 */
package unnamed

import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.viewmodel.AddressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Loads the addresses from the view model's repository and hands failures and results back to the view model.
 */
class AddressLoadCoroutine(
    private val viewModel: AddressViewModel,
    private val active: String?,
    private val type: String?,
    private val params: HashMap<String, String>?,
    private val valueOf: String?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repo: AddressRepo = viewModel.addressRepo
        // catch only sees exceptions from upstream of it, so an exception thrown inside the
        // collector bypasses the handler.
        repo.getAddressesNew(active, type, params, valueOf)
            .catch(AddressFlowErrorHandler(viewModel, active, null, 3) as suspend FlowCollector<*>.(Throwable) -> Unit)
            .collect(AddressFlowCollector(viewModel, 3))
    }

}
