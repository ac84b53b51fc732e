/*
 * Routes the outcome of product page background calls into NewPDPViewModel LiveData. mode picks
 * the target and whether param is a result or a Throwable: 0 and 1 go to the bank offer, 2 and 3
 * to edd, 4 and 5 to size recommendation, and 6 goes to cart count. Errors pass through
 * ApiErrorRepo.handleApiException with a tag for each call.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.Product.EddResult

// Even modes deliver results, odd modes deliver errors
class PdpDataCallback(val viewModel: NewPDPViewModel, val mode: Int)  : (Any) -> Unit {
    override operator fun invoke(param: Any) {
        when (mode) {
            // The cast decides the overload at compile time; a param of the wrong type for its
            // mode throws ClassCastException.
            0,2,4,6 -> invoke(param as DataCallback<Any>)
            else -> invoke(param as Throwable)
        }
    }

    operator fun invoke(resultCallback: DataCallback<Any>) {
        when (mode) {
            0 -> viewModel.bankOfferLiveData.value = resultCallback
            2 -> if (resultCallback.data != null) {
                // Non-null edd data goes through checkAndUpdateEdd and is wrapped in a new
                // DataCallback with 0 as its first argument.
                val result = viewModel.checkAndUpdateEdd(resultCallback.data as EddResult)
                viewModel.eddLiveData.value = DataCallback(0, result)
            } else viewModel.eddLiveData.value = resultCallback
            4 ->  viewModel.sizeRecommendationLiveData.value = resultCallback
            else -> {
                // Covers mode 6 and any other mode not matched above; the cart amount is saved to
                // preferences only when data is non-null.
                viewModel.cartCountLiveData.value = resultCallback
                (resultCallback.data as CartCount?)?.let { count ->
                    viewModel.appPreferences.cartAmount = count.cartAmount
                }
            }
        }
    }

    operator fun invoke(throwable: Throwable) {
        when (mode) {
            1 -> viewModel.bankOfferLiveData.value = ApiErrorRepo.handleApiException(throwable, "PDPBankOffer", false)
            3 -> viewModel.eddLiveData.value = ApiErrorRepo.handleApiException(throwable, "PdpEddCheck", true)
            5 -> viewModel.sizeRecommendationLiveData.value = ApiErrorRepo.handleApiException(throwable, "BackGround_GetProductUserSizeRecom", false)
            else -> viewModel.cartCountLiveData.value = ApiErrorRepo.handleApiException(throwable, "BackGround_CartWishListCount", false)
        }
    }
}
