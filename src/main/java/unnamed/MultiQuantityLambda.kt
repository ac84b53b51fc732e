/*
 * Chooses which order-detail composable to render by variant. Variants 0 and 1 show
 * MultiQuantityView with the label, change flags, viewExchangeOrder's result and the return id,
 * and variant 1 also passes true. Any other variant shows DisplayTrackerStatusRow.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.DisplayTrackerStatusRow
import com.vallelia.ajio.myaccount.order.compose.composable.main.MultiQuantityView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

internal class MultiQuantityLambda(
    private val variant: Int,
    private val label: String,
    private val changedFlags: Int,
    private val viewModel: NewOrderDetailsViewModel,
    private val selectedItem: SelectedOrderItem?,
) {
    @Composable
    operator fun invoke() = when (variant) {
        // viewExchangeOrder is evaluated on each recomposition of this lambda, and a null
        // selectedItem gives a null return id.
        0 -> MultiQuantityView(
            label,
            changedFlags,
            viewModel.viewExchangeOrder(selectedItem),
            selectedItem?.returnId
        )
        1 -> MultiQuantityView(
            label,
            changedFlags,
            viewModel.viewExchangeOrder(selectedItem),
            selectedItem?.returnId,
            true
        )
        else -> DisplayTrackerStatusRow(
            viewModel,
            selectedItem,
            label
        )
    }
}
