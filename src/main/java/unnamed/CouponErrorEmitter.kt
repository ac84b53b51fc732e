/*
 * Coroutine body that reports a failure by emitting on the model's couponResponseFlow a
 * BaseResponse with API_EXCEPTION status, two null fields and the given throwable.
 */
package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import kotlinx.coroutines.CoroutineScope

class CouponErrorEmitter(
  val model: CouponBonanzaViewModel,
  val throwable: Throwable,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    model.couponResponseFlow.emit(BaseResponse(ResponseStatusType.API_EXCEPTION, null, null, throwable))
  }
}
