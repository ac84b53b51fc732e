/*
 * Runs the repository's postal-code check, sending any flow error to ApiErrorHandlerLambda and
 * each emitted value to AddressCollector, and suspends until the flow completes.
 */
package unnamed

import com.vallelia.ajio.viewmodel.AddressViewModel
import kotlinx.coroutines.flow.catch

suspend fun checkPostalCode(
    addressViewModel: AddressViewModel,
    postalCode: String,
    countryCode: String,
    formData: HashMap<String?, Any?>,
    checksum: String?
) {
    addressViewModel.addressRepo.checkPostalCodeNew(postalCode, countryCode, formData, checksum)
        .catch(ApiErrorHandlerLambda(addressViewModel, postalCode, null, 0))
        .collect(AddressCollector(addressViewModel, 0))
}
