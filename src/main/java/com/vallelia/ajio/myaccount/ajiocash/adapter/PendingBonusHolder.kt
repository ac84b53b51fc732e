/*
 * Fills one pending-bonus row from an OrderPendingPoints: description, signed amount, an image,
 * and one or two date lines chosen by the order item's status. Each setData resets the date text
 * and hides the second line and separator, then the status switch fills in the line for the
 * matching status. Only DELIVERED shows the separator and second line, pairing the delivery date
 * with the activation date.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Order.OrderPendingPoints
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.DateUtils

class PendingBonusHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val itemImage: ImageView = itemView.findViewById(R.id.item_image)
    private val info: AjioTextView = itemView.findViewById(R.id.info)
    private val dateInfo1: AjioTextView = itemView.findViewById(R.id.date_info_1)
    private val dateInfo_2: AjioTextView = itemView.findViewById(R.id.date_info_2)
    private val points: AjioTextView = itemView.findViewById(R.id.points)
    /**
     * The separator is a text view whose visibility follows the second date line in every branch.
     */
    private val separator: AjioTextView = itemView.findViewById(R.id.separator)

    fun setData(orderPendingPoints: OrderPendingPoints) {
        val status: String?
        info.text = orderPendingPoints.transactionDescription
        // Only a positive amount gets a "+ " prefix. For example 50 shows "+ " before the
        // formatted 50, while 0 or a negative amount shows the helper's output unchanged.
        if (orderPendingPoints.amount > 0) {
            points.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(orderPendingPoints.amount))
        } else {
            points.text = String.format("%s", PriceFormattingUtils.getRsSymbolFormattedString2(orderPendingPoints.amount))
        }
        // The image is requested again on every bind, so a recycled row is given the current
        // item's URL.
        AjioImageLoader.getInstance().loadAjioCashImage(orderPendingPoints.imageUrl, itemImage)
        // Status matching is exact and case-sensitive. A null or unlisted status shows no date
        // lines, so a recycled row does not keep what it showed before.
        status = orderPendingPoints.orderItemStatus
        dateInfo1.text = ""
        separator.visibility = View.GONE
        dateInfo_2.visibility = View.GONE
        if (status != null) {
            when (status) {
                "USER_CANCELLED", "BUSINESS_CANCELLED" -> {
                    // The label and the date are joined with no character between them, so any
                    // spacing has to come from the string resource or the formatted date.
                    dateInfo1.text = String.format("%s%s",
                            UiUtils.getString(R.string.cancelled),
                            DateUtils.formatDate(orderPendingPoints.cancelledDate))
                    separator.visibility = View.GONE
                    dateInfo_2.visibility = View.GONE
                }
                "EXCHANGED" -> {
                    dateInfo1.text = String.format("%s%s",
                            UiUtils.getString(R.string.exchanged),
                            DateUtils.formatDate(orderPendingPoints.cancelledDate))
                    separator.visibility = View.GONE
                    dateInfo_2.visibility = View.GONE
                }
                "RETURNED" -> {
                    dateInfo1.text = String.format("%s%s",
                            UiUtils.getString(R.string.returned),
                            DateUtils.formatDate(orderPendingPoints.cancelledDate))
                    separator.visibility = View.GONE
                    dateInfo_2.visibility = View.GONE
                }
                "PLACED" -> {
                    dateInfo1.text = String.format("%s%s",
                            UiUtils.getString(R.string.ordered),
                            DateUtils.formatDate(orderPendingPoints.orderedDate))
                    separator.visibility = View.GONE
                    dateInfo_2.visibility = View.GONE
                }
                "DELIVERED" -> {
                    separator.visibility = View.VISIBLE
                    dateInfo_2.visibility = View.VISIBLE
                    dateInfo1.text = String.format("%s%s",
                            UiUtils.getString(R.string.delivered),
                            DateUtils.formatDate(orderPendingPoints.deliveredDate))
                    dateInfo_2.text = String.format("%s%s",
                            UiUtils.getString(R.string.activates),
                            DateUtils.formatDate(orderPendingPoints.activateOn))
                }
            }
        }
    }
}
