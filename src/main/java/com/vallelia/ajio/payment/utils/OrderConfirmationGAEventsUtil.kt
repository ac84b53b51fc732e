/*
 * Builds and sends purchase analytics for a confirmed order from the CartOrder passed in.
 * sendCTEvent turns each cart entry into a product map and pushes order-level parameters together
 * with that list to the ct tracker. sendRtbAndCriteoEvents formats an RTB URL from the order
 * total, the order code and the top-level product codes, hands it to the view model to send, then
 * fires the Criteo transaction event. The view model is used only for that RTB request.
 */
package com.vallelia.ajio.payment.utils

import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.services.data.Cart.CartAppliedVoucher
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.mp.services.R
import timber.log.Timber

class OrderConfirmationGAEventsUtil(private val orderDetailViewModel: OrderDetailViewModel) {
  fun sendCTEvent(cartOrder: CartOrder?) {
    // A null order sends nothing.
    if (cartOrder != null) {
      val entryArrayList = ArrayList<Any>()
      val productDetails = cartOrder.entries
      productDetails?.indices?.forEach {
        val entry = productDetails[it] as CartEntry
        // An entry without a product is skipped; return@forEach acts like continue here.
        val product = entry.product ?: return@forEach
        val productMap: MutableMap<String, Any?> = HashMap()
        productMap["Name"] = product.name
        productMap["Brand"] = product.brandName
        if (product.brickCategory != null) {
          productMap["Category"] = product.brickCategory
        }
        if (product.brickSubCategory != null) {
          productMap["Vertical"] = product.brickSubCategory
        }
        if (product.brickName != null) {
          productMap["Brick"] = product.brickName
        }
        // If the price cannot be converted, the error is logged and Final_price is simply left out
        // while the entry is still added.
        try {
          productMap["Final_price"] = entry.basePrice.value?.toDouble()
        } catch (e: Exception) {
          Timber.e(e)
        }
        if (!TextUtils.isEmpty(product.verticalColor)) {
          productMap["color"] = product.verticalColor
        }
        if (!TextUtils.isEmpty(product.selectedSize)) {
          productMap["size"] = product.selectedSize
        }
        if (!TextUtils.isEmpty(product.discountPercent)) {
          productMap["discount_value"] = product.discountPercent
        }

        // catalog is preferred over catalogName, and catalogId is only set when the chosen value
        // is non-empty.
        val catalogName = if (product.catalog != null) product.catalog else product.catalogName
        if (!TextUtils.isEmpty(catalogName)) {
          productMap["catalogId"] = if (product.catalog != null) product.catalog else product.catalogName
        }

        productMap["Quantity"] = entry.quantity
        entryArrayList.add(productMap)
      }
      val paramsMap: MutableMap<String, Any?> = HashMap()
      paramsMap["Item_count"] = cartOrder.totalItems
      try {
        // Only a NumberFormatException is caught here; on that failure Amount is left out of the
        // parameters.
        paramsMap["Amount"] = cartOrder.totalPrice.value?.toDouble()
      } catch (e: NumberFormatException) {
        Timber.e(e)
      }
      // Only the first applied voucher's code is reported, however many are applied.
      if (cartOrder.appliedVouchers != null && cartOrder.appliedVouchers.size > 0) {
        paramsMap["Coupon_code"] = (cartOrder.appliedVouchers[0] as CartAppliedVoucher).voucherCode
      }
      paramsMap["Charged ID"] = cartOrder.code
      paramsMap["Payment_mode"] = cartOrder.paymentCode
      AnalyticsManager.getInstance().ct.pushEvent(paramsMap, entryArrayList)
    }
  }

  fun sendRtbAndCriteoEvents(cartOrder: CartOrder) {
    val entries = cartOrder.entries
    // With null or empty entries neither the RTB request nor the Criteo event is sent.
    if (!entries.isNullOrEmpty()) {
      val items = ArrayList<Any?>()
      val topLevelProductCode = StringBuilder()
      entries.forEach {
        if (it is CartEntry) {
          it.product?.let { product ->
            items.add(product.code)
            // Takes the base product code up to its first underscore, e.g. "ABC_123" gives "ABC";
            // a base product with no underscore adds nothing to the list.
            product.baseProduct?.indexOf('_')?.takeIf { index -> index != -1 }?.let { index ->
              product.baseProduct?.substring(0, index)?.also { baseProduct ->
                topLevelProductCode.append(baseProduct).append(",")
              }
            }
          }
        }
      }
      // drop the trailing comma
      val trimmedProductCode = if (topLevelProductCode.isNotEmpty()) {
        // For example "A,B," becomes "A,B"; with no codes collected the value is an empty string.
        topLevelProductCode.substring(0, topLevelProductCode.length - 1)
      } else {
        ""
      }
      // The tax-inclusive total is rounded to the nearest whole number, so 1499.5 becomes "1500",
      // and a missing total is sent as "0"; the last format argument is always "false".
      val url = AJIOApplication.context.getString(
          R.string.rtb_url_order_confirmation_page,
          Math.round(cartOrder.totalPriceWithTax?.value?.toFloat() ?: 0f).toString(),
          cartOrder.code, trimmedProductCode, "false"
      )
      orderDetailViewModel.sendRTBRequest(url)
      AnalyticsManager.getInstance().criteoEvents.transactionConfirmEvent(cartOrder)
    }
  }
}
