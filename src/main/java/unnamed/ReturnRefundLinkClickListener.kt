/*
 * Handles a tap on one of the first two bottom links of a return and refund view holder. Kind 0
 * picks the first link, and any other kind picks the second. If that link's code equals
 * CREATE_NEW_RETURN, the holder's click listener starts a return or exchange. It is given the
 * consignment, the consignment code, the order code (null when there is no order) and the shipment
 * position. Otherwise the listener gets the link's URL and code. When the holder has no listener,
 * the tap does nothing.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnRefundNewReturnCreationViewHolder
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Consignment
import com.vallelia.ajio.services.data.Order.ReturnRefundBottomLink
import com.vallelia.ajio.services.data.Order.ReturnRefundLinksEnum

class ReturnRefundLinkClickListener(
    private val bottomLinks: ArrayList<ReturnRefundBottomLink>,
    private val viewHolder: ReturnRefundNewReturnCreationViewHolder,
    private val consignment: Consignment,
    private val order: CartOrder?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // An empty bottomLinks list makes this index throw.
                if (bottomLinks[0].bottomLinkCode.equals(ReturnRefundLinksEnum.CREATE_NEW_RETURN)) {
                    viewHolder.clickListener?.onReturnExchange(
                        consignment,
                        consignment.code,
                        order?.code,
                        consignment.shipmentPosition
                    )

                } else {
                    viewHolder.clickListener?.onLinkClicked(
                        bottomLinks[0].bottomLinkUrl,
                        bottomLinks[0].bottomLinkCode
                    )
                }
            }
            else -> {
                // Any kind other than 0, such as 1 or 5, reads index 1, so the list needs at least
                // two entries.
                if (bottomLinks[1].bottomLinkCode.equals(ReturnRefundLinksEnum.CREATE_NEW_RETURN)) {
                    viewHolder.clickListener?.onReturnExchange(
                        consignment,
                        consignment.code,
                        order?.code,
                        consignment.shipmentPosition
                    )

                } else {
                    viewHolder.clickListener?.onLinkClicked(
                        bottomLinks[1].bottomLinkUrl,
                        bottomLinks[1].bottomLinkCode
                    )
                }
            }
        }
    }
}
