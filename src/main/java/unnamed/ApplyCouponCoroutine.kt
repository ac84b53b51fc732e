/*
 * Suspend block run in a coroutine scope: it asks the view model's coupon repository to apply the
 * coupon with the given code, query and flag, then collects the resulting flow.
 */
package unnamed

import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.viewmodel.CouponViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class ApplyCouponCoroutine(val viewModel: CouponViewModel, val couponCode: String, val query: QuerySingleData, val applyFlag: Boolean): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // catch comes before collect, so upstream failures go to CouponErrorHandler and not to the
        // scope. collect suspends until the flow completes.
        viewModel.couponRepo.applyCoupon(couponCode, query, applyFlag).catch(CouponErrorHandler(viewModel, null, 0)).collect(CouponResultCollector(viewModel, 0))
    }
}
