/*
 * Shows "You have got N freebies…" for a non-null count, including zero, and hides the view when
 * the count is null.
 */
package com.vallelia.ajio.myaccount.order.giftWIthPurchase

import android.widget.TextView
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

object GwpOrderListingView {
    fun setGwpDataTvFreeBies(giftProducts: Int?, tvFreebies: TextView) {
        if (giftProducts != null) {
            tvFreebies.visible()
            tvFreebies.text = "You have got ${giftProducts} freebies with this product"
        } else {
            tvFreebies.gone()
        }
    }
}
