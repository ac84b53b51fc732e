/*
 * The integer type code decides both how the incoming value is cast and which state gets it. Types
 * 1, 4, 6 and 8 are errors, 2 is a flash sale response, and every other code is a DataCallback. A
 * value of the wrong runtime type for its code fails the cast.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.viewmodel.HomeViewModel
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

/** Routes a result into the [HomeViewModel] live data selected by [type]. */
class HomeViewModelCallback(
  private val viewModel: HomeViewModel,
  private val type: Int
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (type) {
      1, 4, 6, 8 -> error(value as Throwable)
      2 -> viewModel.flashSaleResponse.postValue(value as FlashSaleResponse)
      else -> invoke(value as DataCallback)
    }
  }

  fun invoke(result: DataCallback) {
    when (type) {
      0 -> viewModel.couponPromotionResult.value = result
      3 -> viewModel.userProfileResult.value = result
      5 -> viewModel.backgroundUserProfileResult.value = result
      7 -> viewModel.buyCouponResult.value = result
      else -> {
        // Codes other than 0, 3, 5 and 7 update the notification count, and only when status is 0;
        // otherwise the result is dropped.
        if (result.status == 0)
          viewModel.notiCount.value = result.data
      }
    }
  }

  /**
   * Each error is turned into a result by ApiErrorRepo with a request label; type 8 and any code
   * not 1, 4 or 6 use the coupon purchase label.
   */
  fun error(throwable: Throwable) {
    when (type) {
      1 -> viewModel.couponPromotionResult.value = ApiErrorRepo.handleApiException(
        throwable,
        "CouponPromotionRequest"
      )
      4 -> viewModel.userProfileResult.value = ApiErrorRepo.handleApiException(
        throwable,
        "UserProfile"
      )
      6 -> viewModel.backgroundUserProfileResult.value = ApiErrorRepo.handleApiException(
        throwable,
        "BackGround_UserProfile"
      )
      else -> viewModel.buyCouponResult.value = ApiErrorRepo.handleApiException(
        throwable,
        "InitiateCouponBuyRequest"
      )
    }
  }
}
