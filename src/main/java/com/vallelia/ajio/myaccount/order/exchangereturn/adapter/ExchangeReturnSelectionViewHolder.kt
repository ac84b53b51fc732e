/*
 * Binds one order entry of a return or exchange request into a selectable list row, showing its
 * image, name, brand, size, quantity, refund amount, struck-through original price with discount,
 * eligibility message, drop-at-store notice, price-breakup link and any gifts. Selection state
 * lives in the shared returnOrderItemDetails.selectedList, which maps each chosen CartEntry to its
 * adapter position. setData must run before the row is tapped, because it installs the click
 * handler that calls updateSelection with the bound entry and position. Each toggle then calls
 * OnCheckListener so the host can react to the new selection. setData also writes to the model: it
 * clears isExchangeEligible for orders whose code starts with "EX".
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.GwpUtils
import com.vallelia.ajio.myaccount.order.util.ReturnOrderUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

import kotlin.math.roundToInt

import unnamed.GiftsComposeCallback
import unnamed.ViewBreakupClickListener

/**
 * mOnCheckListener receives selection changes and is also passed to the drop-at-store link span;
 * mapGifts maps a product code to the gift products shown for it, and mIsDropAtStoreService gates
 * the drop-at-store notice.
 */
class ExchangeReturnSelectionViewHolder(itemView: View,
                                        private val mOnCheckListener: OnCheckListener?,
                                        var returnOrderItemDetails: ReturnOrderItemDetails?,
                                        private val mIsDropAtStoreService: Boolean,
                                        private val mapGifts: HashMap<String, ArrayList<Product>>?) : RecyclerView.ViewHolder(itemView) {
    private val productImage: AjioRoundedCornerImageView = itemView.findViewById(R.id.img_product)
    private val exchangeItemsDetailsLayout: RelativeLayout = itemView.findViewById(R.id.exchange_items_details_layout)
    private val dataLayout: RelativeLayout = itemView.findViewById(R.id.data_layout)
    private val itemName: AjioTextView = itemView.findViewById(R.id.item_name)
    private val sizeText: AjioTextView = itemView.findViewById(R.id.size)
    private val quantityText: AjioTextView = itemView.findViewById(R.id.quantity)
    private val quantityLabel: AjioTextView = itemView.findViewById(R.id.quantity_label)
    private val returnExchangeMessage: AjioTextView = itemView.findViewById(R.id.return_exchange_message_tv)
    val selectedIcon: AjioCircularImageView = itemView.findViewById(R.id.selected_icon_exchange)
    private val actualCostText: AjioTextView = itemView.findViewById(R.id.item_actual_cost)
    private val originalPriceText: AjioTextView = itemView.findViewById(R.id.item_original_price)
    private val rppLayout: View = itemView.findViewById(R.id.rpp_layout_ras)
    private val rppInfo: AjioTextView = itemView.findViewById(R.id.rpp_tv_ras_info)
    private val viewBreakup: AjioTextView = itemView.findViewById(R.id.tv_view_breakup)
    private val brandName: AjioTextView = itemView.findViewById(R.id.tv_brand_name)
    private val convenienceFeeLayout:LinearLayout = itemView.findViewById(R.id.li_convenience_fee)

    /**
     * Toggles the entry: if it is already in selectedList it is removed and the plain styling is
     * restored, otherwise it is added with its position and the selected styling is applied.
     * returnOrderItemDetails and its selectedList must be non-null, because the lookup result is
     * forced with !!.
     */
    fun updateSelection(cartEntry: CartEntry, view: View, pos: Int) {
        if (returnOrderItemDetails?.selectedList?.containsKey(cartEntry)!!) {
            (view as AjioCircularImageView).setBackgroundResource(R.drawable.rounded_rect_4_black_stroke)
            view.setImageResource(R.color.accent_color_11)
            returnOrderItemDetails?.selectedList?.remove(cartEntry)
            exchangeItemsDetailsLayout.setBackgroundResource(R.drawable.select_product_bg)
        } else {
            (view as AjioCircularImageView).setBackgroundResource(R.drawable.rounded_rect_black_bg)
            view.setImageResource(R.drawable.ic_done)
            returnOrderItemDetails?.selectedList?.put(cartEntry, pos)
            exchangeItemsDetailsLayout.setBackgroundResource(R.drawable.select_product_bg_border)
        }
        // Called after both adding and removing, so the listener fires on every toggle.
        mOnCheckListener?.onCheckListener()
    }

    /**
     * A null or empty price gives the zero-rupee string; any other value is parsed as a float and
     * formatted with the rupee symbol.
     */
    fun getProductOriginalPrice(price: String?): String {
        return if (price != null && price.isNotEmpty())
            PriceFormattingUtils.getRsSymbolFormattedString(Utility.parseFloatValue(price))
        else {
            PriceFormattingUtils.getZeroRsSymbolFormattedString()
        }
    }

    fun setData(item: CartEntry, cartEntry: CartEntry, position: Int, supportFragmentManager: FragmentManager) {
        // Quantity (Value/Label/Visibility)
        val quantity = item.quantity
        // A quantity of 1 or less hides both the value and its label, so only multi-unit entries
        // show a count.
        if (quantity > 1) {
            quantityText.visibility = View.VISIBLE
            quantityLabel.visibility = View.VISIBLE
            quantityText.text = quantity.toString()
        } else {
            quantityText.visibility = View.GONE
            quantityLabel.visibility = View.GONE
        }

        val entry = cartEntry.orderEntry

        // Product Image
        if (entry.product != null) {
            if (entry.product.images != null) {
                // Only images with format cartIcon and type PRIMARY are loaded, matched without
                // regard to case; if several match, each one is loaded in turn into the same view.
                for (imageObj in entry.product.images!!) {
                    if (imageObj.format.equals("cartIcon", ignoreCase = true) && imageObj.imageType.equals("PRIMARY", ignoreCase = true)) {
                        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(imageObj.url), productImage)
                        productImage.scaleType = ImageView.ScaleType.FIT_XY
                    }
                }
            }
        } else {
            productImage.setImageResource(R.drawable.item_dummy_noimg)
        }
        // Product Name
        val productName = cartEntry.orderEntry.product?.name
        itemName.text = productName

        val actualCost = entry.totalPrice

        // original price
        val wasPriceData = entry.product?.wasPriceData
        // actual cost
        actualCostText.text = ReturnOrderUtils.getTotalRefundAmount(entry)

        // A missing total or was-price counts as zero. For example, a was-price of 2000 and a
        // total of 1500 give a discount of 500, and 500 / 2000 * 100 rounds to 25.
        val actualCostValue = actualCost?.value?.toFloat() ?: "0.0f".toFloat()
        val originalCostValue = wasPriceData?.value?.toFloat() ?: "0.0f".toFloat()
        val discount = (originalCostValue - actualCostValue)
        // Without an original price there is no discount to show
        val discountPercentage: Int = if (originalCostValue > 0) ((discount / originalCostValue) * 100).roundToInt() else 0

        // Product Price
        val productPrice = wasPriceData?.formattedValue ?: ""
        // The text is the formatted was-price followed by a space and "(25% off)". A percentage of
        // zero or below, which includes a total at or above the was-price, hides the view.
        originalPriceText.setText("$productPrice (${discountPercentage}% off)", TextView.BufferType.SPANNABLE)
        if (discountPercentage <= 0) {
            originalPriceText.visibility = View.GONE
        } else {
            originalPriceText.visibility = View.VISIBLE
            val spannable = originalPriceText.text as Spannable
            // The strikethrough covers only the price characters, from 0 to productPrice.length.
            // The colour span starts one character later, skipping the space, and runs to the end
            // so that it covers the "(N% off)" part.
            spannable.setSpan(StrikethroughSpan(), 0, productPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val yellowColorSpan = ForegroundColorSpan(Color.parseColor("#B09975"))
            spannable.setSpan(yellowColorSpan, productPrice.length + 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Product Size
        val productSize = UiUtils.getCartEntrySize(entry)

        sizeText.text = productSize

        // Order codes starting with "EX" mark the entry as not exchange-eligible before the
        // eligibility check below runs. orderCode must be non-null, because the result is forced
        // with !!.
        if (returnOrderItemDetails?.orderCode?.startsWith("EX")!!)
            entry.isExchangeEligible = false

        if (entry.getIsExchangeItem() || entry.getIsReturnItem()) {
            var sizeValue = ""

            if (entry.getIsExchangeItem() && entry.product?.selectedSize != null && entry.product.selectedSize.isNotEmpty()) {
                sizeValue = "Size:" + entry.product.selectedSize
            }
            // Quantity Edited
            var quantity = 0
            if (entry.returnEditedQuantity != 0 && entry.isReturnItem()) {
                quantity = entry.returnEditedQuantity
            } else if (entry.exchangeEditedQuantity != 0 && entry.isExchangeItem()) {
                quantity = entry.exchangeEditedQuantity
            }
            if (quantity > 0) {
                sizeValue.length
            }
        }

        // Fire Click Listener
        itemView.setOnClickListener {
            updateSelection(cartEntry, selectedIcon, position)
        }

        // An entry that is neither return- nor exchange-eligible gets a disabled row dimmed to
        // half opacity, with its error message shown.
        if (!entry.isReturnEligible && !entry.isExchangeEligible) {
            itemView.isEnabled = false
            dataLayout.alpha = 0.5f
            productImage.alpha = 0.5f
            selectedIcon.alpha = 0.5f
            returnExchangeMessage.visibility = View.VISIBLE
            returnExchangeMessage.text = entry.returnExchangeErrorMessage
        } else {
            // Restores enabled state and full opacity, because a recycled holder may still carry
            // the dimmed state. A non-empty message is still shown for eligible entries.
            itemView.isEnabled = true
            dataLayout.alpha = 1f
            productImage.alpha = 1f
            selectedIcon.alpha = 1f
            if (!entry.returnExchangeErrorMessage.isNullOrEmpty()) {
                returnExchangeMessage.text = entry.returnExchangeErrorMessage
                returnExchangeMessage.visibility = View.VISIBLE
            } else {
                returnExchangeMessage.visibility = View.GONE
            }
        }
        // The notice appears only when the entry can be dropped at a store, has a non-empty
        // know-more URL, and the screen was built with the drop-at-store service on.
        if (cartEntry.dropAtStore != null && cartEntry.dropAtStore.isDroppableAtStore && !TextUtils.isEmpty(cartEntry.dropAtStore.knowMoreURL)
                && mIsDropAtStoreService) {
            rppLayout.visibility = View.VISIBLE
            val msg = cartEntry.dropAtStore.message
            val ssb = SpannableStringBuilder(msg)
            ssb.append(" ")
            val start = ssb.length
            ssb.append("Know More.")
            val styleSpan = StyleSpan(Typeface.ITALIC)
            // Ten is the length of "Know More.", so the italic, colour and clickable spans all
            // cover exactly the text appended after the message and the space.
            ssb.setSpan(styleSpan, start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color: Int = UiUtils.getColor(R.color.know_more_highlight)
            val colorSpan = ForegroundColorSpan(color)
            ssb.setSpan(colorSpan, start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val knowMoreUrl = cartEntry.dropAtStore.knowMoreURL
            val clickableSpan = CustomClickableSpan(knowMoreUrl, mOnCheckListener)
            ssb.setSpan(clickableSpan, start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            rppInfo.text = ssb
            rppInfo.isClickable = true
            // LinkMovementMethod is what routes taps on the TextView to the clickable span.
            rppInfo.movementMethod = LinkMovementMethod.getInstance()
        } else {
            rppLayout.visibility = View.GONE
        }

        val entryQuantity = entry.quantity
        // A quantity above 1 hides the breakup link. Otherwise it is shown with the position
        // appended to its content description, which gives each row a distinct description. A null
        // quantity leaves the visibility as it was.
        if (entryQuantity != null) {
            if (entryQuantity.toInt() > 1) {
                viewBreakup.gone()
            } else {
                viewBreakup.contentDescription = UiUtils.getString(R.string.view_breakup) + position
                viewBreakup.visible()
            }
        }
        // The listener is attached even when the link is hidden.
        viewBreakup.setOnClickListener(ViewBreakupClickListener(entry, supportFragmentManager))
        brandName.text = entry.product?.brandName
        /**
         * Check for Convenience Fee
         */
        // check for convenience fee master switch
        val masterSwitchCE = AppUtils.isOrderConvenienceFeeMasterEnabled()
        // The gifts a recycled row showed are hidden first.
        itemView.findViewById<View>(R.id.composeGiftsView).gone()
        // The master switch controls both the convenience-fee layout and the gifts. Gifts are
        // drawn only for non-exchange entries whose product code has an entry in mapGifts, using
        // the RETURN_INIT eligibility logic and a callback that holds this holder, the entry and
        // its position.
        if (masterSwitchCE) {
            convenienceFeeLayout.visible()
            if(!entry.isExchangeItem() && !entry.product?.code.isNullOrEmpty()) {
                if (mapGifts?.containsKey(entry.product.code) == true) {
                    val userEligibilityLogic = GwpUtils.GiftWithProductConstant.RETURN_INIT
                    GwpUtils.setGwpGiftsComposeView(userEligibilityLogic, itemView, mapGifts[entry.product.code],
                            GiftsComposeCallback(this, cartEntry, position))
                }
            }
        } else
            convenienceFeeLayout.gone()
    }

}
