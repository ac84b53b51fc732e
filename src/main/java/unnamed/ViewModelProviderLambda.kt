/*
 * Supplies view models for a cart fragment, choosing by type: 0 and 1 give an AddToCartViewModel,
 * and any other type gives a UserViewModel. Types 0 and 2 build the view model directly from the
 * activity's application. Every other type fetches it from a ViewModelProvider scoped to the
 * fragment, whose factory wraps a new instance of this class with type 0 or 2.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.viewModel.AddToCartViewModel
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.viewmodel.UserViewModel

class ViewModelProviderLambda(
    val fragment: CartFragment,
    val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0, 1 -> getAddToCartViewModel()
            else -> getUserViewModel()
        }
    }

    fun getAddToCartViewModel(): AddToCartViewModel {
        return when (type) {
            0 -> AddToCartViewModel(fragment.requireActivity().application)

            else -> {
                // The factory's lambda uses type 0, so its own call builds the view model directly
                // instead of going through a provider again.
                val factory = BaseViewModelFactory(ViewModelProviderLambda(fragment, 0))
                val provider = ViewModelProvider(fragment, factory)
                provider.get(AddToCartViewModel::class.java)
            }
        }
    }

    fun getUserViewModel(): UserViewModel {
        return when (type) {
            2 -> UserViewModel(fragment.requireActivity().application)

            else -> {
                val factory = BaseViewModelFactory(ViewModelProviderLambda(fragment, 2))
                val provider = ViewModelProvider(fragment, factory)
                provider.get(UserViewModel::class.java)
            }
        }
    }
}
