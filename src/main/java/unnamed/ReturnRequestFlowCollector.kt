package unnamed

import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a loaded return to the summary fragment. Kind 0 collects the return order summary,
 * kind 1 a return request, which then opens the return's details. Status 0 carries the return,
 * status 1 a failure; other statuses are ignored.
 */
class ReturnRequestFlowCollector(private val fragment: OrderSummaryFragment, private val kind: Int) :
    FlowCollector<DataCallback<ReturnOrderItemDetails>> {
    override suspend fun emit(value: DataCallback<ReturnOrderItemDetails>) {
        when (value.status) {
            0 -> {
                // The return gets the order's affiliate data and original order id, as the order
                // collector gives them.
                fragment.returnOrderItemDetails = value.data?.also {
                    it.affiliateData = fragment.affiliateData
                    it.originalOrderId = fragment.originalOrderId
                }
                if (kind == 1) fragment.handleReturnOrder()
            }
            1 -> UiUtils.showToastMessage(UiUtils.getString(R.string.something_went_wrong_text), Toast.LENGTH_LONG)
        }
    }
}
