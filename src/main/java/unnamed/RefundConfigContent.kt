/*
 * Renders refund cancellation text from one OrderCancellationRefundConfig. Variant 0 shows
 * ShowBusinessCancellationText, and any other variant shows showUpdateSoonText.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.ajiocash.datasource.OrderCancellationRefundConfig
import com.vallelia.ajio.myaccount.order.compose.composable.main.ShowBusinessCancellationText
import com.vallelia.ajio.myaccount.order.compose.composable.main.showUpdateSoonText

internal class RefundConfigContent(
    private val variant: Int,
    private val config: OrderCancellationRefundConfig
) {
    @Composable
    operator fun invoke() = when (variant) {
        0 -> ShowBusinessCancellationText(config)
        else -> showUpdateSoonText(config)
    }
}
