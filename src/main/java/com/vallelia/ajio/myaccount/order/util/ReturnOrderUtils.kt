/*
 * Computes the amounts shown for returning items from an order entry: refund total, bank discount
 * share, convenience fee share, product discount and list price. Most methods prorate an
 * entry-level amount by dividing it by orderTotalQuantity and multiplying by a chosen quantity,
 * then format the result through PriceFormattingUtils. The convenience fee total is added to the
 * entry price only when either AppUtils fee flag is enabled, and any bank discount is subtracted
 * afterwards. A missing or empty price string falls back to the zero-formatted string.
 */
package com.vallelia.ajio.myaccount.order.util

import android.text.TextUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.isNull

object ReturnOrderUtils {

    @JvmStatic
    fun getTotalRefundAmount(entry: CartEntry): String? {
        // Without orderTotalQuantity the result is just the formatted entry total. Otherwise, for
        // example, a total of 1000, fee 50, bank discount 150, order quantity 3 and entry quantity
        // 2 gives (1000+50-150)/3*2 = 600.
        val singleProductPrice = entry.totalPrice.value
        var totalCost = formatPriceOrZero(singleProductPrice)
        entry.orderTotalQuantity?.let { orderQty ->
            var costFloatVal = Utility.parseFloatValue(singleProductPrice)
            if (AppUtils.isOrderConvenienceFeeMasterEnabled() ||
                    AppUtils.isOrderConvenienceFeeEnabled()) {
                costFloatVal += getConvenienceFeeTotalAmount(entry) ?: 0f
            }
            // An empty price keeps the zero-formatted result even when a fee was added above.
            if (!TextUtils.isEmpty(singleProductPrice)) {
                val totalPrice = when {
                    entry.bankDiscountPromoAmt != null -> costFloatVal - entry.bankDiscountPromoAmt!!.toFloat()
                    else -> costFloatVal
                }
                val perItemCost = totalPrice / orderQty.toFloat()
                val totalPriceOrderedItem = perItemCost * entry.quantity
                totalCost = formatPriceOrZero(totalPriceOrderedItem.toString())
            }
        }
        return totalCost
    }

    fun getOrderTotalAmount(entry: CartEntry?, quantity: Int?): String? {
        // Same proration as getTotalRefundAmount but with a caller-supplied quantity; a null
        // quantity leaves the whole adjusted total unprorated, e.g. total 900 with order quantity
        // 3 and quantity 1 gives 300.
        val totalPrice = entry?.totalPrice?.value
        var totalCost = formatPriceOrZero(totalPrice)
        if (entry?.orderTotalQuantity != null) {
            var totalCostFloatVal = Utility.parseFloatValue(totalPrice)
            if (AppUtils.isOrderConvenienceFeeMasterEnabled() ||
                    AppUtils.isOrderConvenienceFeeEnabled()) {
                totalCostFloatVal = totalCostFloatVal.plus(getConvenienceFeeTotalAmount(entry) ?: 0f)
            }
            if (!TextUtils.isEmpty(totalPrice)) {
                if (entry?.bankDiscountPromoAmt != null) {
                    val discount = entry.bankDiscountPromoAmt?.toFloat() ?: 0f
                    totalCostFloatVal -= discount
                }
                // A selected quantity of zero falls back to the entry's own quantity
                val qtySelected: Int? = when {
                    quantity == 0 -> entry?.quantity
                    else -> quantity
                }
                qtySelected?.let {
                    totalCostFloatVal = (totalCostFloatVal / entry?.orderTotalQuantity!! * it)
                }
                totalCost = formatPriceOrZero(totalCostFloatVal.toString())
            }
        }
        return totalCost
    }

    fun getConvenienceFeeTotalAmount(cartEntry: CartEntry?): Float? {
        // Returns 0f when there is no fee total, but null when the total exists without a
        // netAmount; callers above replace null with 0f.
        return if (cartEntry?.convenienceFee?.total != null) cartEntry.convenienceFee.total!!.netAmount?.toFloat() else 0f
    }

    fun getBankDiscount(entry: CartEntry, quantity: Int?): String? {
        var discountFloatVal = 0f
        // The discount is only prorated when both the discount and orderTotalQuantity exist; a
        // null quantity keeps the full discount. Discount 90, order quantity 3, quantity 2 gives
        // 60.
        if (entry.bankDiscountPromoAmt != null && entry.orderTotalQuantity != null) {
            discountFloatVal = entry.bankDiscountPromoAmt?.toFloat() ?: 0f
            quantity?.let {
                discountFloatVal = (discountFloatVal / entry.orderTotalQuantity.toFloat()) * it
            }
        }
        // Zero or negative discounts produce an empty string rather than a formatted zero.
        val returnVal: String = if (discountFloatVal > 0) {
            PriceFormattingUtils.getNegativeRsSymbolFormattedString(discountFloatVal)
        } else {
            ""
        }
        return returnVal
    }

    fun getConvenienceFee(entry: CartEntry?, quantity: Int?, isViewProductBreakup: Boolean = false) : Float {
        var convenienceFeeFloat = 0f
        val isEnabled = AppUtils.isConFeePartiallyRefundable(entry)
        // When the fee is partially refundable and no product breakup is shown, only the charged
        // rvp, cod and delivery parts are summed per unit; e.g. delivery 30 and cod 15 charged,
        // order quantity 3, quantity 1 gives 10+5 = 15. Otherwise the whole fee total is prorated.
        // A null quantity yields 0 in both branches.
        if (isEnabled && !isViewProductBreakup) {
            quantity?.let{
                if (entry?.convenienceFee?.rvp?.isFeeCharged == true && entry.convenienceFee?.rvp?.netAmount != null) {
                    convenienceFeeFloat = convenienceFeeFloat.plus((entry.convenienceFee?.rvp?.netAmount!!.toFloat() / entry.orderTotalQuantity.toFloat()) * it)
                }
                if (entry?.convenienceFee?.cod?.isFeeCharged == true && entry.convenienceFee?.cod?.netAmount != null) {
                    convenienceFeeFloat = convenienceFeeFloat.plus((entry.convenienceFee?.cod?.netAmount!!.toFloat() / entry.orderTotalQuantity.toFloat()) * it)
                }
                if (entry?.convenienceFee?.delivery?.isFeeCharged == true && entry.convenienceFee?.delivery?.netAmount != null) {
                    convenienceFeeFloat = convenienceFeeFloat.plus((entry.convenienceFee?.delivery?.netAmount!!.toFloat() / entry.orderTotalQuantity.toFloat()) * it)
                }
            }
        } else {
            quantity?.let {
                if (entry?.convenienceFee?.total != null)
                    convenienceFeeFloat = ((entry.convenienceFee.total!!.netAmount?.toFloat() ?: 0f) / entry.orderTotalQuantity.toFloat()) * it
            }
        }
        return convenienceFeeFloat
    }

    fun getProductDiscount(cartEntry: CartEntry?, product: Product, quantity: Int?): String {
        var finalQty = 0
        if (quantity != null) {
            finalQty = quantity
        }
        // Per-unit saving is wasPrice minus basePrice, with missing values read as "0", then
        // multiplied by the quantity; a null quantity makes the discount 0 and so an empty string.
        val margin = Utility.parseFloatValue(product.wasPriceData?.value?: "0") - Utility.parseFloatValue(cartEntry?.basePrice?.value?: "0")
        val discount = finalQty * margin
        return if (discount > 0)
            PriceFormattingUtils.getRsSymbolFormattedString(discount)
        else
            ""
    }

    fun getProductPrice(cartEntry: CartEntry, product: Product, quantity: Int?): String {
        var finalQty = 0
        if (quantity != null) {
            finalQty = quantity
        }
        // Uses the pre-discount price times quantity; any result that is not positive, including a
        // null quantity, returns an empty string.
        val finalPrice = finalQty * Utility.parseFloatValue(product.wasPriceData?.value)
        return if (finalPrice > 0)
            PriceFormattingUtils.getRsSymbolFormattedString(finalPrice)
        else
            ""
    }

    private fun formatPriceOrZero(value: String?): String {
        // Null, values flagged by isNull() and the empty string are all treated as missing.
        if (!value.isNull() && value != null && !("" == value)) {
            return PriceFormattingUtils.getRsSymbolFormattedString(Utility.parseFloatValue(value))
        }
        return PriceFormattingUtils.getZeroRsSymbolFormattedString()
    }

    fun testGetConvenienceFeeFloatTotal(cartEntry: CartEntry?): Float? {
        return getConvenienceFeeTotalAmount(cartEntry)
    }
}
