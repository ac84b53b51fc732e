/*
 * Turns one order line item into the display fields of a RefundOrderDetails: product id, name and
 * size text, quantity, brand, image and formatted price. If the line has no entry or no product,
 * the fresh RefundOrderDetails is returned without any field set. The size text follows one of two
 * paths, chosen by whether the entry has beauty-size information.
 */
package com.vallelia.ajio.myaccount.order.util

import android.text.TextUtils

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.data.RefundOrderDetails
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils

import unnamed.AnalyticsHelper
import unnamed.UiHelpers

class RefundOrderDetailHelper {

    fun getRefundOrderDetails(orderDetailLineItem: OrderDetailLineItem): RefundOrderDetails {
        val orderDetails = RefundOrderDetails()
        val cartItem = orderDetailLineItem.entry
        if (cartItem != null) {
            // Both a finished and a requested cancellation count as cancelled, which raises the
            // threshold for showing quantity.
            val isCancelled = (cartItem.newEntryStatus.equals("CANCELLED") || cartItem.newEntryStatus.equals("CANCELLATION_REQUESTED"))
            val product = orderDetailLineItem.entry?.product
            if (product != null) {
                // The product id prefers baseProduct, then code, and falls back to an empty
                // string.
                orderDetails.productID = if (!TextUtils.isEmpty(product.baseProduct)) product.baseProduct else if (product.code.isNullOrEmpty()) "" else product.code!!
                var productInfo = if (TextUtils.isEmpty(product.getName())) "" else product.name!!
                val sizeSelection2 = SizeUtil.getBeautySizeInfo(cartItem)
                val selection2Value = SizeUtil.getSelection2Value(cartItem)
                var sizeInfo: String? = ""
                // This path is taken only when the beauty size is blank and the selection value is
                // the literal text "null" in any letter case.
                if (sizeSelection2.isNullOrBlank() && "null".equals(selection2Value, ignoreCase = true)) {
                    SizeUtil.populateSelectedVariantOptionForOrder(cartItem.product)
                    val size = UiUtils.getCartEntrySize(cartItem)
                    if (!size.isNullOrBlank())
                        sizeInfo = UiUtils.getString(R.string.od_size_format, size)
                    // A cancelled line only shows its quantity when more than one unit was ordered
                    if (orderDetailLineItem.lineItemQty > (if (isCancelled) 1 else 0)) {
                        // The quantity text is joined to the size text with a space, so sizeInfo
                        // can carry both.
                        sizeInfo = AnalyticsHelper.joinStrings(sizeInfo, " ", UiUtils.getString(R.string.od_quantity_format, UiHelpers.concatWithInt(" ", orderDetailLineItem.lineItemQty)))
                    }
                    orderDetails.productInfo = productInfo
                    orderDetails.sizeInfo = sizeInfo
                }else {
                    // With a beauty size, it moves into productInfo, for example a name followed
                    // by " | " and that size.
                    productInfo = productInfo + " | " + sizeSelection2;
                    // The same threshold applies here, but sizeInfo receives only the quantity
                    // text, or an empty string when the quantity is not shown.
                    val quantity = if (orderDetailLineItem.lineItemQty > (if (isCancelled) 1 else 0)) UiUtils.getString(
                        R.string.od_quantity_format,
                        UiHelpers.concatWithInt(
                            " ",
                            orderDetailLineItem.lineItemQty
                        )
                    ) else ""
                    orderDetails.productInfo = productInfo
                    orderDetails.sizeInfo = quantity
                }
                orderDetails.brand = if (!TextUtils.isEmpty(product.brandName)) product.brandName else ""
                orderDetails.imageURL = UiUtils.getCartIcon(product)
                // A missing amount is formatted as zero.
                val price: Float = if (orderDetailLineItem.amount != null) (orderDetailLineItem.amount!!).toFloat() else 0f
                orderDetails.price = PriceFormattingUtils.getRsSymbolFormattedString(price)
            }
        }

        return orderDetails
    }
}
