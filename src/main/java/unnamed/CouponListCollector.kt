/*
 * Collects the sorted coupon lists for the given device type and personal-map flag. Upstream
 * errors go to CouponErrorHandler and each emission goes to CouponResultCollector.
 */
package unnamed

import com.vallelia.ajio.viewmodel.CouponViewModel
import kotlinx.coroutines.flow.catch

class CouponListCollector(
    private val viewModel: CouponViewModel,
    private val deviceType: String,
    private val includePersonalMap: Boolean
) {
    suspend fun collectCoupons() {
        viewModel.couponRepo.getSortedListsOfCoupons(deviceType, includePersonalMap)
            .catch(CouponErrorHandler(viewModel, null, 1))
            .collect(CouponResultCollector(viewModel, 1))
    }
}
