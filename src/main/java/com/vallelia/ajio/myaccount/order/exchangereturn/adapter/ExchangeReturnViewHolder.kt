/*
 * Fills one row from a CartEntry: the product image, any gifts for the product, and then either a
 * return request with its price or an exchange request with the chosen size. For a return, the
 * shown price is the entry's total price per unit plus the per-unit share of the total convenience
 * fee. The separately computed, possibly partial, fee only decides whether the fee note stays
 * visible. Binding also writes to the entry, clearing isExchangeEligible when the order code
 * starts with "EX".
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.GwpUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import kotlin.math.roundToInt

class ExchangeReturnViewHolder(
    itemView: View,
    private val returnOrderItemDetails: ReturnOrderItemDetails,
    private val mapGifts: HashMap<String, ArrayList<Product>>?) : RecyclerView.ViewHolder(itemView) {

    private val productImage: AjioRoundedCornerImageView = itemView.findViewById(R.id.img_product)
    private val returnType: AjioTextView = itemView.findViewById(R.id.return_type)
    private val sizeType: AjioTextView = itemView.findViewById(R.id.size_type)
    private val actualCost: AjioTextView = itemView.findViewById(R.id.item_actual_cost)
    private val originalPrice: AjioTextView = itemView.findViewById(R.id.item_original_price)
    private val convFeeText: AjioTextView = itemView.findViewById(R.id.item_include_conv_fee)

    fun initOrderItems(cartEntry: CartEntry) {

        // Only images of type cartIcon with format PRIMARY are loaded; a missing product shows the
        // placeholder drawable instead.
        if (cartEntry.product != null) {
            if (cartEntry.product?.images != null) {
                for ((imageType, url, format) in cartEntry.product?.images!!) {
                    if (imageType.equals("cartIcon", ignoreCase = true) && format.equals("PRIMARY", ignoreCase = true)) {
                        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(url), productImage)
                    }
                }
            }
        } else {
            productImage.setImageResource(R.drawable.item_dummy_noimg)
        }

        // The gifts a recycled row showed are hidden first.
        itemView.findViewById<View>(R.id.composeGiftsView).visibility = View.GONE
        // Gifts are shown only for non-exchange entries whose product code is a key of mapGifts; a
        // null map or an empty code shows none.
        if (!cartEntry.isExchangeItem) {
            val productCode = cartEntry.product?.code

            if (!productCode.isNullOrEmpty() && (mapGifts?.containsKey(productCode)) == true) {
                GwpUtils.setGwpGiftsComposeView(GwpUtils.GiftWithProductConstant.RETURN_INIT, itemView, mapGifts?.get(productCode))
            }
        }

        // This changes the shared entry itself, so the flag stays false after the row is bound.
        if (returnOrderItemDetails.orderCode.startsWith("EX")) {
            cartEntry.isExchangeEligible = false
        }

        if (cartEntry.isReturnItem) {
            returnType.text = "Return Request"
            actualCost.visibility = View.VISIBLE
            originalPrice.visibility = View.VISIBLE


            val basePrice = cartEntry.basePrice
            val priceData = cartEntry.product?.wasPriceData

            // This base price text is replaced further down by the per-unit total with the fee,
            // since the inner return check always holds here.
            actualCost.text = Utility.numberUniversalRule(basePrice?.formattedValue ?: "0.0")

            val price = basePrice?.value?.toFloat() ?: "0.0f".toFloat()
            val wasPrice = priceData?.value?.toFloat() ?: "0.0f".toFloat()
            val wasPriceText = priceData?.formattedValue
            // This is the discount against the was price; for example, was 1000 and price 750 give
            // 25, and a zero was price gives 0.
            val percentage = if (wasPrice != 0f) (((wasPrice - price) / wasPrice) * 100).roundToInt() else 0

            if (percentage <= 0) {
                originalPrice.visibility = View.GONE
            } else {
                originalPrice.visibility = View.GONE
            }

            if (cartEntry.isReturnItem) {
                var convenienceFee = 0f
                var returnItemConvenienceFee = 0f
                // The entry's total price is used only when a base price exists; otherwise it is
                // 0.
                val returnItemTotalPrice =
                    if (basePrice != null) cartEntry.totalPrice.value?.toFloat() else "0.0f".toFloat()

                var perUnitPriceValue: Float? = returnItemTotalPrice
                val orderTotalQuantity = cartEntry.orderTotalQuantity
                // For example, a total of 1500 over a quantity of 3 gives 500 per unit; without a
                // quantity, the whole total is used as one unit.
                if (orderTotalQuantity != null) {
                    perUnitPriceValue = returnItemTotalPrice?.div(orderTotalQuantity)
                }

                if (AppUtils.isOrderConvenienceFeeMasterEnabled()) {
                    convFeeText.visibility = View.VISIBLE
                    // When partly refundable, the fee is the per-unit net amount of each charged
                    // rvp, cod and delivery fee added together. For example, delivery 60 charged
                    // and cod uncharged over 3 units give 20. Otherwise it is the per-unit share
                    // of the total fee.
                    convenienceFee = if (AppUtils.isConFeePartiallyRefundable(cartEntry)) {
                        (if (cartEntry.convenienceFee?.rvp?.isFeeCharged == true) (cartEntry.convenienceFee?.rvp?.netAmount?.div(cartEntry.orderTotalQuantity ?: 0)
                            ?: 0f) else 0f) + (if (cartEntry.convenienceFee?.cod?.isFeeCharged == true) (cartEntry.convenienceFee?.cod?.netAmount?.div(cartEntry.orderTotalQuantity ?: 0)
                            ?: 0f) else 0f) + (if (cartEntry.convenienceFee?.delivery?.isFeeCharged == true) (cartEntry.convenienceFee?.delivery?.netAmount?.div(cartEntry.orderTotalQuantity ?: 0)
                            ?: 0f) else 0f)
                    } else {
                        cartEntry.orderTotalQuantity?.let { quantity ->
                            cartEntry.convenienceFee?.total?.netAmount?.div(quantity)
                        } ?: 0f
                    }

                    // Per-unit share of the total convenience fee
                    returnItemConvenienceFee =
                        cartEntry.orderTotalQuantity?.let { quantity ->
                            cartEntry.convenienceFee?.total?.netAmount?.div(quantity)
                        } ?: 0f
                }

                // convenienceFee stays 0 when the master flag is off, so this also hides the note
                // in that case.
                if (AppUtils.isConvenienceFeeCompletelyRefundable(cartEntry) || (convenienceFee <= 0) ) {
                    convFeeText.visibility = View.GONE
                }
                // The shown price adds the total-fee share, not convenienceFee; for example, 500
                // per unit plus a fee share of 20 is formatted from 520.
                val totalPriceOfItem =
                    AppUtils.getProductTotalPrice(
                        (perUnitPriceValue?.plus(returnItemConvenienceFee)).toString()
                    )
                actualCost.text = totalPriceOfItem
            }

            sizeType.visibility = View.GONE
        } else if (cartEntry.isExchangeItem) {
            returnType.text = "Exchange Request"
            // The selected size is wrapped in bold tags and rendered through fromHtml.
            sizeType.text = UiUtils.fromHtml("Exchange with size <B>" + cartEntry.product.selectedSize + "</B>")
            sizeType.visibility = View.VISIBLE
            actualCost.visibility = View.GONE
            originalPrice.visibility = View.GONE
        }
    }
}
