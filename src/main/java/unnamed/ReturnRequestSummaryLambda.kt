/*
 * Chooses which return summary to render for one return request. Kind 0 shows
 * ShowNoRefundExchangeUI, and any other value shows ShowRTOExchangeCanMessage; both receive the
 * same request.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.ShowNoRefundExchangeUI
import com.vallelia.ajio.myaccount.order.compose.composable.main.ShowRTOExchangeCanMessage
import com.vallelia.ajio.services.data.Order.ReturnRequest

class ReturnRequestSummaryLambda(private val request: ReturnRequest, private val kind: Int) {
    @Composable
    fun invoke() {
        when (kind) {
            0 -> {
                ShowNoRefundExchangeUI(request)
            }
            else -> {
                ShowRTOExchangeCanMessage(request)
            }
        }
    }
}
