/*
 * Handles order-item events, chosen by kind. Kind 0 expects a Number, then marks exchange as
 * clicked and opens the return link for the item. Other kinds expect a ScaleRatingBar and fill it
 * with the item's stored product rating.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.willy.ratingbar.ScaleRatingBar

class OrderItemRatingAction(
    private val viewModel: NewOrderDetailsViewModel,
    private val item: SelectedOrderItem,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Every kind takes the rating from the view model in the same way.
     */
    fun setRating(scaleRatingBar: ScaleRatingBar) {
        when (kind) {
            1 -> scaleRatingBar.rating = viewModel.getProductRating(item)
            else -> scaleRatingBar.rating = viewModel.getProductRating(item)
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (value as Number).toInt()
                viewModel.setViewExchangeProductClicked(true)
                viewModel.viewReturnLinkClicked(true, item)
            }
            1 -> setRating(value as ScaleRatingBar)
            else -> setRating(value as ScaleRatingBar)
        }
    }
}
