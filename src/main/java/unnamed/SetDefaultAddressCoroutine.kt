/*
 * Sets an address as the user's default through the repository flow, storing each emitted result
 * in the view model's address response and passing upstream errors to its error handler.
 */
package unnamed

import com.vallelia.ajio.viewmodel.AddressViewModel
import kotlinx.coroutines.flow.catch

class SetDefaultAddressCoroutine(
    private val viewModel: AddressViewModel,
    private val addressId: String,
    private val userId: String,
    private val first: String,
    private val last: String,
    private val formFields: HashMap<*, *>,
    private val extraFields: HashMap<*, *>
) {
    suspend fun run() {
        viewModel.repo.setDefaultAddressNew(
            addressId, userId, first, last, formFields, extraFields
        ).catch { error ->
            viewModel.onSetDefaultAddressError(userId, error)
        }.collect { result ->
            viewModel.addressResponse.value = result
        }
    }
}
