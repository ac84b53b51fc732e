/*
 * Flow catch handler for coupon requests: mode picks which request failed, and the error is turned
 * into a failure value and written to that request's LiveData.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.viewmodel.CouponViewModel
import kotlinx.coroutines.flow.FlowCollector

class CouponErrorHandler(
  private val viewModel: CouponViewModel,
  private val mode: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {

  override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
    // Mode 0 is the apply-coupon call and any other mode the sorted list call; both whens use the
    // same mode, so tag and LiveData always match.
    val failure = when (mode) {
      0 -> ApiErrorRepo.handleApiException(error, "ApplyCoupon")
      else -> ApiErrorRepo.handleApiException(error, "SortedListOfCoupons")
    }

    when (mode) {
      // Setting value rather than posting means this must run on the main thread.
      0 -> viewModel.applyCouponLiveData.value = failure
      else -> viewModel.sortedCouponListLiveData.value = failure
    }
  }
}
