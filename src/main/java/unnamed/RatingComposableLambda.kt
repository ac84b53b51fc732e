/*
 * Composable callback that renders one of four rating composables chosen by dummy, passing each
 * the same view model, product and order item.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.EditRatingFeedbackClicked
import com.vallelia.ajio.myaccount.order.compose.composable.main.ProductRatingExpandedContent
import com.vallelia.ajio.myaccount.order.compose.composable.main.ProductRatingView
import com.vallelia.ajio.myaccount.order.compose.composable.main.RatingChangedEvent
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product

class RatingComposableLambda(
    private val dummy: Int,
    private val viewModel: NewOrderDetailsViewModel,
    private val product: Product,
    private val OrderItem: SelectedOrderItem
) {
    @Composable operator fun invoke() {
        // Values 0, 1 and 2 select the first three cases; any other value, negatives included,
        // renders RatingChangedEvent. Because dummy is fixed at construction, an instance always
        // renders the same composable.
        when (dummy) {
            0x0 -> EditRatingFeedbackClicked(viewModel, product, OrderItem)
            0x1 -> ProductRatingExpandedContent(viewModel, product, OrderItem)
            0x2 -> ProductRatingView(viewModel, product, OrderItem)
            else -> RatingChangedEvent(viewModel, product, OrderItem)
        }
    }
}
