/*
 * Shows one points transaction row and is shared by all three adapters, each of which inflates its
 * own row layout, so every such layout must contain the four ids looked up here. setData writes
 * the order ID, the signed points, their colour and the label, and then the reformatted date. Any
 * exception in that sequence is logged and leaves the date empty.
 */
package com.vallelia.ajio.myaccount.jioprime.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints
import com.vallelia.ajio.utility.UiUtils
import unnamed.changeDateFormat
import unnamed.AppLogger
import unnamed.equalsIgnoreCase

class PendingProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Views are looked up once per holder and reused each time RecyclerView rebinds it.
     */
    val orderDate = view.findViewById<AjioTextView>(R.id.order_date_value)
    val pointsDebitCreditText = view.findViewById<AjioTextView>(R.id.points_debit_credit_text)
    val orderID = view.findViewById<AjioTextView>(R.id.order_id)
    val points = view.findViewById<AjioTextView>(R.id.points)


    fun setData(userPendingDetails: JioPendingPoints.UserPendingDetails) {
        try {
            orderID.text = "Order ID #" + userPendingDetails.orderId
            // Only a transactionType that matches CREDIT, ignoring case, gets a plus sign. Any
            // other value is shown as a debit, with a minus sign, the second colour and the
            // Debited label.
            points.text = "${if (userPendingDetails.transactionType.equalsIgnoreCase("CREDIT", true)) "+" else "-"}${userPendingDetails.points.toString()}"
            points.setTextColor(if (userPendingDetails.transactionType.equalsIgnoreCase("CREDIT", true)) UiUtils.getColor(R.color.color_b09975) else UiUtils.getColor(R.color.color_333333))
            pointsDebitCreditText.text = if (userPendingDetails.transactionType.equalsIgnoreCase("CREDIT", true)) {
                "Credited points towards"
            } else {
                "Debited points towards"
            }
            // The date is set last, so if it fails the other fields are already filled. The stored
            // string is read as yyyy-MM-dd and rewritten as day and short month.
            orderDate.text = changeDateFormat(userPendingDetails.updatedDate, "yyyy-MM-dd", "dd MMM")
        } catch (e: Exception) {
            // A date that does not parse clears the date field.
            orderDate.text = ""
            AppLogger.e(e)
        }
    }
}
