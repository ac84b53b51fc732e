/*
 * Binds one spend-history row: the description in the order-id view, the total debited amount, a
 * debited-date line, and a click handler that reports the row position to a SpendHistoryInterface.
 * The constructor is internal, so only code in the same module can create the holder.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryPoints
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import unnamed.DateUtils

class SpendHistoryHolder internal constructor(itemView: View, private val spendHistoryInterface: SpendHistoryInterface) : RecyclerView.ViewHolder(itemView) {
    private val dateInfo: TextView = itemView.findViewById(R.id.date_info)
    private val points: TextView = itemView.findViewById(R.id.points)
    private val orderId: TextView = itemView.findViewById(R.id.order_id)
    private val parent: RelativeLayout = itemView.findViewById(R.id.parent)

    fun setData(orderSpendHistoryPoints: OrderSpendHistoryPoints, position: Int) {
        orderSpendHistoryPoints.let {
            orderId.text = it.description
            // The debit shown is cash plus points. For example 100 cash and 50 points display as
            // "- " before the formatted 150.
            points.text = String.format("- %s", PriceFormattingUtils.getRsSymbolFormattedString2(it.spendCash + it.spendPoints))
            dateInfo.text = String.format("%s%s",
                    UiUtils.getString(R.string.debited),
                    DateUtils.formatDate(it.debitedDate))
        }
        // The listener is replaced on every bind, so a click reports the position the row was last
        // bound with.
        parent.setOnClickListener { spendHistoryInterface.handleItemClick(position) }
    }
}
