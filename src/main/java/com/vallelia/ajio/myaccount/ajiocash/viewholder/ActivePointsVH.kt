/*
 * A RecyclerView view holder that shows one cash-points transaction row. The constructor looks up
 * the row's child views once. setData then fills them according to the item's transactionReason
 * string: it picks a plus or minus sign for the amount, picks which dates show, and decides
 * whether a faded overlay covers the row. A null item, or a reason other than the four matched
 * strings, leaves the views not set in setData with whatever a previous binding put there.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.ajiocash.ActivePoints
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * The views are found once per holder and reused each time the adapter rebinds the holder to a
 * different item.
 */
class ActivePointsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val icon: ImageView = itemView.findViewById(R.id.row_ap_IV)
    val header: TextView = itemView.findViewById(R.id.row_ap_header)
    val description: TextView = itemView.findViewById(R.id.row_ap_desc)
    val dateInfo: TextView = itemView.findViewById(R.id.row_ap_date_info)
    val amount: TextView = itemView.findViewById(R.id.row_ap_amnt)
    val dateInfo2: TextView = itemView.findViewById(R.id.row_ap_date_info_2)
    /**
     * An overlay that greys out expired entries. It is only made visible when the talkback check
     * returns false.
     */
    val fadedLayer: View = itemView.findViewById(R.id.row_ap_faded_layer)


    /**
     * Each visibility and text that a branch cares about is set explicitly in both directions,
     * because a recycled holder still carries the state of its last item.
     */
    fun setData(acActivePoint: ActivePoints?) {
        if(acActivePoint !=null) {
            header.text = acActivePoint.transactionDescription

            val isDescNotAvailable = acActivePoint.transactionSubDescription.isNullOrEmpty() // true if description is null or an empty string

            if (!isDescNotAvailable) {
                description.text = acActivePoint.transactionSubDescription
                description.visibility = View.VISIBLE
            }else{
                description.visibility = View.GONE
            }
            // The reason is matched by exact string. REFUND and ACTIVATION credit the amount,
            // while SPEND and EXPIRY debit it.
            when (acActivePoint.transactionReason) {
                "REFUND" -> {
                    // A null amount is formatted as zero, so the row still shows "+ " followed by
                    // the formatted zero.
                    amount.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(acActivePoint.amount ?: 0f))
                    if (acActivePoint.isExpired == true) {
                        if (!AppUtils.instance.checkIfTalkbackServiceEnabled()) {
                            fadedLayer.visibility = View.VISIBLE
                        }
                        dateInfo.visibility = View.VISIBLE
                        dateInfo2.visibility = View.GONE
                        // The label and the date are joined with no separator, so any spacing has
                        // to come from the string resource itself.
                        dateInfo.text = String.format("%s%s", UiUtils.getString(R.string.expired_on), AjioDateUtil.getDateFromEpoch(acActivePoint.expiryDate))
                    } else {
                        fadedLayer.visibility = View.GONE
                        dateInfo.visibility = View.VISIBLE
                        dateInfo2.visibility = View.VISIBLE
                        dateInfo.text = String.format("%s%s", UiUtils.getString(R.string.refunded), AjioDateUtil.getDateFromEpoch(acActivePoint.activationDate))
                        // Both dates appear on one line. For example, a live refund shows the
                        // refunded label plus the activation date in dateInfo, then "  |  " plus
                        // the starts-expiring label plus the expiry date in dateInfo2.
                        dateInfo2.text = String.format("  |  %s%s", UiUtils.getString(R.string.starts_expiring), AjioDateUtil.getDateFromEpoch(acActivePoint.expiryDate))
                    }
                    AjioImageLoader.instance.loadAjioCashImage(acActivePoint.imageUrl, icon)
                }
                "ACTIVATION" -> {
                    amount.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(acActivePoint.amount ?: 0f))
                    if (acActivePoint.isExpired == true) {
                        if (!AppUtils.instance.checkIfTalkbackServiceEnabled()) {
                            fadedLayer.visibility = View.VISIBLE
                        }
                        dateInfo.visibility = View.VISIBLE
                        dateInfo2.visibility = View.GONE
                        dateInfo.text = String.format("%s%s", UiUtils.getString(R.string.expired_on), AjioDateUtil.getDateFromEpoch(acActivePoint.expiryDate))
                    } else {
                        fadedLayer.visibility = View.GONE
                        dateInfo.visibility = View.VISIBLE
                        dateInfo2.visibility = View.VISIBLE
                        // This is the same layout as a live refund, but with the activated and
                        // expires labels in place of refunded and starts-expiring.
                        dateInfo.text = String.format("%s%s", UiUtils.getString(R.string.activated), AjioDateUtil.getDateFromEpoch(acActivePoint.activationDate))
                        dateInfo2.text = String.format("  |  %s%s", UiUtils.getString(R.string.expires), AjioDateUtil.getDateFromEpoch(acActivePoint.expiryDate))
                    }
                    AjioImageLoader.instance.loadAjioCashImage(acActivePoint.imageUrl, icon)
                }
                "SPEND" -> {
                    // A spend is never faded, so the overlay is hidden explicitly in case a
                    // recycled expired row left it visible.
                    fadedLayer.visibility = View.GONE
                    amount.text = String.format("- %s", PriceFormattingUtils.getRsSymbolFormattedString2(acActivePoint.amount ?: 0f))
                    dateInfo.visibility = View.VISIBLE
                    dateInfo2.visibility = View.GONE
                    // Debits are dated by transactionDate, whereas credits use activationDate and
                    // expiryDate.
                    dateInfo.text = String.format("%s%s", UiUtils.getString(R.string.debited), AjioDateUtil.getDateFromEpoch(acActivePoint.transactionDate))
                    AjioImageLoader.instance.loadAjioCashImage(acActivePoint.imageUrl, icon)
                }
                "EXPIRY" -> {
                    // An expiry row is always treated as expired, so there is no isExpired check
                    // here. The overlay follows the same talkback condition as the expired credit
                    // rows.
                    if (!AppUtils.instance.checkIfTalkbackServiceEnabled()) {
                        fadedLayer.visibility = View.VISIBLE
                    }
                    amount.text = String.format("- %s", PriceFormattingUtils.getRsSymbolFormattedString2(acActivePoint.amount ?: 0f))
                    dateInfo.visibility = View.VISIBLE
                    dateInfo2.visibility = View.GONE
                    dateInfo.text = String.format("%s%s", UiUtils.getString(R.string.expired_on), AjioDateUtil.getDateFromEpoch(acActivePoint.expiryDate))
                    AjioImageLoader.instance.loadAjioCashImage(acActivePoint.imageUrl, icon)
                }
            }
        }
    }
}
