/*
 * Shows an order's payment details followed by an 8 dp spacer. The product comes from a shared
 * object ref.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderPaymentDetails
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.Product
import kotlin.jvm.internal.Ref

class OrderSummaryItem(
    private val order: CartOrder,
    private val viewModel: NewOrderDetailsViewModel,
    private val productRef: Ref.ObjectRef<Product>
) {

    @Composable
    operator fun invoke() {
        // The ref is read on each composition rather than at construction, so a product written to
        // it before recomposition is the one shown.
        val product = productRef.element
        OrderPaymentDetails(order = order, viewModel, product)
        SpacerView(8.dp)
    }
}
