/*
 * Formats rupee prices for display and for accessibility text. Product or Price values go into the
 * getDisplayPriceData and getDisplayRevampPriceData functions, which build a DisplayPriceData
 * holding the MRP, the discount and the combined view text. The display functions pass that data
 * to a spannable helper, which strikes through the leading MRP and styles the rest. The other
 * helpers build "₹" strings with DecimalFormat and CURRENCY_FORMAT. Some pad the fraction to two
 * digits and some keep it as formatted. The object holds no state, and every function is
 * @JvmStatic so Java callers can use it; the TextView helpers change views, so they belong on the
 * main thread.
 */
package com.vallelia.ajio.utility

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.Product

import java.text.DecimalFormat

import kotlin.jvm.JvmStatic

import timber.log.Timber

object PriceFormattingUtils {

    /**
     * Groups in threes, because DecimalFormat repeats the last grouping interval. It keeps at most
     * two fraction digits and drops trailing zeros, so 1299.5 gives "1,299.5" and 1299.0 gives
     * "1,299".
     */
    const val CURRENCY_FORMAT = "#,###,###.##"

    /** The string resource formatted with the price (as UiUtils.getPriceFormattedString). */
    @JvmStatic
    fun getPriceFormattedString(resource: Int, price: String?): String =
        UiUtils.getPriceFormattedString(resource, price)

    /**
     * Precondition: viewText must start with price. The first price.length characters are struck
     * through and the rest is coloured. A price longer than viewText makes setSpan throw.
     */
    @JvmStatic
    fun addSpannableToPrice(textView: TextView, price: String, viewText: String) {
        // BufferType.SPANNABLE makes textView.text a Spannable, which the cast on the next line
        // relies on.
        textView.setText(viewText, TextView.BufferType.SPANNABLE)
        val priceSpan = textView.text as Spannable
        priceSpan.setSpan(StrikethroughSpan(), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#B09975")),
            price.length,
            priceSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.visibility = View.VISIBLE
    }

    @JvmStatic
    fun addRevampSpannableToPrice(textView: TextView, price: String, viewText: String) {
        // Same split as addSpannableToPrice, with the theme accent colour and a custom typeface on
        // the part after the MRP.
        textView.setText(viewText, TextView.BufferType.SPANNABLE)
        val priceSpan = textView.text as Spannable
        priceSpan.setSpan(StrikethroughSpan(), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceSpan.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.accent_color_2)),
            price.length, priceSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end take this typeface as well.
        priceSpan.setSpan(AjioCustomTypefaceSpan("", UiUtils.getCustomFont(textView.context, 10)),
            price.length, priceSpan.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        textView.visibility = View.VISIBLE
    }

    /**
     * Uses the older "(x% off)" layout rather than the revamp one.
     */
    @JvmStatic
    fun displaySpannablePrice(currentPrice: Price?, oldPrice: Price?, textView: TextView): DisplayPriceData {
        val displayPriceData = getDisplayPriceData(currentPrice, oldPrice)
        addSpannableToPrice(textView, displayPriceData.originalCost, displayPriceData.viewText)
        return displayPriceData
    }

    @JvmStatic
    fun displayRevampSpannablePrice(productListing: Product?, textView: TextView): DisplayPriceData {
        val displayPriceData = getDisplayRevampPriceData(productListing)
        addRevampSpannableToPrice(textView, displayPriceData.originalCost, displayPriceData.viewText)
        return displayPriceData
    }

    @JvmStatic
    fun displaySpannablePrice(productListing: Product?, textView: TextView): DisplayPriceData {
        val displayPriceData = getDisplayPriceData(productListing)
        addSpannableToPrice(textView, displayPriceData.originalCost, displayPriceData.viewText)
        return displayPriceData
    }

    @JvmStatic
    fun getDisplayPriceData(productListing: Product?): DisplayPriceData {
        return getDisplayPriceData(productListing?.price, productListing?.wasPriceData)
    }

    @JvmStatic
    fun getDisplayRevampPriceData(product: Product?): DisplayPriceData {
        // Passes the product's own discountPercent, so the three-argument overload can prefer it
        // over the computed value.
        return getDisplayRevampPriceData(product?.price, product?.wasPriceData, product?.discountPercent)
    }

    @JvmStatic
    fun getRsFormattedString(num: String?): String {
        // Null or empty gives the zero amount "₹0.00". Any other text is prefixed as is, without
        // being checked or reformatted, so "1299" gives "₹1299".
        return if (num.isNullOrEmpty()) {
            getZeroRsSymbolFormattedString()
        } else num.let {
            "\u20B9$num"
        }
    }

    @JvmStatic
    fun getRsFormattedString2(num: String?): String {
        // Same as getRsFormattedString, but with a space after the symbol: "₹ 1299".
        return if (num.isNullOrEmpty()) {
            getZeroRsSymbolFormattedString()
        } else num.let {
            "\u20B9 $num"
        }
    }

    @JvmStatic
    fun getFormattedCorrectedNumber(originalNumber: String?): String? {
        return getRsFormattedString(Utility.getCorrectedNumber(originalNumber))
    }

    @JvmStatic
    fun getFormattedCorrectedNumber(originalNumber: Double?): String? {
        // Null maps straight to the zero amount. Other values go through toString() and then
        // getCorrectedNumber before the symbol is added.
        if (originalNumber == null) return getZeroRsSymbolFormattedString()
        val correctedNumber = Utility.getCorrectedNumber(originalNumber.toString())
        return getRsFormattedString(correctedNumber)
    }

    @JvmStatic
    fun getFormattedCorrectedNumber(originalNumber: Float?): String? {
        if (originalNumber == null) return getZeroRsSymbolFormattedString()
        val correctedNumber = Utility.getCorrectedNumber(originalNumber.toString())
        return getRsFormattedString(correctedNumber)
    }

    @JvmStatic
    fun getFormattedCorrectedNumber2(originalNumber: String?): String? {
        return getRsFormattedString2(Utility.getCorrectedNumber(originalNumber))
    }

    @JvmStatic
    fun getDisplayPriceData(currentPrice: Price?, oldPrice: Price?): DisplayPriceData {
        var productMrp = getFormattedCorrectedNumber(oldPrice?.value)
        if (productMrp == null) {
            productMrp = getZeroRsSymbolFormattedString()
        }
        // The discount comes from getDiscountPercentage, so a missing or zero MRP feeds its
        // zero-division case.
        val discountString = "${getDiscountPercentage(currentPrice, oldPrice)}%"
        // The MRP comes first, so addSpannableToPrice strikes through exactly the MRP and colours
        // " (x% off)".
        val totalPrice = "$productMrp ($discountString off)"
        return DisplayPriceData(productMrp, discountString, totalPrice)
    }

    @JvmStatic
    fun getDisplayRevampPriceData(currentPrice: Price?, oldPrice: Price?): DisplayPriceData {
        // If the old price isn't numeric, the MRP stays "0.0" with no rupee sign. Otherwise
        // "1999.00" becomes "₹1,999", with no forced decimals.
        var productMrp = "0.0"
        if (Utility.isNumber(oldPrice?.value)) {
            productMrp = getRsSymbolFormattedString2(oldPrice?.value?.toFloat()!!)
        }
        val discountString = "${getDiscountPercentage(currentPrice, oldPrice)}%"
        // Unlike the older layout there are no parentheses: "₹1,999 25% off".
        val totalPrice = "$productMrp $discountString off"
        return DisplayPriceData(productMrp, discountString, totalPrice)
    }

    @JvmStatic
    fun getDisplayRevampPriceData(currentPrice: Price?, oldPrice: Price?, discountPercentage: String?): DisplayPriceData {
        var productMrp = "0.0"
        if (Utility.isNumber(oldPrice?.value)) {
            productMrp = getRsSymbolFormattedString2(oldPrice?.value?.toFloat()!!)
        }

        var discountString = "${getDiscountPercentage(currentPrice, oldPrice)}%"
        // The computed value is used only when discountPercentage is null or empty and the result
        // isn't "0%". Otherwise discountPercentage is used, or "" when it is null. A server value
        // of "40% off" is taken verbatim; with no server value, old 2000 and current 1500 give the
        // computed percentage plus "%". With no server value and a "0%" result, the discount is
        // blank.
        discountString = if (TextUtils.isEmpty(discountPercentage) && !TextUtils.isEmpty(discountString) && "0%" != discountString) {
            discountString
        } else {
            discountPercentage.orEmpty()
        }
        // No "off" is added here, because a server-supplied string is expected to carry its own
        // wording.
        val totalPrice = "$productMrp $discountString"
        return DisplayPriceData(productMrp, discountString, totalPrice)
    }


    @JvmStatic
    fun getDiscountPercentage(currentPrice: Price?, oldPrice: Price?): String {
        // Missing or unparseable values count as 0f. Example: old "2000", current "1500" gives
        // (2000 - 1500) / 2000 * 100 = 25.0, and "25.0" goes to getCorrectedNumber. With oldP at 0
        // the float division doesn't throw; it yields NaN or an infinity, whose text is passed on.
        val currentP = currentPrice?.value?.toFloatOrNull() ?: 0.0f
        val oldP = oldPrice?.value?.toFloatOrNull() ?: 0.0f
        val discountP = (oldP - currentP) / oldP * 100
        return Utility.getCorrectedNumber(discountP.toString())
    }

    @JvmStatic
    fun getDiscountPercentageFromFloat(value: Float, mrpValue: Float): String {
        // Same arithmetic as getDiscountPercentage, from floats that are already parsed.
        val ost = (mrpValue - value) / mrpValue * 100
        return Utility.getCorrectedNumber(ost.toString())
    }

    @JvmStatic
    fun getRsSymbolFormattedString(value: Float): String {
        // Always two decimals, through getFormatString: 1299f gives "₹1,299.00".
        val num = getFormatString(value)
        return "\u20B9$num"
    }

    @JvmStatic
    fun getRsSymbolFormattedString2(value: Float?): String {
        // Null gives "" rather than the zero amount. No padding is added, so 1299.5f gives
        // "₹1,299.5".
        return if (value == null) "" else "\u20B9" + DecimalFormat(CURRENCY_FORMAT).format(value)
    }

    @JvmStatic
    fun getRsSymbolFormattedString3(value: String?): String {
        var additionalString = getZeroRsSymbolFormattedString()
        try {
            // parseDouble throws on null or non-numeric input. That is logged, and the zero amount
            // is returned. The success path puts a space after the symbol: "₹ 1,299".
            additionalString = "\u20B9 " + DecimalFormat(CURRENCY_FORMAT).format(java.lang.Double.parseDouble(value))
        } catch (e: Exception) {
            Timber.e(e)
        }

        return additionalString
    }

    @JvmStatic
    fun getRsSymbolFormattedString(value: Int): String {
        // No grouping or decimals: 12999 gives "₹12999".
        return "\u20B9$value"
    }

    @JvmStatic
    val zeroRsSymbolFormattedString: String
        /**
         * The JVM name keeps this getter from clashing with the getZeroRsSymbolFormattedString()
         * function below, since both would otherwise compile to the same signature. The value is
         * rebuilt on each access.
         */
        @JvmName("zeroRsSymbolFormattedStringValue")
        get() {
            val num = getFormatString(0.0f)
            return "\u20B9$num"
        }

    @JvmStatic
    fun getFormatString(value: Float?): String {
        // Pads to two decimals. "1,299" becomes "1,299.00", and "1,299.5" splits into ["1,299",
        // "5"] and becomes "1,299.50". Two-digit fractions are left as they are.
        var format = DecimalFormat(CURRENCY_FORMAT).format(value)
        if (!format.contains(".")) {
            format += ".00"
        }
        // dropLastWhile removes trailing empty pieces, as Java's String.split does.
        val split = format.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (split.size > 1 && split[1].length == 1) {
            format += "0"
        }
        return format
    }

    @JvmStatic
    fun getRsSymbolFormattedRoundedWithout00(value: Float): String {
        // toInt truncates toward zero, with no grouping: 1299.99f gives "₹1299".
        return "\u20B9" + value.toInt()
    }

    @JvmStatic
    fun getFormatStringWithout00(value: Float): String {
        // Unlike getFormatString, whole amounts stay bare ("1,299"). A single fraction digit is
        // still padded: 1299.5 gives "1,299.50".
        var format = DecimalFormat(CURRENCY_FORMAT).format(value)
        if (!format.contains(".")) {
            format += ""
        }
        val split = format.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (split.size > 1 && split[1].length == 1) {
            format += "0"
        }
        return format
    }

    @JvmStatic
    fun getRsSymbolFormattedStringWithout00(value: Float): String {
        val num = getFormatStringWithout00(value)
        return "\u20B9$num"
    }

    /** The same for a whole-rupee amount. */
    @JvmStatic
    fun getRsSymbolFormattedStringWithout00(value: Int): String = getRsSymbolFormattedStringWithout00(value.toFloat())

    @JvmStatic
    fun getFormattedString(value: Float): String? {
        // Same padding as getFormatString(Float?), but it takes a non-null Float and is declared
        // as returning String?.
        var format = DecimalFormat(CURRENCY_FORMAT).format(value)
        if (!format.contains(".")) {
            format += ".00"
        }
        val split = format.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (split.size > 1 && split[1].length == 1) {
            format += "0"
        }
        return format
    }

    @JvmStatic
    fun getRsSymbolFormattedString(value: Double?): String {
        val num = getFormatString(value)
        return "\u20B9$num"
    }

    @JvmStatic
    fun getFormatString(value: Double?): String {
        // Double counterpart of getFormatString(Float?), with the same two-decimal padding.
        var format = DecimalFormat(CURRENCY_FORMAT).format(value)
        if (!format.contains(".")) {
            format += ".00"
        }
        val split = format.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (split.size > 1 && split[1].length == 1) {
            format += "0"
        }
        return format
    }

    @JvmStatic
    fun getNegativeRsSymbolFormattedString(value: Float): String {
        val num = getFormatString(value)
        // The minus sign goes before the symbol: 50f gives "-₹50.00".
        return "-\u20B9$num"
    }

    @JvmStatic
    fun getContentDescForPriceView(resources: Resources, product: Product): String {
        val contentDesc = StringBuilder()
        // With no original price value, the result is an empty string.
        if (product.wasPriceData != null && product.wasPriceData?.value != null) {
            // The current price must parse as a number, because toFloat throws otherwise. An
            // unreadable original price becomes 0f instead.
            val finalPrice = product.price?.value?.toFloat() ?: 0f
            val originalPrice = product.wasPriceData?.value?.toFloatOrNull() ?: 0f
            // Equal prices mean there is no discount, so only the single "without discount" string
            // is used.
            if (!finalPrice.equals(originalPrice)) {
                val finalStringContnetDescription = resources.getString(R.string.acc_plp_final_price)
                val finalPriceFormatted = finalPrice

                //Final price
                contentDesc.append(String.format(finalStringContnetDescription, getRsSymbolFormattedString(finalPriceFormatted)))

                // This is the revamp viewText, so it holds the MRP and the discount text together
                // (for example "₹1,999 40% off"), not the MRP alone.
                val productMrp = this.getDisplayRevampPriceData(product).viewText

                //original price
                contentDesc.append(", ")
                val originalPriceStringContentDescription = resources.getString(R.string.acc_plp_original_price)
                contentDesc.append(String.format(originalPriceStringContentDescription, productMrp))

            } else {
                val finalStringContnetDescription = resources.getString(R.string.acc_plp_final_price_without_discount)
                contentDesc.append(String.format(finalStringContnetDescription, getRsSymbolFormattedString(finalPrice)))
            }
        }
        return contentDesc.toString()
    }

    @JvmStatic
    fun getContentDescForPriceView(resources: Resources, currentPrice: Float, oldPrice: Float): String {
        val contentDesc = StringBuilder()
        if (!currentPrice.equals(oldPrice)) {
            val finalStringContnetDescription = resources.getString(R.string.acc_plp_final_price)
            // Here the final price has no rupee sign, while the MRP below gets one through
            // getRsFormattedString.
            val finalPriceFormatted = Utility.getCorrectedNumber(currentPrice.toString())

            //Final price
            contentDesc.append(String.format(finalStringContnetDescription, finalPriceFormatted))

            var productMrp = oldPrice
            val productMrpString = getRsFormattedString(Utility.getCorrectedNumber(productMrp.toString()))

            //original price
            contentDesc.append(", ")
            val originalPriceStringContentDescription = resources.getString(R.string.acc_plp_original_price)
            contentDesc.append(String.format(originalPriceStringContentDescription, productMrpString))

            //Here we are trying to get the discount percentage
            val discountPercentage = getDiscountPercentageFromFloat(currentPrice, oldPrice)
            // A discount clause is appended only when the corrected percentage is non-empty.
            if (!TextUtils.isEmpty(discountPercentage)) {
                contentDesc.append(", ")
                val discountPriceStringContnetDescription = resources.getString(R.string.acc_plp_discount_price)
                contentDesc.append(String.format(discountPriceStringContnetDescription, discountPercentage))
            } else {
                contentDesc.append("")
            }

        } else {
            val finalStringContnetDescription = resources.getString(R.string.acc_plp_final_price_without_discount)
            contentDesc.append(String.format(finalStringContnetDescription, Utility.getCorrectedNumber(currentPrice.toString())))
        }
        return contentDesc.toString()
    }

    @JvmStatic
    fun getCorrectedNumberWithFormat(originalNumber: String?): String? {
        // A null or empty result from getCorrectedNumberWithFormat falls back to "₹0.00".
        return getRsFormattedString(Utility.getCorrectedNumberWithFormat(originalNumber))
    }

    /** The zero amount ("₹0.00"), in the form most callers ask for it. */
    @JvmStatic
    fun getZeroRsSymbolFormattedString(): String = zeroRsSymbolFormattedString

    /** A price as "₹1,299"; a missing or unreadable value gives the zero amount. */
    @JvmStatic
    fun getPriceWithCurrency(price: Price?): String {
        val value = price?.value?.toDoubleOrNull() ?: return zeroRsSymbolFormattedString
        return "\u20B9" + DecimalFormat(CURRENCY_FORMAT).format(value)
    }
}
