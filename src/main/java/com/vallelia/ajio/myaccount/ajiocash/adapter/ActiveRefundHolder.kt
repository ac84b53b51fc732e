/*
 * Fills a refund row with its description, the amount prefixed "+ ", and a date line whose colour
 * and content depend on whether the refund has expired.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Order.RefundHistoryItem
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import unnamed.DateUtils

class ActiveRefundHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val description = itemView.findViewById<AjioTextView>(R.id.description)
    private val points = itemView.findViewById<AjioTextView>(R.id.points)
    private val date = itemView.findViewById<AjioTextView>(R.id.date)


    fun setData(refundHistoryItem: RefundHistoryItem) {
        description.text = refundHistoryItem.transactionDescription
        points.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(refundHistoryItem.amount))
        // Expired refunds show only the expiry date, in red. Active ones show "activated <date> |
        // expires <date>" in grey on a single line.
        if (refundHistoryItem.isExpired) {
            date.setTextColor(Color.parseColor("#ce3e3e"))
            date.text = String.format("%s%s", UiUtils.getString(R.string.expired_on), DateUtils.formatDate(refundHistoryItem.expiryDate))
        } else {
            date.setTextColor(UiUtils.getColor(R.color.color_666666))
            date.text = String.format("%s%s | %s%s", UiUtils.getString(R.string.activated), DateUtils.formatDate(refundHistoryItem.activationDate), UiUtils.getString(R.string.expires), DateUtils.formatDate(refundHistoryItem.expiryDate))
        }
    }
}
