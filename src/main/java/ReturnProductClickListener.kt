import android.view.View
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.myaccount.order.adapter.OrderListReturnProductViewHolder
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine

/**
 * Forwards a click to the holder's listener with this line and position.
 */
class ReturnProductClickListener(
    private val holder: OrderListReturnProductViewHolder,
    private val orderItemLine: OrderItemLine,
    private val position: Int,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // The listener is read from the holder at click time, so one set after binding is
                // used. A null listener means the click is ignored.
                val listener: OnItemClickListener? = holder.itemClickListener
                listener?.OnItemClick(orderItemLine, position)
            }
            else -> {
                val listener: OnItemClickListener? = holder.itemClickListener
                listener?.OnItemClick(orderItemLine, position)
            }
        }
    }
}
