/*
 * Binds one spend-history entry to its row. The shown amount is the spent cash plus points,
 * formatted by PriceFormattingUtils behind a leading "- ". The date is converted from the
 * debitedDate epoch value. Taps on "view details" and on the order text go to two separate
 * listeners, which receive the order id.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.myaccount.ajiocash.listener.SpendHistoryListener
import com.vallelia.ajio.services.data.ajiocash.SpendHistory
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

class ACSpendHistoryVH(itemView: View, private val spendHistoryListener: SpendHistoryListener, private val orderClickListener : OrderClickListener) :
    RecyclerView.ViewHolder(itemView) {

    private val transactionDateView: TextView = itemView.findViewById(R.id.shTransactionDate)
    private val amountView: TextView = itemView.findViewById(R.id.shAmount)
    private val orderIdView: TextView = itemView.findViewById(R.id.shOrderID)
    private val viewDetailsView: TextView = itemView.findViewById(R.id.shViewDetails)

    /**
     * A null entry leaves every view as it was, so a recycled row keeps its previous content.
     */
    fun setData(orderSpendHistoryPoints: SpendHistory?) {
        orderSpendHistoryPoints?.let {

            // A missing cash or points value counts as zero. For example, cash 50 with null points
            // gives a total of 50, shown as "- " followed by the formatted 50.
            val cash = orderSpendHistoryPoints.spendCash ?: 0f
            val points = orderSpendHistoryPoints.spendPoints ?: 0f
            val totalPoints = cash + points
            val orderText = orderSpendHistoryPoints.description
            orderIdView.text = orderText
            val amountWithCurrency =
                String.format(
                    "- %s",
                    PriceFormattingUtils.getRsSymbolFormattedString2(totalPoints)
                )
            amountView.text = amountWithCurrency
            val transactionDate =
                UiUtils.getString(R.string.transaction_date, AjioDateUtil.getDateFromEpoch(orderSpendHistoryPoints.debitedDate))
            transactionDateView.text = transactionDate
            // The listener gets cash and points separately rather than the total, and a null
            // orderId is passed as an empty string.
            viewDetailsView.setOnClickListener { spendHistoryListener.onItemClick(cash, points, orderSpendHistoryPoints.orderId.orEmpty()) }
            viewDetailsView.contentDescription =
                UiUtils.getString(R.string.sp_view_details) + " for " + orderSpendHistoryPoints.description
            // When orderId is null or empty, any listener the order text already had is
            // removed.
            if (orderSpendHistoryPoints.orderId.isNullOrEmpty().not()) {
                orderIdView.setOnClickListener {
                    // The order id is read again when the tap happens, and the listener runs only
                    // if it is non-null at that moment.
                    orderSpendHistoryPoints?.orderId?.let {
                        orderClickListener.onOrderClick(it)
                    }
                }
            } else {
                orderIdView.setOnClickListener(null)
            }
        }
    }
}
