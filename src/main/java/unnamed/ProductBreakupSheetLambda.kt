/*
 * Composes a product breakup sheet inside a full-width box padded 16 dp at the sides and 24 dp on
 * top; it works out the item quantity and hands it, with the order data, flags and dismiss
 * callback, to ProductBreakupSheetContent as the box content.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import kotlin.jvm.internal.Ref

class ProductBreakupSheetLambda(
    val selectedItem: SelectedOrderItem?,
    val cartEntry: CartEntry?,
    val product: Product?,
    val viewModel: NewOrderDetailsViewModel,
    val cartOrder: CartOrder?,
    val showBreakup: Boolean,
    val requestedQuantity: Int,
    val onDismiss: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Quantity of the selected item, else of the cart entry
        val itemQuantity = Ref.IntRef().apply {
            // A null or zero selected quantity falls back to the cart entry's quantity and stays 0
            // when that entry is null; for example selected 0 with cart 3 gives 3, while selected
            // 2 gives 2 whatever the cart holds.
            element = (selectedItem?.quantity ?: 0)
            if (element == 0) {
                element = cartEntry?.quantity ?: element
            }
        }

        BoxWithConstraints(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth(),
            content = ProductBreakupSheetContent(
                itemQuantity,
                product,
                cartEntry,
                viewModel,
                cartOrder,
                showBreakup,
                requestedQuantity,
                onDismiss
            )
        )
    }
}
