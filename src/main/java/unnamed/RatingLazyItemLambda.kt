/*
 * Composes the rating area for one order item in a lazy list. When ratings are enabled and visible
 * for the item, it shows either a prompt to rate or the existing rating, and it always ends with
 * an 8 dp spacer.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.composable.main.ProductRatingView
import com.vallelia.ajio.myaccount.order.compose.composable.main.RateThisProductView
import com.vallelia.ajio.myaccount.order.compose.composable.main.RatingChangedEvent
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import kotlin.jvm.internal.Ref

class RatingLazyItemLambda(
    val model: NewOrderDetailsViewModel,
    val orderItem: SelectedOrderItem,
    val ref: Ref.ObjectRef<Product>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        if (ConfigUtils.isRatingsReviewEnabledOrderDetailsPage() && model.isRatingsVisible(orderItem)) {
            // Only an exact 0F rating counts as unrated; any other value, including a fraction,
            // shows the rating view.
            val isRatingEmpty = model.getProductRating(orderItem)==0F
            if (isRatingEmpty) {
                RateThisProductView(model)
                RatingChangedEvent(model, ref.element, orderItem)
            } else {
                ProductRatingView(model, ref.element, orderItem)
            }
        }

        SpacerView(8.dp)
    }
}
