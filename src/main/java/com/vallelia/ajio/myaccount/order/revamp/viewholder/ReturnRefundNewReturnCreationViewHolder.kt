/*
 * Binds the card that offers a new return. It shows an optional header, the body messages one per
 * line, and up to two bottom links. Each link gets its own ReturnRefundLinkClickListener, which
 * receives the full link list, this holder, the consignment, the cart order and that link's index.
 * The listener passed to the constructor is copied into a public field in init, so click handlers
 * can reach it through the holder.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.ReturnRefundClickListener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.ReturnRefundBodyLink
import com.vallelia.ajio.services.data.Order.ReturnRefundBottomLink
import com.vallelia.ajio.services.data.Order.ReturnRefundNewReturnCreation

import unnamed.ReturnRefundLinkClickListener

@StabilityInferred(parameters = 0)
class ReturnRefundNewReturnCreationViewHolder(itemView: View, returnRefundClickListener: ReturnRefundClickListener?) :
    BaseReturnRefundHolder(itemView) {
    /**
     * Set from the constructor argument in init. It may stay null.
     */
    var returnRefundClickListener: ReturnRefundClickListener? = null
    val newOrderTvTitle = itemView.findViewById<AjioTextView>(R.id.new_return_title_tv)
    val new_return_subtitle_tv = itemView.findViewById<AjioTextView>(R.id.new_return_subtitle_tv)
    val divider = itemView.findViewById<View>(R.id.divider)
    val linkConatiner = itemView.findViewById<LinearLayout>(R.id.link_container)
    val linkOne = itemView.findViewById<AjioTextView>(R.id.link_one)
    val linkTwo = itemView.findViewById<AjioTextView>(R.id.link_two)

    init {
        this.returnRefundClickListener = returnRefundClickListener
    }

    /**
     * The data must be an OrderDetailData whose data is a ReturnRefundNewReturnCreation and whose
     * otherData is a Consignment. Any other type throws ClassCastException. The cart order may be
     * null.
     */
    override fun setData(data: Any?, position: Int, any: Any?) {
        val orderDetailData: OrderDetailData = data as OrderDetailData
        val returnRefundNewReturnCreation: ReturnRefundNewReturnCreation =
            orderDetailData.data as ReturnRefundNewReturnCreation
        val consignment: Consignment = orderDetailData.otherData as Consignment
        val cartOrder: CartOrder? = orderDetailData.cartOrder
        // Views here are only switched to visible. An empty header or an empty list leaves the
        // view's current visibility unchanged.
        if (!returnRefundNewReturnCreation.getHeaderMessage().isNullOrEmpty()) {
            newOrderTvTitle.text = returnRefundNewReturnCreation.getHeaderMessage()
            newOrderTvTitle.visibility = View.VISIBLE
        }
        // Each body message is followed by "\n". The messages "A" and "B" therefore give "A\nB\n",
        // with a trailing newline.
        val sb =StringBuilder()
        if (returnRefundNewReturnCreation.getBodyContent() != null && returnRefundNewReturnCreation.getBodyContent().size > 0) {
                        new_return_subtitle_tv.setVisibility(View.VISIBLE)
            val iterator: Iterator<*> = returnRefundNewReturnCreation.getBodyContent().iterator()
            while (iterator.hasNext()) {
                // Every body element is cast to ReturnRefundBodyLink. A null message is written as
                // the text "null".
                val link = (iterator.next() as ReturnRefundBodyLink).message
                sb.append("$link\n")
            }

            new_return_subtitle_tv.text = sb
        }
        val bottomLinkContent: ArrayList<ReturnRefundBottomLink>? = returnRefundNewReturnCreation.getBottomLinkContent()
        // The container and the divider are shown whenever the list is non-empty, even if both
        // headers turn out to be empty.
        if (bottomLinkContent != null && bottomLinkContent.size > 0) {

            linkConatiner.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            val firstLink: String? = bottomLinkContent[0].getBottomHeader()
            if (!firstLink.isNullOrEmpty()) {
                linkOne.setText(firstLink)
                linkOne.setVisibility(View.VISIBLE)
                // Index 0 tells the shared listener which entry in bottomLinkContent was tapped.
                linkOne.setOnClickListener(ReturnRefundLinkClickListener(bottomLinkContent, this, consignment,cartOrder, 0))
            }

            // Only the first two entries are shown. Entries from index 2 onward are ignored.
            if (bottomLinkContent.size > 1) {

                val secondLink: String? = bottomLinkContent[1].getBottomHeader()
                if (!secondLink.isNullOrEmpty()) {
                    linkTwo.setText(secondLink)
                    linkTwo.setVisibility(View.VISIBLE)
                    linkTwo.setOnClickListener(ReturnRefundLinkClickListener(bottomLinkContent, this, consignment,cartOrder, 1))
                }
            }
        }
    }
}
