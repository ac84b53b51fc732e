/*
 * Binds one AJIO cash balance row, styling it by the transactionReason string. setData first
 * resets the properties that only some branches change (description text, full opacity, end
 * ellipsis), then setValuesForType runs one of four branches: ACTIVATION and REFUND are credits
 * shown with "+" on white, and EXPIRY and SPEND are debits shown with "-" on a tinted background.
 * Only REFUND rows take a click, which reports the bound position to the
 * ActiveBalanceListClickListener. The other branches clear the listener, because a recycled holder
 * would otherwise keep the one from its previous row.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Order.OrderActivePoints
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.DateUtils

/**
 * Looks up every child view once when the holder is built. The click listener comes from the
 * adapter and is shared by all holders.
 */
class ActiveBalanceHolder(itemView: View, private val activeBalanceListClickListener: ActiveBalanceListClickListener) : RecyclerView.ViewHolder(itemView) {

    private val itemImage = itemView.findViewById<ImageView>(R.id.item_image)
    private val info = itemView.findViewById<AjioTextView>(R.id.info)
    private val dateInfo1 = itemView.findViewById<AjioTextView>(R.id.date_info_1)
    private val dateInfo2 = itemView.findViewById<AjioTextView>(R.id.date_info_2)
    private val points = itemView.findViewById<AjioTextView>(R.id.points)
    private val parent = itemView.findViewById<RelativeLayout>(R.id.parent)
    private val separator = itemView.findViewById<AjioTextView>(R.id.separator)
    private val forward = itemView.findViewById<ImageView>(R.id.forward)
    private val indicator = itemView.findViewById<View>(R.id.indicator)

    /**
     * Each branch sets the visibility, colours, fonts and background it relies on, because a
     * recycled holder keeps whatever an earlier row left. A reason outside the four strings
     * matches no branch, so those views stay as they were before this bind.
     */
    private fun setValuesForType(orderActivePoints: OrderActivePoints, position: Int) {
        when (orderActivePoints.transactionReason) {
            "ACTIVATION" -> {
                points.setTextColor(UiUtils.getColor(R.color.color_333333))
                points.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(orderActivePoints.amount))
                forward.visibility = View.INVISIBLE
                parent.setOnClickListener(null)
                parent.setBackgroundColor(UiUtils.getColor(R.color.white))
                // Credit rows use font type 5 for the description and 8 for the dates. The debit
                // branches swap these.
                UiUtils.setFontType(info, 5)
                UiUtils.setFontType(dateInfo1, 8)
                UiUtils.setFontType(dateInfo2, 8)
                // An expired credit shows only the "expired on" line and dims the amount to 0.4
                // alpha. setData puts the alpha back to 1.0 on the next bind.
                if (orderActivePoints.isExpired) {
                    points.alpha = 0.4f
                    dateInfo1.visibility = View.VISIBLE
                    dateInfo2.visibility = View.GONE
                    separator.visibility = View.GONE
                    dateInfo1.setTextColor(Color.parseColor("#c93636"))
                    dateInfo1.text = String.format("%s%s", UiUtils.getString(R.string.expired_on), DateUtils.formatDate(orderActivePoints.expiryDate))

                } else {
                    // An unexpired credit shows two date lines joined by the separator: activation
                    // date, then expiry date.
                    dateInfo1.visibility = View.VISIBLE
                    dateInfo2.visibility = View.VISIBLE
                    separator.visibility = View.VISIBLE
                    dateInfo1.setTextColor(Color.parseColor("#666666"))
                    dateInfo2.setTextColor(Color.parseColor("#666666"))
                    dateInfo1.text = String.format("%s%s", UiUtils.getString(R.string.activated), DateUtils.formatDate(orderActivePoints.activationDate))
                    dateInfo2.text = String.format("%s%s", UiUtils.getString(R.string.expires), DateUtils.formatDate(orderActivePoints.expiryDate))
                }
                // Credit rows load the full image, while debit rows use loadAjioCashIcons with the
                // fixed acash_icon width and height.
                AjioImageLoader.getInstance().loadAjioCashImage(orderActivePoints.imageUrl, itemImage)
            }
            "EXPIRY" -> {
                // EXPIRY rows are debits in red. They show only the expiry date and have no
                // forward arrow or click.
                points.setTextColor(Color.parseColor("#ce3e3e"))
                points.text = String.format("- %s", PriceFormattingUtils.getRsSymbolFormattedString2(orderActivePoints.amount))
                dateInfo1.visibility = View.VISIBLE
                dateInfo2.visibility = View.GONE
                separator.visibility = View.GONE
                dateInfo1.setTextColor(Color.parseColor("#c93636"))
                forward.visibility = View.INVISIBLE
                parent.setOnClickListener(null)
                parent.setBackgroundColor(Color.parseColor("#fff8ed"))
                UiUtils.setFontType(info, 8)
                UiUtils.setFontType(dateInfo1, 5)
                UiUtils.setFontType(dateInfo2, 5)
                dateInfo1.text = String.format("%s%s", UiUtils.getString(R.string.expired_on), DateUtils.formatDate(orderActivePoints.expiryDate))
                AjioImageLoader.getInstance().loadAjioCashIcons(orderActivePoints.imageUrl, itemImage, UiUtils.getDimensionPixelSize(R.dimen.acash_icon_width), UiUtils.getDimensionPixelSize(R.dimen.acash_icon_height))
            }
            "REFUND" -> {
                points.setTextColor(UiUtils.getColor(R.color.color_333333))
                points.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(orderActivePoints.amount))
                forward.visibility = View.VISIBLE
                parent.setBackgroundColor(UiUtils.getColor(R.color.white))
                UiUtils.setFontType(info, 5)
                UiUtils.setFontType(dateInfo1, 8)
                UiUtils.setFontType(dateInfo2, 8)
                if (orderActivePoints.isExpired) {
                    points.alpha = 0.4f
                    dateInfo1.visibility = View.VISIBLE
                    dateInfo2.visibility = View.GONE
                    separator.visibility = View.GONE
                    dateInfo1.setTextColor(Color.parseColor("#c93636"))
                    dateInfo1.text = String.format("%s%s", UiUtils.getString(R.string.expired_on), DateUtils.formatDate(orderActivePoints.expiryDate))

                } else {
                    dateInfo1.visibility = View.VISIBLE
                    dateInfo2.visibility = View.VISIBLE
                    separator.visibility = View.VISIBLE
                    dateInfo1.setTextColor(Color.parseColor("#666666"))
                    dateInfo2.setTextColor(Color.parseColor("#666666"))
                    dateInfo1.text = String.format("%s%s", UiUtils.getString(R.string.refunded), DateUtils.formatDate(orderActivePoints.activationDate))
                    dateInfo2.text = String.format("%s%s", UiUtils.getString(R.string.starts_expiring), DateUtils.formatDate(orderActivePoints.expiryDate))
                }
                AjioImageLoader.getInstance().loadAjioCashImage(orderActivePoints.imageUrl, itemImage)
                // The listener captures the position from this bind, so it reports the adapter
                // index the row had when it was last bound.
                parent.setOnClickListener {
                    activeBalanceListClickListener.handleClick(position)
                }
            }
            "SPEND" -> {
                points.setTextColor(UiUtils.getColor(R.color.color_333333))
                points.text = String.format("- %s", PriceFormattingUtils.getRsSymbolFormattedString2(orderActivePoints.amount))
                dateInfo1.visibility = View.VISIBLE
                dateInfo2.visibility = View.GONE
                separator.visibility = View.GONE
                dateInfo1.setTextColor(Color.parseColor("#666666"))
                forward.visibility = View.INVISIBLE
                parent.setOnClickListener(null)
                parent.setBackgroundColor(Color.parseColor("#fff8ed"))
                UiUtils.setFontType(info, 8)
                UiUtils.setFontType(dateInfo1, 5)
                UiUtils.setFontType(dateInfo2, 5)
                dateInfo1.text = String.format("%s%s", UiUtils.getString(R.string.debited), DateUtils.formatDate(orderActivePoints.transactionDate))
                // Only SPEND truncates the description in the middle. setData sets END before
                // every bind, so other rows never inherit this.
                info.ellipsize = TextUtils.TruncateAt.MIDDLE
                AjioImageLoader.getInstance().loadAjioCashIcons(orderActivePoints.imageUrl, itemImage, UiUtils.getDimensionPixelSize(R.dimen.acash_icon_width), UiUtils.getDimensionPixelSize(R.dimen.acash_icon_height))
            }
        }
    }

    /**
     * Called by the adapter for each bind. The resets must run before setValuesForType so that the
     * branch can override them.
     */
    fun setData(orderActivePoints: OrderActivePoints, position: Int) {
        info.text = orderActivePoints.transactionDescription
        // Needed because the expired branches lower the alpha to 0.4, and a recycled holder would
        // keep that value.
        points.alpha = 1.0f
        info.ellipsize = TextUtils.TruncateAt.END
        setValuesForType(orderActivePoints, position)
    }

}
