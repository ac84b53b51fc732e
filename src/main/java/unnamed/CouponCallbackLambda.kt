/*
 * Writes a result into CouponViewModel live data, and kind picks both the target and the argument
 * type. Kind 0 sets the bank offer data, 1 the bank offer error, 2 the coupon list data, and any
 * other kind the coupon list error.
 */
package unnamed

import com.vallelia.ajio.couponoffers.viewmodel.CouponViewModel
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Offers.OffersList

class CouponCallbackLambda(
    val viewModel: CouponViewModel, val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Each cast throws if p1 has another type, and the Throwable branches also throw on
            // null.
            0 -> invoke(p1 as DataCallback<*>?)
            1 -> invoke(p1 as Throwable)
            2 -> invoke(p1 as DataCallback<*>?)
            else -> invoke(p1 as Throwable)
        }
    }

    fun invoke(p1: Throwable) {
        when (kind) {
            1 -> {
                viewModel.bankOfferLiveData.value =
                    ApiErrorRepo.handleApiException(p1, "OFFER_BANK_LIST")
            }

            else -> {
                viewModel.couponListLiveData.value =
                    ApiErrorRepo.handleApiException(p1, "OFFER_COUPON_LIST")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(p1: DataCallback<*>?) {
        when (kind) {
            // Kind 2 falls into the else branch here, so its callback goes to couponListLiveData.
            0 -> viewModel.bankOfferLiveData.value = p1 as DataCallback<BankOffer>?
            else -> viewModel.couponListLiveData.value = p1 as DataCallback<OffersList>?
        }
    }
}
