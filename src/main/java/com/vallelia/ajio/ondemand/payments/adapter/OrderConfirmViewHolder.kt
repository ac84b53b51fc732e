/*
 * Fills one order-confirmation row with a cart entry's product, price, size, quantity and expected
 * delivery. The constructor caches the views and keeps two typefaces used to build styled text.
 * setData picks the image and name, then calls setPriceInfo and setSizeValue. After that it sets
 * the quantity, the exclusive label and the delivery line. setPriceInfo totals the prices for the
 * entry's quantity and, when there is a discount, shows the final price, the struck-through
 * was-price and the percentage off in one styled string. If product is null, setData changes
 * nothing.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import kotlin.math.roundToInt

class OrderConfirmViewHolder(rowView: View, val mSspSemiBold: Typeface, val mSspRegular: Typeface) {
    val productImv: ImageView
    val exclusiveLbl: TextView
    val nameTv: TextView
    val sizeTv: TextView
    val brandSizeTv: TextView
    val priceTv: TextView
    val quantityTv: TextView
    val estimateDeliveryTv: TextView
    /**
     * Fills str's placeholder with bold, sets the regular typeface over the whole text, then sets
     * the semibold typeface over the last bold.length characters. That tail matches the inserted
     * value only when the placeholder ends the format. For example, "Delivery by %s" with "Mon 5"
     * gives "Delivery by Mon 5", with the last five characters semibold.
     */
    private fun getExpectedDeliverySpannable(str: String, bold: String): SpannableStringBuilder {
        val formattedStr = String.format(str, bold)
        val ssb = SpannableStringBuilder(formattedStr)
        var cs = AjioCustomTypefaceSpan("", mSspRegular)
        ssb.setSpan(cs, 0, formattedStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        cs = AjioCustomTypefaceSpan("", mSspSemiBold)
        ssb.setSpan(cs, formattedStr.length - bold.length, formattedStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }

    /**
     * Despite the names, sellingPrice holds the was-price times quantity (the higher,
     * struck-through figure), and mrpPrice holds the base price times quantity.
     */
    private fun setPriceInfo(cartEntry: CartEntry) {
        val sellingPrice: Float
        val mrpPrice: Float
        // If the quantity, product, was-price data or base-price value is missing, both totals
        // become 0. The row then shows "0" and no discount.
        if (cartEntry.quantity != null && cartEntry.product != null && cartEntry.product.getWasPriceData() != null && !TextUtils.isEmpty(cartEntry.getBasePrice().getValue())) {
            sellingPrice = Utility.parseFloatValue(cartEntry.product.getWasPriceData()!!.getValue()) * cartEntry.quantity
            mrpPrice = Utility.parseFloatValue(cartEntry.getBasePrice().getValue()) * cartEntry.quantity
        } else {
            sellingPrice = 0f
            mrpPrice = 0f
        }
        // The final amount is the base total minus the voucher promo and the multi-item promo. An
        // empty promo string counts as 0.
        val sellingPrice2 = mrpPrice - (if (!TextUtils.isEmpty(cartEntry.getVoucherPromoAmt())) Utility.parseFloatValue(cartEntry.getVoucherPromoAmt()) else 0f) - if (!TextUtils.isEmpty(cartEntry.getMultiItemPromoAmt())) Utility.parseFloatValue(cartEntry.getMultiItemPromoAmt()) else 0f
        val mrprice: String
        // A non-positive result is shown as a bare "0" without the rupee formatting.
        mrprice = if (sellingPrice2 <= 0) "0" else PriceFormattingUtils.getRsSymbolFormattedString(sellingPrice2)

        // Example: a was-price of 1000, a base price of 800 and a voucher of 100 give 700, and 100
        // - 70 = 30, shown as "(30% off)". A zero was-price total gives 0 here, which avoids
        // dividing by zero.
        val discountPercent = if (sellingPrice != 0f) (100 - (sellingPrice2 * 100 / sellingPrice)).roundToInt() else 0
        // The text reads "final was (N% off) ". The first fnl characters are dark grey, the final
        // price is semibold and the rest is regular. The discount part gets the tan color.
        if (discountPercent > 0) {
            val off = "(" + discountPercent + "% off) "
            val sellingPrice4 = PriceFormattingUtils.getRsSymbolFormattedString(sellingPrice)
            val finalPrice = "$mrprice $sellingPrice4"
            val fnl = finalPrice.length
            val finalPrice2 = "$finalPrice $off"
            val sb = SpannableStringBuilder(finalPrice2)
            sb.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, fnl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            var cs = AjioCustomTypefaceSpan("", mSspSemiBold)
            sb.setSpan(cs, 0, mrprice.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            cs = AjioCustomTypefaceSpan("", mSspRegular)
            sb.setSpan(cs, mrprice.length, finalPrice2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            sb.setSpan(ForegroundColorSpan(Color.parseColor("#b09975")), fnl, finalPrice2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Starting one past the final price skips the separating space, so only the was-price
            // is struck through.
            sb.setSpan(StrikethroughSpan(), mrprice.length + 1, fnl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceTv.setText(sb)
        } else {
            val sb = SpannableStringBuilder(mrprice)
            val cs = ForegroundColorSpan(Color.parseColor("#333333"))
            sb.setSpan(cs, 0, mrprice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val cs2 = AjioCustomTypefaceSpan("", mSspSemiBold)
            sb.setSpan(cs2, 0, mrprice.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            priceTv.setText(sb)
        }
    }

    /**
     * Uses the same first-size-option scan as the price row. The size-name qualifier is trimmed
     * into sizeTv, and the brand-size qualifier is wrapped in parentheses in brandSizeTv. For
     * example, "38 " becomes "(38)", and brandSizeTv is hidden when that value is empty.
     */
    private fun setSizeValue(cartEntry: CartEntry) {
        var sizeDisplayValue = ""
        var uniteSizeValue = ""
        val baseOptions = cartEntry.product.getBaseOptions()
        if (baseOptions != null) {
            for (product in baseOptions) {
                if (UiUtils.getString(R.string.size_variant_option) == product.variantType) {
                    val variantOptionQualifiers = product.getSelected()?.getVariantOptionQualifiers()
                    if (variantOptionQualifiers != null) {
                        for (variantOptionQualifier in variantOptionQualifiers) {
                            if (UiUtils.getString(R.string.size_variant_name) == variantOptionQualifier.getName()) {
                                sizeDisplayValue = variantOptionQualifier.getValue() ?: ""
                            }
                            if (UiUtils.getString(R.string.brand_size_variant_qualifier) == variantOptionQualifier.getName()) {
                                uniteSizeValue = variantOptionQualifier.getValue() ?: ""
                            }
                        }
                    }
                    // Only the first size option is read
                    break
                }
            }
        }
        sizeTv.text = if (!TextUtils.isEmpty(sizeDisplayValue)) sizeDisplayValue.trim { it <= ' ' } else ""
        if (!TextUtils.isEmpty(uniteSizeValue)) {
            val sb = StringBuilder()
            sb.append("(")
            sb.append(uniteSizeValue.trim { it <= ' ' })
            sb.append(")")
            brandSizeTv.text = sb.toString()
            brandSizeTv.visibility = View.VISIBLE
        } else {
            brandSizeTv.text = ""
            brandSizeTv.visibility = View.GONE
        }
    }

    fun setData(product: Product?, cartEntry: CartEntry) {
        var productImage: String? = ""
        if (product != null) {
            if (product.getImages() != null && !product.getImages().isEmpty()) {
                productImage = ""
                for (productImage1 in product.getImages()) {
                    if ("mobileProductListingImage".equals(productImage1.getFormat(), ignoreCase = true)) {
                        productImage = productImage1.getUrl()
                        break
                    }
                }
                // An empty sentinel means a match with an empty URL also falls back to the first
                // image.
                if (TextUtils.isEmpty(productImage)) {
                    productImage = product.getImages()?.get(0)?.getUrl()
                }
            }
            if (!TextUtils.isEmpty(productImage)) {
                AjioImageLoader.getInstance().loadSrcImage(productImage, productImv)
            } else {
                productImv.setImageResource(R.drawable.item_dummy_noimg)
            }
            if (!TextUtils.isEmpty(product.getName())) {
                nameTv.text = product.getName()
            } else {
                nameTv.text = ""
            }
            // Price and size read cartEntry.product rather than the product argument.
            setPriceInfo(cartEntry)
            setSizeValue(cartEntry)
            // A null quantity makes !! throw. The catch turns that into a blank quantity instead
            // of a crash.
            try {
                quantityTv.text = cartEntry.quantity!!.toString()
            } catch (ignore: Exception) {
                quantityTv.text = ""
            }
            if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().getExclusiveTill() != null) {
                exclusiveLbl.visibility = View.VISIBLE
            } else {
                exclusiveLbl.visibility = View.GONE
            }
            // The delivery date is inserted into the expected-delivery format string, with the
            // date as the semibold tail.
            if (!TextUtils.isEmpty(cartEntry.eddDate)) {
                estimateDeliveryTv.text = getExpectedDeliverySpannable(UiUtils.getString(R.string.expected_delivery_format), cartEntry.eddDate)
                estimateDeliveryTv.visibility = View.VISIBLE
            } else {
                estimateDeliveryTv.text = ""
                estimateDeliveryTv.visibility = View.GONE
            }
        }
    }

    /**
     * Runs once per row view, caching every view that setData and its helpers write to.
     */
    init {
        productImv = rowView.findViewById(R.id.row_order_confirm_imv_product)
        exclusiveLbl = rowView.findViewById(R.id.row_order_confirm_lbl_exclusive)
        nameTv = rowView.findViewById(R.id.row_order_confirm_tv_name)
        priceTv = rowView.findViewById(R.id.row_order_confirm_tv_price)
        brandSizeTv = rowView.findViewById(R.id.row_order_confirm_tv_uni_size)
        quantityTv = rowView.findViewById(R.id.row_order_confirm_tv_quantity)
        sizeTv = rowView.findViewById(R.id.row_order_confirm_tv_size)
        estimateDeliveryTv = rowView.findViewById(R.id.row_order_confirm_tv_delivery)
    }
}
