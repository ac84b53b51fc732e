/*
 * Sends the address create-or-edit request through the view model's repository as a flow, routing
 * errors to ApiErrorHandlerLambda and each emitted value to AddressCollector.
 */
package unnamed

import com.vallelia.ajio.viewmodel.AddressViewModel
import kotlinx.coroutines.flow.catch

class AddAddressSuspendLambda(
    val viewModel: AddressViewModel,
    val addOrEdit: String?,
    val newAddress: String?,
    val serviceTag: String?,
    val headerMap: HashMap<String, String?>,
    val paramMap: HashMap<String, Any?>,
) {

    /**
     * Suspends until the flow completes or its error handler finishes.
     */
    suspend operator fun invoke() {
        viewModel.repo.createAddressNew(addOrEdit, newAddress, serviceTag, headerMap, paramMap)
            .catch (ApiErrorHandlerLambda(viewModel, newAddress, null, 1))
            .collect(AddressCollector(viewModel, 1))
    }
}
