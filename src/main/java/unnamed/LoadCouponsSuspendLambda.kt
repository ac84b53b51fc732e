package unnamed

import androidx.compose.foundation.lazy.LazyListState
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs each time the coupons list is built: when the coupons shrank under the first visible row
 * (a filter applied), the list goes back to its top.
 */
class LoadCouponsSuspendLambda(
    private val showHeader: Boolean,
    private val listState: LazyListState,
    private val coupons: List<Any?>,
    private val viewModel: CouponBonanzaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The header row and the middle row (and the pending row when shown) come before the coupons.
        val leadingRows = if (showHeader) 3 else 2
        if (listState.firstVisibleItemIndex >= leadingRows + coupons.size) {
            listState.scrollToItem(0)
        }
    }
}
