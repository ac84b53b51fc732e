/*
 * Click listener for a return product row that passes the return request to the holder's click
 * listener to show the refund break-up.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.revamp.viewholder.ReturnProductViewHolder
import com.vallelia.ajio.services.data.Order.ReturnRequest

class ReturnRefundClickListener2(
    val holder: ReturnProductViewHolder,
    val returnRequest: ReturnRequest,
    val mode: Int
) : View.OnClickListener {
    public override fun onClick(view: View) {
        // A null click listener on the holder makes the click do nothing.
        when (mode) {
            0 -> holder.clickListener?.onShowRefundBreakUpClick(returnRequest)
            else -> holder.clickListener?.onShowRefundBreakUpClick(returnRequest)
        }
    }
}
