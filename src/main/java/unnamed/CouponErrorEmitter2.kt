/*
 * Reports a coupon purchase failure as a suspend block by emitting a BaseResponse with status
 * API_EXCEPTION, no data and the captured exception into purchaseCouponMutableFlow. The block
 * suspends until that emit returns.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType

import kotlinx.coroutines.CoroutineScope

class CouponErrorEmitter2(
    val viewModel: CouponBonanzaViewModel,
    val exception: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.purchaseCouponMutableFlow.emit(
            BaseResponse(ResponseStatusType.API_EXCEPTION, null, null, exception),
        )
    }
}
