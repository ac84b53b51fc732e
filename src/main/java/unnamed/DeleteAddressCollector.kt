package unnamed

import com.vallelia.ajio.viewmodel.AddressViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import java.util.HashMap

// Deletes an address and hands the result, or the failure, to the view model's handlers.
@Suppress("UNCHECKED_CAST")
private suspend fun AddressViewModel.deleteAddressCollector(
    firstPart: String,
    secondPart: String,
    thirdPart: String,
    params: HashMap<String, String?>,
    lastPart: String,
) {
    // Upstream failures are passed with secondPart to ApiErrorHandlerLambda instead of being
    // thrown, and results the repository emits go to AddressCollector.
    repo.deleteAddressNew(firstPart, secondPart, thirdPart, params, lastPart)
        .catch(ApiErrorHandlerLambda(this, secondPart, null, 2) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .collect(AddressCollector(this, 2))
}
