/*
 * As a coroutine body, calls CouponBonanzaRepo.purchaseCoupons with a fixed tag, the view model's
 * purchase URL and the request, then emits the returned value into purchaseCouponMutableFlow so
 * the flow's collectors receive the purchase result.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfoRequest
import com.vallelia.ajio.kmm.shared.bonanza.repo.CouponBonanzaRepo
import kotlinx.coroutines.CoroutineScope

class CouponPurchaseLambda(
    val viewModel: CouponBonanzaViewModel,
    val request: CouponBonanzaInfoRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.purchaseCouponMutableFlow.emit(
            CouponBonanzaRepo.purchaseCoupons(
                "couponBonanza_purchaseCoupons",
                viewModel.purchaseCouponUrl,
                request
            )
        )
    }
}
