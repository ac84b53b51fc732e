/*
 * Fetches coupon info for the stored request from the view model's coupon-info URL through the
 * shared repo, then emits the result into the view model's coupon-info flow.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfoRequest
import com.vallelia.ajio.kmm.shared.bonanza.repo.CouponBonanzaRepo

/**
 * Lambda to fetch coupon info and emit it to the flow.
 */
class CouponInfoFetchLambda(
    private val viewModel: CouponBonanzaViewModel,
    private val request: CouponBonanzaInfoRequest
) {
    suspend operator fun invoke() {
        val flow = viewModel.couponInfoMutableFlow
        val response = CouponBonanzaRepo.fetchCouponBonanzaDetails(
            "couponBonanza_getCouponInfo",
            viewModel.getCouponInfoUrl(),
            request
        )
        // Emits the repo result unchanged, and nothing is emitted if the fetch throws.
        flow.emit(response)
    }
}
