/*
 * Shows the cart's earn-points message and a "know more" link that forwards its URL to the cart
 * click listener. The views are looked up once in init, and setData then fills them for each bound
 * item. The companion's helper sets the message and gives the rupee amount its own typeface span.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.graphics.Paint
import android.text.Spannable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.services.data.Cart.CartEarnPointData
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import timber.log.Timber

class CartCashPointViewHolderRefresh(view: View, private val onCartClickListener: OnCartClickListener) : RecyclerView.ViewHolder(view) {

    private lateinit var earnPointsMessageView: TextView
    private lateinit var ajioInfoView: TextView

    companion object {
        /**
         * Sets the message, showing the rupee amount (from the rupee sign up to the next space)
         * in a separate typeface.
         */
        fun setRupeeHighlightedText(textView: TextView, message: String) {
            val arialMediumCustomTypefaceSpan = AjioCustomTypefaceSpan("",
                    Utility.getTypeFace(AJIOApplication.getContext(),
                            10))
            // A rupee sign at index 0 is not highlighted because the check is start > 0. For "Earn
            // ₹50 points", start is 5 and end is 8, so the span covers "₹50". If no space follows
            // the amount, end stays -1 and the plain text is used.
            val start = message.indexOf("₹", 0)
            var end = -1
            if (start > 0) {
                end = message.indexOf(" ", start)
            }
            if (start > 0 && end > 0) {
                val spannableString = Spannable.Factory.getInstance().newSpannable(message)
                spannableString.setSpan(arialMediumCustomTypefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannableString
            } else {
                textView.text = message
            }
        }
    }

    /**
     * initLayout must run here because the lateinit views it assigns are read by setData, and
     * reading them earlier would throw.
     */
    init {
        initLayout(itemView)
    }

    fun initLayout(itemView: View) {
        earnPointsMessageView = itemView.findViewById(R.id.ajioWalletInfoTv)
        ajioInfoView = itemView.findViewById(R.id.knowMore)

        // Underline is added only when LuxeUtil.isAfterCartLuxEnabled() returns true, and the OR
        // keeps the other paint flags.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            ajioInfoView.paintFlags = (ajioInfoView.paintFlags
                    or Paint.UNDERLINE_TEXT_FLAG)
        }
    }

    fun setData(cartEarnPointData: CartEarnPointData) {
        Timber.d("setData")
        // The eligible earn amount takes precedence. If neither amount is positive, the message
        // view is not touched and keeps whatever text it already held.
        if (cartEarnPointData.eligibleEarnAmount > 0) {
            setRupeeHighlightedText(earnPointsMessageView, UiUtils.getString(R.string
                    .ajioearn, cartEarnPointData.eligibleEarnAmount))
        } else if (cartEarnPointData.additionalPurchaseAmount > 0) {
            setRupeeHighlightedText(earnPointsMessageView,
                    UiUtils.getString(R.string.ajio_additional_purchase, PriceFormattingUtils.getFormatString(cartEarnPointData.additionalPurchaseAmount)))
        }
        // The listener is replaced on each bind, and knowMore.url is read only when the link is
        // clicked.
        ajioInfoView.setOnClickListener { onCartClickListener.redirectToWebPage(cartEarnPointData.knowMore.url) }

    }
}
