/*
 * Binds an order-level payment row: up to five product thumbnails, a count of extra items, the
 * status, a message built from the order id, and an order total whose title and amount get
 * separate typefaces. The thumbnail slots are looked up and sized once in init from the screen
 * width. Each bind hides them all and reveals only as many as the item has image URLs. The click
 * handler is rebuilt on each bind from this holder, the position and the item.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getStatusBasedOnFlag
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.MultiClickListener

internal class PaymentViewHolder(
    itemView: View,
    val itemClickListener: OnItemClickListener<OrderItemLine>?,
    private val boldFont: Typeface?,
    private val regularFont: Typeface?
) :
    RecyclerView.ViewHolder(itemView) {

    private val clickLayout: View = itemView.findViewById(R.id.row_order_payment_layout_click)
    /**
     * Slots 0 to 4 hold thumbnails one to five in that order; the bind loop indexes them directly,
     * so at most five URLs are used.
     */
    private val imageViews = arrayOfNulls<ImageView>(5)
    private val infoText: TextView = itemView.findViewById(R.id.row_order_payment_tv_info)
    private val orderTotalText: TextView = itemView.findViewById(R.id.row_order_payment_tv_orderTotal)
    private val statusText: TextView = itemView.findViewById(R.id.row_order_payment_tv_status)
    private val moreText: TextView = itemView.findViewById(R.id.row_order_payment_tv_more)

    // Five thumbnails share the screen width
    private val itemWidth = (UiUtils.getScreenWidth() - Utility.dpToPx(18)) / 5
    /**
     * Height keeps a fixed ratio to width. For example, with a 1080 px screen and dpToPx(18)
     * returning 54, width is (1080 - 54) / 5 = 205 and height is (205 * 1.2380953).toInt() = 253.
     */
    private val itemHeight = (itemWidth * 1.2380953f).toInt()

    init {
        imageViews[0] = itemView.findViewById(R.id.row_order_payment_imv_one)
        imageViews[1] = itemView.findViewById(R.id.row_order_payment_imv_two)
        imageViews[2] = itemView.findViewById(R.id.row_order_payment_imv_three)
        imageViews[3] = itemView.findViewById(R.id.row_order_payment_imv_four)
        imageViews[4] = itemView.findViewById(R.id.row_order_payment_imv_five)

        for (imageView in imageViews) {
            imageView!!.let { imgView ->
                val layoutParams = imgView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = itemHeight
                layoutParams.width = itemWidth
                imgView.layoutParams = layoutParams
            }
        }
    }

    fun setPaymentData(orderItemLine: OrderItemLine, position: Int) {
        // All slots are hidden first because the holder is reused and the new item may have fewer
        // images than the last one.
        for (imageView in imageViews) {
            imageView?.visibility = View.GONE
        }
        orderItemLine.imageUrlList?.let {
            var listSize = it.size
            // With 8 URLs the more text shows 3 and only the first 5 slots are filled.
            if (listSize > 5) {
                moreText.visibility = View.VISIBLE
                moreText.text = UiUtils.getString(R.string.more_text, listSize - 5)
            } else {
                moreText.visibility = View.GONE
            }
            if (listSize > 5) listSize = 5

            for (i in 0 until listSize) {
                imageViews[i]?.visibility = View.VISIBLE
                // An empty or null URL in the list shows the placeholder instead of calling the
                // image loader.
                if (!TextUtils.isEmpty(it[i])) {
                    AjioImageLoader.getInstance().loadSrcImage(it[i], imageViews[i]!!)
                } else {
                    imageViews[i]?.setImageResource(R.drawable.ic_placeholder_revamp)
                }
            }
        } ?: run {
            moreText.visibility = View.GONE
        }
        statusText.text = UiUtils.getFirstCharCamelCase(orderItemLine.getStatusBasedOnFlag())

        val infoMessage = UiUtils.getString(R.string.order_no_could_not_be_confirmed, orderItemLine.orderId)
        infoText.text = infoMessage

        val totalMessageTitle = UiUtils.getString(R.string.order_total)
        val totalMessage = totalMessageTitle + PriceFormattingUtils.getRsSymbolFormattedString(
            orderItemLine.totalAmount
        )
        val spannableString = SpannableStringBuilder(totalMessage)
        // The title range gets the bold span and the rest gets the regular span; a null typeface
        // just leaves its range unstyled.
        boldFont?.let { spannableString.setSpan(AjioCustomTypefaceSpan("", it), 0, totalMessageTitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE) }
        regularFont?.let { spannableString.setSpan(AjioCustomTypefaceSpan("", it), totalMessageTitle.length, totalMessage.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE) }
        orderTotalText.text = spannableString
        val clickListener = MultiClickListener(this, position, orderItemLine, 5)
        clickLayout.setOnClickListener(clickListener)
    }
}
