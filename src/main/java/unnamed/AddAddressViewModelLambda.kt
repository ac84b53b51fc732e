/*
 * Bundles three actions chosen by mode into one no-argument function. Mode 0 builds an
 * AddressViewModel directly from the flash-sale address, auth and confirm-order repos plus user
 * information. Mode 1 fetches it through a ViewModelProvider scoped to the fragment, handing the
 * factory a mode-0 instance of this class. Any other mode clicks the fragment's save-and-confirm
 * button.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.flashsale.address.AddAddressFragment
import com.vallelia.ajio.flashsale.address.AddressViewModel
import com.vallelia.ajio.flashsale.address.FSAddressRepo
import com.vallelia.ajio.flashsale.address.FSConfirmOrderRepo
import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import kotlin.jvm.internal.Lambda

class AddAddressViewModelLambda(
    val fragment: AddAddressFragment,
    val mode: Int
) : Lambda<Any>(0), Function0<Any> {

    fun createViewModel(): AddressViewModel {
        // Every mode other than 0 takes the provider branch, but invoke only reaches it with mode
        // 1.
        return when (mode) {
            // Both the auth repo and the user information receive the application context;
            // requireContext throws if the fragment is not attached.
            0 -> {
                // Create AddressViewModel with constructor parameters
                AddressViewModel(
                    FSAddressRepo,
                    FSAuthRepo(fragment.requireContext().applicationContext),
                    FSConfirmOrderRepo,
                    UserInformation.getInstance(fragment.requireContext().applicationContext)
                )
            }
            
            else -> {
                // Create AddressViewModel using ViewModelProvider
                ViewModelProvider(
                    fragment,
                    BaseViewModelFactory(AddAddressViewModelLambda(fragment, 0))
                ).get(AddressViewModel::class.java)
            }
        }
    }
    
    override fun invoke(): Any {
        return when (mode) {
            0 -> createViewModel()
            
            1 -> createViewModel()
            
            else -> {
                // Perform click action on save confirm order button
                fragment.binding.ffaaTvSaveConfirmOrder.performClick()
                // Unit is returned so the click mode still fits the Any return type.
                Unit
            }
        }
    }
}
