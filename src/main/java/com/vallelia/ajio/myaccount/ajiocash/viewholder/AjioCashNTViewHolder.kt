/*
 * Fills one recycled row from an ActivePoints record: the description, a signed amount with a
 * matching icon, a date when one exists, and an order link when the sub-description is set. A null
 * record returns at once, so the row keeps whatever it showed last.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.services.data.ajiocash.ActivePoints
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * Binds one non-transferable AJIO cash row (row_ac_nt): what it was, when, and the amount, with
 * "+" for credits and "-" for spends and expiries. A row that names an order opens it.
 */
class AjioCashNTViewHolder(
    itemView: View,
    val orderClickListener: OrderClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val header: TextView = itemView.findViewById(R.id.nt_header)
    private val orderId: TextView = itemView.findViewById(R.id.nt_order_id)
    private val dateInfo: TextView = itemView.findViewById(R.id.nt_date_info)
    private val amountView: TextView = itemView.findViewById(R.id.nt_amnt)
    private val icon: ImageView = itemView.findViewById(R.id.nt_IV)

    fun setData(activePoint: ActivePoints?, position: Int) {
        val point = activePoint ?: return
        header.text = point.transactionDescription
        // Only the exact reasons SPEND and EXPIRY count as debits. Any other reason, including
        // null, shows "+" and the credit icon.
        val debit = point.transactionReason == "SPEND" || point.transactionReason == "EXPIRY"
        // A missing amount is formatted as zero rather than hiding the field.
        val amount = PriceFormattingUtils.getRsSymbolFormattedString2(point.amount ?: 0f)
        amountView.text = if (debit) "- $amount" else "+ $amount"
        icon.setImageResource(if (debit) R.drawable.ic_ac_bag_debit else R.drawable.ic_ac_bag)

        // transactionDate wins and activationDate is the fallback. The date line is hidden only
        // when both are null.
        val date = point.transactionDate ?: point.activationDate
        if (date == null) {
            dateInfo.visibility = View.GONE
        } else {
            dateInfo.visibility = View.VISIBLE
            dateInfo.text = AjioDateUtil.getDateFromEpoch(date)
        }

        val order = point.transactionSubDescription
        if (order.isNullOrEmpty()) {
            orderId.visibility = View.GONE
            // An empty listener replaces the old one, so a recycled row cannot open the order it
            // showed before.
            orderId.setOnClickListener { }
        } else {
            val body = UiUtils.getString(R.string.order_number, order)
            orderId.visibility = View.VISIBLE
            orderId.text = body
            // The adapter position is appended so screen readers can tell identical rows apart.
            orderId.contentDescription = "$body index $position"
            orderId.setOnClickListener { orderClickListener.onOrderClick(order) }
        }
    }
}
