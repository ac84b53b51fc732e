package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.ReturnRefundClickListener
import com.vallelia.ajio.services.data.Order.ReturnRequest
import com.vallelia.ajio.utility.textOrGone
import unnamed.ClickDispatcher3

/**
 * The head of a return's page: the return's id and the names of the products in it, with a link
 * that opens the order (onLinkClicked with VIEW_ORDER).
 */
class ReturnRefundTopProductsHolder(
    itemView: View,
    var clickListener: ReturnRefundClickListener?
) : BaseReturnRefundHolder(itemView) {
    private val title: AjioTextView = itemView.findViewById(R.id.tvTitle)
    private val description: AjioTextView = itemView.findViewById(R.id.tvDescription)

    /** [any] is the return shown on the page. */
    override fun setData(data: Any?, position: Int, any: Any?) {
        val returnRequest = any as? ReturnRequest
        title.textOrGone(returnRequest?.returnId?.let { "Return ID: $it" })
        description.textOrGone(returnRequest?.returnEntries?.mapNotNull { it.entry?.product?.name }?.joinToString(", "))
        itemView.setOnClickListener(ClickDispatcher3(this, 27))
    }
}
