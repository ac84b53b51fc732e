/*
 * Binds the header row of the order list, which holds a text with the chosen order date range and
 * a control for changing it. The layout has two alternative change controls. A flag read once at
 * construction from UiUtils.getNewOrderDetailConfig decides which control setData shows, hides and
 * wires to the click listener.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.services.data.Order.orderhistory.DateRangeItem
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone

class OrderDateRangeViewHolder(
    val itemView: View,
    val changeDateClickListener: OnItemClickListener<DateRangeItem>?
) : RecyclerView.ViewHolder(itemView) {

    private val newOrderDetailEnabled: Boolean = UiUtils.getNewOrderDetailConfig()
    private val orderDateRangeText: TextView = itemView.findViewById(R.id.lodcTvOrderDateRange)
    private val changeDateLayout: RelativeLayout = itemView.findViewById(R.id.lodcCvChangeOrderDateRange)
    private val changeDateText: TextView = itemView.findViewById(R.id.lodcTvChangeOrderDateRange)

    companion object {
        // OrderListRecyclerAdapter returns this type for position 0 and uses it to create and bind
        // this holder.
        const val dateRangeViewType = 0
    }

    fun setData(currentOrderDateRange: String?, isDateRangeEnabled: Boolean) {

        when {
            isDateRangeEnabled -> {
                if (currentOrderDateRange != null) {
                    orderDateRangeText.text = currentOrderDateRange

                    if (newOrderDetailEnabled) {
                        changeDateLayout.visibility = View.VISIBLE
                        changeDateLayout.setOnClickListener {
                            // The listener gets no item, only the holder's current adapter
                            // position, which is 0 when this holder is the list header.
                            changeDateClickListener?.OnItemClick(null, bindingAdapterPosition)
                        }
                    } else {
                        changeDateText.visibility = View.VISIBLE
                        changeDateText.setOnClickListener {
                            changeDateClickListener?.OnItemClick(null, bindingAdapterPosition)
                        }
                    }
                } else {
                    // When date ranges are enabled but there is no current range, the change
                    // control is removed from the layout and the text keeps its previous value.
                    if (newOrderDetailEnabled)
                        changeDateLayout.gone()
                    else
                        changeDateText.gone()
                }
            }
            else -> {
                // When date ranges are disabled, the fixed last_six_month string is shown. The
                // control is made INVISIBLE, so it still takes up its space, unlike gone().
                orderDateRangeText.text = UiUtils.getString(R.string.last_six_month)

                if (newOrderDetailEnabled)
                    changeDateLayout.visibility = View.INVISIBLE
                else
                    changeDateText.visibility = View.INVISIBLE
            }
        }
    }


}
