/*
 * Binds one pending reward record to a list row: description, an optional sub-description, a
 * signed amount, an image, and dates and colours that depend on the status. setData sets the text
 * fields first. It then clears the date lines before the status switch, so a recycled row never
 * keeps dates from an earlier record. Each known order status picks an amount colour and a
 * label-plus-date line, and only delivered rows show a second activation-date line.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.ajiocash.PendingPoints
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class PendingPointsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

  val icon: ImageView = itemView.findViewById(R.id.row_pp_IV)
  val header: TextView = itemView.findViewById(R.id.row_pp_header)
  val desc: TextView = itemView.findViewById(R.id.row_pp_desc)
  val dateInfo: TextView = itemView.findViewById(R.id.row_pp_date_info)
  val amountView: TextView = itemView.findViewById(R.id.row_pp_amnt)
  val dateInfo2: TextView = itemView.findViewById(R.id.row_pp_date_info_2)

  /**
   * A null record leaves the row untouched. Unlike the transaction row, the status match here is
   * case-sensitive.
   */
  fun setData(pendingPoints: PendingPoints?) {
    pendingPoints?.run {
      header.text = transactionDescription
      // The sub-description line collapses when it is null or empty.
      if (pendingPoints.transactionSubDescription.isNullOrEmpty()) {
        desc.visibility = View.GONE
      } else {
        desc.text = pendingPoints.transactionSubDescription
        desc.visibility = View.VISIBLE
      }

      // Only a strictly positive amount gets a plus sign. Zero or null shows without a sign, and
      // null is formatted as zero.
      if (amount != null && amount!! > 0) {
        amountView.text = "+ %s".format(PriceFormattingUtils.getRsSymbolFormattedString2(pendingPoints.amount ?: 0F))
      } else {
        amountView.text = "%s".format(PriceFormattingUtils.getRsSymbolFormattedString2(pendingPoints.amount ?: 0F))
      }
      AjioImageLoader.getInstance().loadAjioCashImage(pendingPoints.imageUrl, icon)
      // An unlisted status shows no date lines and leaves the amount colour as the recycled view
      // last had it.
      dateInfo.text = ""
      dateInfo2.visibility = View.GONE
      // Cancelled, exchanged and returned rows all read cancelledDate. Cancelled and returned rows
      // share one amount colour, and placed, delivered and exchanged rows share another. Each
      // label is joined to its date with no separator.
      when (pendingPoints.orderItemStatus) {
        "USER_CANCELLED", "BUSINESS_CANCELLED" -> {
          amountView.setTextColor(UiUtils.getColor(R.color.accent_color_12))
          dateInfo.text = "%s%s".format(
              UiUtils.getString(R.string.cancelled),
              AjioDateUtil.getDateFromEpoch(cancelledDate)
          )
          dateInfo2.visibility = View.GONE
        }
        "PLACED" -> {
          amountView.setTextColor(UiUtils.getColor(R.color.accent_color_10))
          dateInfo.text = "%s%s".format(
              UiUtils.getString(R.string.ordered),
              AjioDateUtil.getDateFromEpoch(orderedDate)
          )
          dateInfo2.visibility = View.GONE
        }
        "DELIVERED" -> {
          amountView.setTextColor(UiUtils.getColor(R.color.accent_color_10))
          // The trailing bar separates the delivery date from the activation date. That date goes
          // in dateInfo2, which becomes visible with its own colour.
          dateInfo.text = "%s%s  |  ".format(
              UiUtils.getString(R.string.delivered),
              AjioDateUtil.getDateFromEpoch(deliveredDate)
          )
          dateInfo2.visibility = View.VISIBLE
          dateInfo2.setTextColor(UiUtils.getColor(R.color.accent_color_2))
          dateInfo2.text = "%s%s".format(
              UiUtils.getString(R.string.activates),
              AjioDateUtil.getDateFromEpoch(activateOn)
          )
        }
        "EXCHANGED" -> {
          amountView.setTextColor(UiUtils.getColor(R.color.accent_color_10))
          dateInfo.text = "%s%s".format(
              UiUtils.getString(R.string.exchanged),
              AjioDateUtil.getDateFromEpoch(cancelledDate)
          )
          dateInfo2.visibility = View.GONE
        }
        "RETURNED" -> {
          amountView.setTextColor(UiUtils.getColor(R.color.accent_color_12))
          dateInfo.text = "%s%s".format(
              UiUtils.getString(R.string.returned),
              AjioDateUtil.getDateFromEpoch(cancelledDate)
          )
          dateInfo2.visibility = View.GONE
        }
      }
    }
  }

}
