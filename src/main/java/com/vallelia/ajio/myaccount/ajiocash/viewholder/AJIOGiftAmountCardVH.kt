/*
 * Shows the gift card redemption text with the amount rounded to a whole number. roundToInt rounds
 * halves up, so 99.5 shows as 100 and 99.4 as 99.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

import kotlin.math.roundToInt

class AJIOGiftAmountCardVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Nullable, so setData sets no text when the layout lacks this id.
     */
    val tvGiftAmount: TextView? = itemView.findViewById(R.id.tv_gift_amount)

    fun setData(giftAmount: Double) {
        val giftCardAmountText = String.format(UiUtils.getString(R.string.ajio_gift_card_redemption_text),
                PriceFormattingUtils.getRsSymbolFormattedString2(giftAmount.roundToInt().toFloat()))
        tvGiftAmount?.text = giftCardAmountText
    }

}
