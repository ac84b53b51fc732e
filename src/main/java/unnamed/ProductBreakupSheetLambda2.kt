/*
 * Replays ProductBreakupBottomSheet with the order, view model, entry, product, selected item,
 * callbacks and expanded flag captured at construction. Every call from the Composer therefore
 * renders with those same arguments.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import com.vallelia.ajio.myaccount.order.compose.composable.main.ProductBreakupBottomSheet
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product

class ProductBreakupSheetLambda2(
    private val order: CartOrder,
    private val viewModel: NewOrderDetailsViewModel,
    private val entry: CartEntry,
    private val product: Product,
    private val selectedItem: SelectedOrderItem,
    private val onDismiss: Function0<Unit>,
    private val onAction: Function0<Unit>,
    private val expanded: Boolean,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // The Int received from the Composer is ignored. The stored changedFlags, with the lowest
        // bit set, go through updateChangedFlags instead.
        ProductBreakupBottomSheet(
            order,
            viewModel,
            entry,
            product,
            selectedItem,
            onDismiss,
            onAction,
            expanded,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
