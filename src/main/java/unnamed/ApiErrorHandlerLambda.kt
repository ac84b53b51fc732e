/*
 * Turns a caught error into view model state: the view model's repository handles the exception
 * together with place, and the handled result is written into one of nine states picked by mode.
 */
package unnamed

import com.vallelia.ajio.viewmodel.AddressViewModel
import kotlinx.coroutines.flow.FlowCollector

// Stores the handled API error in the view model state selected by mode
internal class ApiErrorHandlerLambda(
    private val model: AddressViewModel,
    private val place: String,
    private val mode: Int
) {
    /**
     * collector is never read; the result depends only on e, place and mode, and
     * handleApiException runs exactly once per call whichever branch is taken.
     */
    operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // mode picks which state receives the handled error; any value outside 0 to 7 writes
        // updateAddress.
        when (mode) {
            0 -> {
                model.checkPostalCode.value = model.repo.handleApiException(e, place)
            }

            1 -> {
                model.createAddress.value = model.repo.handleApiException(e, place)
            }

            2 -> {
                model.deleteAddress.value = model.repo.handleApiException(e, place)
            }

            3 -> {
                // For example, mode 3 routes the handled error to addresses, while mode 8 or -1
                // falls through to updateAddress.
                model.addresses.setValue(model.repo.handleApiException(e, place))
            }

            4 -> {
                model.dropAtStoreList.setValue(model.repo.handleApiException(e, place))
            }

            5 -> {
                model.selectedAddresses.value = model.repo.handleApiException(e, place)
            }

            6 -> {
                model.updatedAddressesList.setValue(model.repo.handleApiException(e, place))
            }

            7 -> {
                model.defaultAddress.value = model.repo.handleApiException(e, place)
            }

            else -> {
                model.updateAddress.value = model.repo.handleApiException(e, place)
            }
        }
    }
}
