/*
 * Fills one summary row for an order entry queued for exchange or return, and wires its reset and
 * edit taps to the listener. initOrderItems runs on every bind, so it first puts back the
 * placeholder image and hides gifts. It then styles the size label either for an exchange
 * (requested size) or for a return (an optional pending-verification badge). Because rows are
 * recycled, each branch sets the visibility, text and styling it relies on instead of trusting
 * layout defaults.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.graphics.Color
import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.OnAdapterChangeListner
import com.vallelia.ajio.myaccount.order.exchangereturn.ExchangeUtils
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.GwpUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import java.util.ArrayList
import java.util.HashMap

class ExchangeReturnControllerBottomViewHolder(private val view: View, val adapterChangeListener: OnAdapterChangeListner) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

    val productImage: AjioRoundedCornerImageView = itemView.findViewById(R.id.img_product)
    val resetView: AjioTextView = itemView.findViewById(R.id.reset_view)
    val editView: AjioTextView = itemView.findViewById(R.id.edit_view)
    val returnTypeName: AjioTextView = itemView.findViewById(R.id.return_type_name)
    val exchangeSize: AjioTextView = itemView.findViewById(R.id.exchange_size)
    val actualCost: AjioTextView = itemView.findViewById(R.id.item_actual_cost)
    val originalPrice: AjioTextView = itemView.findViewById(R.id.item_original_price)

    fun getView(): View {
        return view
    }

    /**
     * Takes the whole cart entry because the reset callback receives it, while the edit callback
     * receives only its orderEntry.
     */
    fun initOrderItems(parentCartEntry: CartEntry, position: Int, mapGifts: HashMap<String, ArrayList<Product>>?) {
        val orderEntry = parentCartEntry.orderEntry
        val product = orderEntry.product
        if (product != null) {
            // The placeholder goes in before any load so a recycled row never keeps the previous
            // entry's picture, and an entry with no matching image still shows something.
            this.productImage.setImageResource(R.drawable.item_dummy_noimg)
            if (orderEntry.product.images != null) {
                // Each image whose format is cartIcon and whose type is PRIMARY (ignoring case)
                // starts a load into the same view; if none match, the placeholder stays.
                orderEntry.product.images!!.forEach { productImage ->
                    if (productImage.format.equals("cartIcon", true) && productImage.imageType.equals("PRIMARY", true)) {
                        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.instance.getImageUrl(productImage.url), this.productImage)
                    }
                }
            }
        } else {
            this.productImage.setImageResource(R.drawable.item_dummy_noimg)
        }
        // Gift items are shown only for return entries whose product code is a key in mapGifts.
        // Exchange entries never show them, so the gifts a recycled row showed are hidden first.
        itemView.findViewById<View>(R.id.composeGiftsView).visibility = View.GONE
        // A missing product or a blank code skips the gift lookup, so the gifts stay hidden.
        if (!product?.code.isNullOrEmpty()) {
            if (mapGifts != null && mapGifts.containsKey(product.code)) {
                if (!orderEntry.isExchangeItem()) {
                    GwpUtils.setGwpGiftsComposeView(GwpUtils.GiftWithProductConstant.RETURN_REFUND, itemView, mapGifts.get(product.code))
                }
            }
        }
        // Padding and background are cleared because the same view may still carry the
        // pending-verification badge from a return entry bound earlier.
        if (orderEntry.isExchangeItem()) {
            returnTypeName.setText(UiUtils.getString(R.string.exchange_request))
            exchangeSize.setTextColor(Color.parseColor("#333333"))
            exchangeSize.setText("Size:${orderEntry.product?.selectedSize}")
            exchangeSize.setPadding(0, 0, 0, 0)
            exchangeSize.background = null
            exchangeSize.visibility = View.VISIBLE
            actualCost.visibility = View.GONE
            originalPrice.visibility = View.GONE
        } else {
            returnTypeName.setText(UiUtils.getString(R.string.return_request))
            actualCost.visibility = View.GONE
            originalPrice.visibility = View.GONE
            // ExchangeUtils decides from reason and subReason whether this return is a wrong-item
            // case. Only then does the size label become a grey pending-verification badge;
            // otherwise it is hidden.
            if (ExchangeUtils.isWrongItemSelected(orderEntry.reason, orderEntry.subReason)) {
                exchangeSize.setTextColor(Color.parseColor("#999999"))
                exchangeSize.setBackgroundResource(R.drawable.pending_verification_bg)
                exchangeSize.setText(UiUtils.getString(R.string.pending_verification))
                // Badge padding is 5dp left and right, 1dp top and 2dp bottom, converted to
                // pixels.
                val dpToPx = Utility.dpToPx(5)
                exchangeSize.setPadding(dpToPx, Utility.dpToPx(1), dpToPx, Utility.dpToPx(2))
                exchangeSize.visibility = View.VISIBLE
            } else {
                exchangeSize.visibility = View.GONE
            }
        }
        // Listeners are replaced on every bind so a recycled row reports the entry it now shows.
        resetView.setOnClickListener {
            adapterChangeListener.onResetClick(parentCartEntry)
        }
        resetView.contentDescription = "Reset product ${product?.name}"
        editView.setOnClickListener {
            // A null isPickUp counts as not pick-up, so editing is still allowed; only an explicit
            // true makes the tap do nothing.
            if (orderEntry.isPickUp != true) {
                adapterChangeListener.onReturnRequestUpdate(parentCartEntry.orderEntry)
            }
        }
        editView.contentDescription = "Edit product ${product?.name}"
    }
}
