/*
 * Binds one line item of a confirmed order into a list row, showing status, estimated delivery, a
 * delay header, a shipment trackbar, price, size, quantity, image, a cancel action and a rating
 * widget. setData takes an OrderDetailData holding the line item and its cart order, and decides
 * each view's visibility and text. Delay handling depends on a config flag read once when the
 * holder is built. setData stores tags on the cancel action and the product image, and onClick
 * reads those tags back to call OnOrderDetailClickListener.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.ConfirmOrderShipmentTrack
import com.vallelia.ajio.customviews.widgets.ProductRateWidget
import com.vallelia.ajio.customviews.widgets.RatingWidgetClickListener
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.ConfigFlagHelper
import unnamed.ConfigNumberHelper
import unnamed.NetworkBundleHelper
import unnamed.ProductDataHelper

/**
 * Both listeners may be null. With a null order listener, clicks on the cancel action and the
 * image do nothing, and the rating listener is passed to the rating widget as it is.
 */
class ConfirmProductViewHolder(
   view: View,
   private val orderDetailClickListener: OnOrderDetailClickListener?,
   var ratingWidgetClickListener: RatingWidgetClickListener?
) : BaseOdViewHolder(view), View.OnClickListener {

   /**
    * Chooses by view id and reads the tag that setData stored on that view. If the tag has a
    * different type or no listener is set, the click is ignored.
    */
   override fun onClick(v: View) {
      val id = v.id
      val adapter = orderDetailClickListener

      when (id) {
         R.id.row_od_confirm_tv_action -> {
            val data = v.tag
            if (data is OrderDetailData && adapter != null) {
               // The tag is the whole OrderDetailData row. It is set only when the order can be
               // cancelled and is not an exchange.
               adapter.onCancelItemClick(data)
            }
         }
         R.id.row_od_confirm_imv_product -> {
            val data = v.tag
            if (data is String && adapter != null) {
               // The tag is the product id string chosen in setData, either the base product or
               // the product code. It may be empty.
               adapter.toPDP(data)
            }
         }
      }
   }

   private val headerText: TextView = view.findViewById(R.id.row_od_confirm_tv_header)
   private val shipmentTrack: ConfirmOrderShipmentTrack = view.findViewById(R.id.row_od_confirm_shipment_tracking)
   private val statusText: TextView = view.findViewById(R.id.row_od_confirm_tv_status)
   private val subStatusText: TextView = view.findViewById(R.id.row_od_confirm_tv_subStatus)
   private val productImage: ImageView = view.findViewById(R.id.row_od_confirm_imv_product)
   private val exchangeLabel: TextView = view.findViewById(R.id.row_od_confirm_lbl_exchange)
   private val priceText: TextView = view.findViewById(R.id.row_od_confirm_tv_price)
   private val includeFeeText: TextView = view.findViewById(R.id.row_od_confirm_tv_include_fee)
   private val brandText: TextView = view.findViewById(R.id.row_od_confirm_tv_brand)
   private val productDetailText: TextView = view.findViewById(R.id.row_od_confirm_tv_productDetail)
   private val sizeLabel: TextView = view.findViewById(R.id.row_od_confirm_tv_size_label)
   private val sizeText: TextView = view.findViewById(R.id.row_od_confirm_tv_size)
   private val quantityLabel: TextView = view.findViewById(R.id.row_od_confirm_tv_qty_label)
   private val quantityText: TextView = view.findViewById(R.id.row_od_confirm_tv_qty)
   private val actionText: TextView = view.findViewById(R.id.row_od_confirm_tv_action)
   /**
    * Read once when the holder is created, so a later config change affects only holders created
    * after it.
    */
   private val delayTrackbarEnabled: Boolean = ConfigFlagHelper.isFlagEnabled(AJIOApplication.Companion, ConfigManager.Companion, "enableConfirmedOrdersDelayTrackbar")
   private val ratingWidget: ProductRateWidget = view.findViewById(R.id.product_rating_widget)

   override fun setData(data: OrderDetailData?) {
      if (data == null) return

      // Both casts are unchecked. If the row carries other types, a ClassCastException is thrown.
      val entry = data.data as OrderDetailLineItem
      val order = data.cartOrder as CartOrder
      // The order counts as delayed once its epochPSD is earlier than the current time in
      // milliseconds. For example, an epochPSD from yesterday gives true.
      val isOrderDelayed = entry.epochPSD < System.currentTimeMillis()
      val currentTime = System.currentTimeMillis()
      // Delivery counts as delayed once the upper estimated-delivery epoch has passed. Both checks
      // can be true at the same time.
      val isDelayedDelivery = entry.epochEddUpper < currentTime

      // Delay states only count when the delayed-order trackbar is enabled in config
      val updatedOrderDelayed: Boolean
      val updatedDelayedDelivery: Boolean
      if (!delayTrackbarEnabled) {
         updatedOrderDelayed = false
         updatedDelayedDelivery = false
      } else {
         updatedOrderDelayed = isOrderDelayed
         updatedDelayedDelivery = isDelayedDelivery
      }

      // Only the first item of the shipment (listPosition 0) shows the status line, the delay
      // header and the trackbar. Later items show only the estimated-delivery sub-status.
      if (entry.listPosition == 0) {
         val params = subStatusText.layoutParams as ConstraintLayout.LayoutParams
         if (updatedOrderDelayed || updatedDelayedDelivery) {
            // When either delay applies, the top margin of the sub-status is 0dp. Otherwise it is
            // 18dp, which leaves room under the status line.
            params.setMargins(0, Utility.dpToPx(0), 0, 0)
         } else {
            params.setMargins(0, Utility.dpToPx(18), 0, 0)
         }
         statusText.visibility = View.VISIBLE
         // Exchange orders show "Arriving by dd MMM" only when the PSD has passed and the EDD has
         // not, and show exchange-confirmed in every other case. For paid orders, a delayed
         // delivery takes priority over a delayed order. Any order that is neither an exchange nor
         // paid shows payment-unsuccessful.
         val statusValue = when {
            order.isExchangeOrder -> {
               if (updatedOrderDelayed && !updatedDelayedDelivery) {
                  ProductDataHelper.concat("Arriving by ", AjioDateUtil.formatDateFromMillisecond(entry.epochEddUpper, "dd MMM"))
               } else {
                  UiUtils.getString(R.string.od_exchange_confirmed)
               }
            }
            order.isPaymentSuccessful -> {
               when {
                  updatedDelayedDelivery -> {
                     UiUtils.getString(R.string.od_delivery_delayed)
                  }
                  updatedOrderDelayed -> {
                     ProductDataHelper.concat("Arriving by ", AjioDateUtil.formatDateFromMillisecond(entry.epochEddUpper, "dd MMM"))
                  }
                  else -> {
                     UiUtils.getString(R.string.od_confirmed)
                  }
               }
            }
            else -> {
               UiUtils.getString(R.string.od_payment_unsuccessful)
            }
         }
         statusText.text = statusValue

         val lowerDate = entry.eddLower
         val upperDate = entry.eddUpper
         // When both EDD strings are present, the result is a range. When only the upper one is
         // present, -1 is passed as the lower bound. A lower date on its own is ignored and gives
         // null.
         val deliveredDateStr = when {
            !lowerDate.isNullOrBlank() && !upperDate.isNullOrBlank() -> {
               val lowerDateObj = AjioDateUtil.getDateForString(entry.eddLower)
               val upperDateObj = AjioDateUtil.getDateForString(entry.eddUpper)
               AjioDateUtil.formatDateForOdEdd(lowerDateObj.time, upperDateObj.time)
            }
            !upperDate.isNullOrBlank() -> {
               val dateObj = AjioDateUtil.getDateForString(entry.eddUpper)
               AjioDateUtil.formatDateForOdEdd(-1, dateObj.time)
            }
            else -> null
         }
         if (!deliveredDateStr.isNullOrEmpty()) {
            subStatusText.visibility = View.VISIBLE
            // A delayed delivery shows the old estimate struck through. A delayed order hides the
            // sub-status, because the status line already shows the new arrival date.
            when {
               updatedDelayedDelivery -> {
                  val subStatusStr = UiUtils.getString(R.string.estimated_delivery_format, deliveredDateStr)
                  val spannableString = SpannableString(subStatusStr)
                  spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                  subStatusText.text = spannableString
               }
               updatedOrderDelayed -> {
                  subStatusText.visibility = View.GONE
               }
               else -> {
                  subStatusText.text = UiUtils.getString(R.string.estimated_delivery_format, deliveredDateStr)
               }
            }

         } else {
            subStatusText.visibility = View.GONE
         }
         if (updatedOrderDelayed || updatedDelayedDelivery) {
            shipmentTrack.visibility = View.VISIBLE
            headerText.visibility = View.VISIBLE
            val psdDate = entry.epochPSD
            if (updatedDelayedDelivery || updatedOrderDelayed) {
               // The header message is shown only when the enablePsdMessage flag is on. Otherwise
               // the header is hidden, while the trackbar stays visible.
               if (ConfigFlagHelper.isFlagEnabled(AJIOApplication.Companion, ConfigManager.Companion, "enablePsdMessage")) {
                  val eddMsg = NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "eddRevisedMsg")
                  val psdPromiseDay = ConfigNumberHelper.getConfigInt(AJIOApplication.Companion, ConfigManager.Companion, "psdRevisedDay")
                  val psdMsg = NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "psdRevisedMsg")
                  // The header text is chosen in order. eddRevisedMsg is used when both delays
                  // apply. psdRevisedMsg is used when psdRevisedDay is 0. Otherwise a date is
                  // built from a positive day count. If no branch matches, the header stays
                  // visible and its text is not set here.
                  when {
                     updatedOrderDelayed && updatedDelayedDelivery && !eddMsg.isNullOrEmpty() -> {
                        headerText.visibility = View.VISIBLE
                        headerText.text = eddMsg
                     }
                     psdPromiseDay == 0 && !psdMsg.isNullOrEmpty() -> {
                        headerText.visibility = View.VISIBLE
                        headerText.text = psdMsg
                     }
                     psdPromiseDay > 0 -> {
                        // The day count is turned into milliseconds and added to the PSD. For
                        // example, 3 days gives 3 × 86,400,000 = 259,200,000 ms, so a PSD of 10
                        // Jan shows 13 Jan.
                        val delay = psdPromiseDay * 24 * 60 * 60 * 1000
                        val delayedDate = AjioDateUtil.formatDateFromMillisecond(psdDate + delay, "dd MMM")
                        headerText.visibility = View.VISIBLE
                        headerText.text = UiUtils.getString(R.string.delivery_delay_msg, delayedDate)
                     }
                  }
               } else {
                  headerText.visibility = View.GONE
               }
            } else {
               headerText.visibility = View.GONE
            }
            // The trackbar receives the PSD and upper EDD epochs, the order creation time, the raw
            // upper EDD string and the delivery mode.
            shipmentTrack.setShipmentTracking(entry.epochPSD, entry.epochEddUpper, order.created, entry.eddUpper, order.deliveryModeValue)
         } else {
            shipmentTrack.visibility = View.GONE
            headerText.visibility = View.GONE
         }
      } else {
         // Rows after the first never show the trackbar, the header or the status. Their
         // sub-status sits 4dp below the row top, or 0dp when a delay applies.
         shipmentTrack.visibility = View.GONE
         headerText.visibility = View.GONE

         val params = subStatusText.layoutParams as ConstraintLayout.LayoutParams
         if (updatedOrderDelayed || updatedDelayedDelivery) {
            params.setMargins(0, Utility.dpToPx(0), 0, 0)
         } else {
            params.setMargins(0, Utility.dpToPx(4), 0, 0)
         }
         statusText.visibility = View.GONE
         val lowerDate = entry.eddLower
         val upperDate = entry.eddUpper
         // Builds the EDD text by the same rules as the first-item branch above.
         val deliveredDateStr = when {
            !lowerDate.isNullOrBlank() && !upperDate.isNullOrBlank() -> {
               val lowerDateObj = AjioDateUtil.getDateForString(entry.eddLower)
               val upperDateObj = AjioDateUtil.getDateForString(entry.eddUpper)
               AjioDateUtil.formatDateForOdEdd(lowerDateObj.time, upperDateObj.time)
            }
            !upperDate.isNullOrBlank() -> {
               val dateObj = AjioDateUtil.getDateForString(entry.eddUpper)
               AjioDateUtil.formatDateForOdEdd(-1, dateObj.time)
            }
            else -> null
         }
         if (!deliveredDateStr.isNullOrEmpty()) {
            // Here only a delayed order hides the date. A delayed delivery still shows the
            // estimate, without the strikethrough used on the first item.
            if (updatedOrderDelayed) {
               subStatusText.visibility = View.GONE
            } else {
               subStatusText.visibility = View.VISIBLE
               val subStatusStr = UiUtils.getString(R.string.estimated_delivery_format, deliveredDateStr)
               subStatusText.text = subStatusStr
            }
         } else {
            subStatusText.visibility = View.GONE
         }
      }

      // The whole row is stored as the tag, so onClick can pass it to onCancelItemClick.
      if (order.isCancelable && !order.isExchangeOrder) {
         actionText.tag = data
         actionText.setOnClickListener(this)
         actionText.text = UiUtils.getString(R.string.od_cancel)
         actionText.visibility = View.VISIBLE
      } else {
         actionText.visibility = View.GONE
      }
      if (order.isExchangeOrder) {
         exchangeLabel.visibility = View.VISIBLE
      } else {
         exchangeLabel.visibility = View.GONE
      }
      val amount = entry.amount
      if (!amount.isNullOrEmpty()) {
         // The amount string is parsed as a float, and a non-numeric value throws
         // NumberFormatException. Zero or negative amounts hide the price. For example, "1299" is
         // formatted as "1299.00" inside the rupee string.
         if (amount.toFloat() <= 0) {
            priceText.gone()
         } else {
            val itemPrice = String.format(UiUtils.getString(R.string.rupee_formatted_string), String.format("%.2f", amount.toFloat()))
            priceText.text = itemPrice
            priceText.visible()
         }
      } else {
         priceText.gone()
      }

      // The fee note depends only on the master flag and on a non-empty amount. It can therefore
      // appear while the price is hidden for a zero amount.
      if (AppUtils.isOrderConvenienceFeeMasterEnabled() && !amount.isNullOrEmpty()) {
         includeFeeText.visibility = View.VISIBLE
      } else {
         includeFeeText.visibility = View.GONE
      }

      val cartEntry = entry.entry
      val quantity = entry.lineItemQty


      val product = cartEntry.product
      if (product != null) {
         // The base product code is preferred, then the product code, and an empty string is used
         // if neither is set. This id is what the image click sends to toPDP.
         val productId = when {
            !product.baseProduct.isNullOrEmpty() -> {
               cartEntry.product.baseProduct
            }
            !product.code.isNullOrEmpty() -> {
               cartEntry.product.code
            }
            else -> {
               ""
            }
         }
         var productName = if (TextUtils.isEmpty(product.name)) "" else product.name
         var productSize = SizeUtil.getBeautySizeInfo(cartEntry)
         val magento2VariantSize = SizeUtil.getSelection2Value(cartEntry)
         // The item is treated as beauty when the beauty size info is non-blank.
         val isBeauty = productSize != null && !productSize.isBlank()

         // The size row is shown only for non-beauty items whose variant value is the literal text
         // "null", compared ignoring case. Otherwise the size row is hidden, and the beauty size
         // is added to the name when the variant value is anything other than "null".
         if (!isBeauty && "null".equals(magento2VariantSize, ignoreCase = true)) {
            sizeLabel.visibility = View.VISIBLE
            sizeText.visibility = View.VISIBLE
            val size = UiUtils.getCartEntrySize(cartEntry)
            sizeText.text = if (size == null || size.isBlank()) "" else size
            productDetailText.text = productName
         } else {
            sizeLabel.visibility = View.GONE
            sizeText.visibility = View.GONE
            if ("null".equals(magento2VariantSize, ignoreCase = true)) {
               productDetailText.text = productName
            } else {
               productDetailText.text = "$productName | $productSize"
            }
         }

         // A quantity of 1 or less hides both the quantity label and its value.
         if (quantity > 1) {
            quantityText.text = quantity.toString()
            quantityLabel.visible()
            quantityText.visible()
         } else {
            quantityLabel.gone()
            quantityText.gone()
         }

         val brandName = if (TextUtils.isEmpty(product.brandName)) "" else product.brandName
         brandText.text = brandName

         productImage.tag = productId
         productImage.setOnClickListener(this)
         // The first image with format cartIcon and type PRIMARY wins, ignoring case. Its url is
         // made full through UrlHelper.
         var imageUrl: String? = null
         if (product.images != null) {
            // First image that is the primary cart icon
            for (element in ProductDataHelper.imageIterator(product)) {
               val image = element as ProductImage
               if ("cartIcon".equals(image.format, ignoreCase = true) && "PRIMARY".equals(image.imageType, ignoreCase = true)) {
                  imageUrl = UrlHelper.getInstance().getImageUrl(image.url)
                  break
               }
            }
         }
         if (!imageUrl.isNullOrBlank()) {
            AjioImageLoader.getInstance().loadOrderImage(imageUrl, productImage)
         } else {
            // With no matching image, the placeholder is set, which also replaces an image left
            // over from a recycled row.
            productImage.setImageResource(R.drawable.item_dummy_noimg)
         }
      }
      val ratingEntry = entry.entry
      // The widget is shown only when ratings are enabled for the order details page and the line
      // item has a cart entry. This branch never hides it.
      if (ConfigUtils.isRatingsReviewEnabledOrderDetailsPage() && ratingEntry != null) {
         ratingWidget.visibility = View.VISIBLE
         ratingWidget.ratingWidgetClickListener = ratingWidgetClickListener
         val ratedProduct = ratingEntry.product
         // Picks the first rating whose skuId equals the product code, or null when the order has
         // no ratings or none match.
         val rating = order.ratings?.firstOrNull { rating -> rating.skuId == ratedProduct?.code }
         ratingWidget.setProductData(rating, order)
         ratingWidget.setCartEntry(ratingEntry.product)
      }
   }
}
