package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.ReturnRefundClickListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.textOrGone
import unnamed.ActionClickListener3

/**
 * One product of a return: its brand and name; a tap opens its product page (toPDP with the
 * product's code).
 */
class ReturnRefundProductHolder(
    itemView: View,
    var clickListener: ReturnRefundClickListener?
) : BaseReturnRefundHolder(itemView) {
    private val brandName: AjioTextView = itemView.findViewById(R.id.tv_brand_name)
    private val productName: AjioTextView = itemView.findViewById(R.id.tv_product_name)

    /** [data] is the returned entry. */
    override fun setData(data: Any?, position: Int, any: Any?) {
        val product = (data as? CartEntry)?.product
        brandName.textOrGone(product?.brandName)
        productName.textOrGone(product?.name)
        itemView.setOnClickListener(ActionClickListener3(this, null, 13, product?.code))
    }
}
