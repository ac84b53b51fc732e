package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.myaccount.order.adapter.OrderDateRangeViewHolder
import com.vallelia.ajio.services.data.Order.orderhistory.DateRangeItem

// Reports an empty date range at the holder's position to the holder's listener;
// both variants behave the same.
class DateRangeClickListener(private val orderHolder: OrderDateRangeViewHolder, private val variant: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener: OnItemClickListener<DateRangeItem>? = orderHolder.changeDateClickListener
        // The empty DateRangeItem carries no dates, only the position. If no listener is set, the
        // click does nothing.
        listener?.OnItemClick(DateRangeItem("", ""), orderHolder.adapterPosition)
    }
}
