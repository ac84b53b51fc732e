/*
 * Builds the order details header's accessibility description. It joins the first selected item's
 * product brand and name with a comma and inserts the result into the header template string.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.utility.UiUtils

class OrderDetailsContentDescription(val viewModel: NewOrderDetailsViewModel) :
    (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // If nothing is selected or no entry or product is found, product is null, and concat
        // receives null for both brand and name.
        val product = viewModel.getEntry(viewModel.selectedOrderItemListState.value.firstOrNull())?.product
        AnalyticsHelper.concat(
            product?.brandName,
            ",",
            product?.name
        ).also {
            semantics.contentDescription =
                UiUtils.getString(R.string.acc_page_header_order_details)
                    .format(it)
        }
    }
}
