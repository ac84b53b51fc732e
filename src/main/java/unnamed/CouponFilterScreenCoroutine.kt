/*
 * Builds one bundle with the number of available filters and sends it with both an open-screen
 * event and a screen-view event for the coupon filter screen.
 */
package unnamed

import android.os.Bundle
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.couponFilterScreenCoroutine(viewModel: CouponBonanzaViewModel) {
    val b: Bundle = Bundle()
    b.putInt("number_of_filters_available", viewModel.filtersSize)
    viewModel.pushOpenScreenEvent("coupon bonanza - coupon filter screen", b)
    viewModel.pushScreenViewEvent("coupon bonanza - coupon filter screen", b)
}
