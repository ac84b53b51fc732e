package unnamed

import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.myaccount.order.adapter.OrderListProductViewHolder
import com.vallelia.ajio.myaccount.order.adapter.OrderListReturnProductViewHolder
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine

/**
 * The "rate this product" bar of an order row: a rating the user gives is handed, with the row's
 * line and position, to the row's ratings listener.
 */
internal class ProductRatingChangeListener(
    private val holder: RecyclerView.ViewHolder,
    private val orderItemLine: OrderItemLine,
    private val position: Int,
    private val type: Int = 0
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (!fromUser) return
        when (holder) {
            is OrderListProductViewHolder -> holder.ratingsClickListener?.onRatingsClicked(orderItemLine, rating, position)
            is OrderListReturnProductViewHolder -> holder.ratingsClickListener?.onRatingsClicked(orderItemLine, rating, position)
        }
    }
}
