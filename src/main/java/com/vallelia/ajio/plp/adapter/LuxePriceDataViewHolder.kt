/*
 * Renders one price row of a product, with the position from LuxePriceDataAdapter choosing both
 * style and content: 0 is the current price, 1 the struck-through was-price and 2 the discount
 * label. Each bind first sets the view VISIBLE, since an earlier discount bind may have hidden it.
 */
package com.vallelia.ajio.plp.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility

class LuxePriceDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val priceTv: TextView = itemView.findViewById(R.id.luxe_plp_prd_row_price_view_tv)

    fun setPriceData(product: Product, index: Int) {
        priceTv.visibility = View.VISIBLE
        when (index) {
            0 -> {
                TextViewCompat.setTextAppearance(priceTv, R.style.muli_regular_12_accent_21)
                priceTv.text = PriceFormattingUtils.getPriceWithCurrency(product.price)
            }
            1 -> {
                TextViewCompat.setTextAppearance(priceTv, R.style.muli_regular_10_new_accent_30)
                // The raw was-price goes through Utility.getCorrectedNumber before Rs formatting,
                // while row 0 formats the price object with its currency directly.
                val text = PriceFormattingUtils.getRsFormattedString(
                    Utility.getCorrectedNumber(product.wasPriceData?.value)
                )
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                priceTv.text = spannableString
            }
            2 -> {
                TextViewCompat.setTextAppearance(priceTv, R.style.muli_bold_10_accent_21)
                val discountPercentage =
                    PriceFormattingUtils.getDiscountPercentage(product.price, product.wasPriceData)
                // A discountPercent from the product wins. Otherwise the computed value gets a
                // suffix, so 40 is shown as "40% OFF", and with neither value the row is hidden.
                if (!TextUtils.isEmpty(product.discountPercent)) {
                    priceTv.text = product.discountPercent
                    priceTv.visibility = View.VISIBLE
                } else if (!TextUtils.isEmpty(discountPercentage)) {
                    priceTv.text = "$discountPercentage% OFF"
                    priceTv.visibility = View.VISIBLE
                } else {
                    priceTv.visibility = View.GONE
                }
            }
        }
    }
}
