/*
 * Fills one refund row with the line item's image, price, info, size and brand. The texts come
 * from RefundOrderDetailHelper, and only the price's visibility is decided here from the raw
 * amount. Views are looked up again on each setData call, and a null item leaves them untouched,
 * so a recycled row keeps its previous content.
 */
package com.vallelia.ajio.myaccount.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.util.RefundOrderDetailHelper
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.utility.glide.AjioImageLoader

class RefundDetailVH constructor(view: View) : RecyclerView.ViewHolder(view) {
    fun setData(orderDetailLineItem: OrderDetailLineItem?) {
        val productIV = itemView.findViewById<ImageView>(R.id.productIV)
        val priceTV = itemView.findViewById<TextView>(R.id.priceTV)
        val infoTV = itemView.findViewById<TextView>(R.id.infoTV)
        val sizeTV = itemView.findViewById<TextView>(R.id.sizeTV)
        val brandTV = itemView.findViewById<TextView>(R.id.brandTV)
        if (orderDetailLineItem != null) {
            val refundOrderDetails = RefundOrderDetailHelper().getRefundOrderDetails(orderDetailLineItem)
            // A null or blank URL shows the placeholder drawable instead of starting an image
            // load.
            if (refundOrderDetails.imageURL.isNullOrBlank()) {
                productIV.setImageResource(R.drawable.item_dummy_noimg)
            } else {
                AjioImageLoader.getInstance().loadOrderImage(refundOrderDetails.imageURL, productIV)
            }

            // Price is shown only for a positive amount
            if (orderDetailLineItem.amount.isNullOrEmpty() || orderDetailLineItem.amount?.toFloat() ?: 0f <= 0) {
                // INVISIBLE rather than GONE keeps the price's space in the row's layout.
                priceTV.visibility = View.INVISIBLE
            } else {
                priceTV.text = refundOrderDetails.price
                priceTV.visibility = View.VISIBLE
            }

            infoTV.text = refundOrderDetails.productInfo
            sizeTV.text = refundOrderDetails.sizeInfo
            brandTV.text = refundOrderDetails.brand
        }
    }
}
