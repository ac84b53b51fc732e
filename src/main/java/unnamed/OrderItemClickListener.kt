/*
 * Click listener for an order product row that reports the order line and its position to the
 * holder's click listener, if one is set. Type 0 and every other type make the identical call.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.adapter.OrderListProductViewHolder
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine

class OrderItemClickListener(
    val holder: OrderListProductViewHolder,
    val orderItemLine: OrderItemLine,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                holder.clickListener?.OnItemClick(orderItemLine, position)
            }
            else -> {
                holder.clickListener?.OnItemClick(orderItemLine, position)
            }
        }
    }

}
