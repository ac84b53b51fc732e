/*
 * Handles a click on a credit activity row by passing its return reference id to one of the
 * holder's listeners. Mode 0 sends it to the transfer details listener, and any other mode sends
 * it to the order listener.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.ajiocash.viewholder.AjioCashTViewHolder
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails

class CreditDetailsClickListener(
    private val creditDetails: CreditActivityDetails,
    private val holder: AjioCashTViewHolder,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val transNo = creditDetails.returnReferenceid
                // Both branches read the same returnReferenceid field, and nothing is sent when it
                // is null or empty.
                if (transNo?.isNotEmpty() == true) {
                    holder.viewDetailsClickListener.onTransferDetailsClick(transNo)
                }
            }
            else -> {
                val orderId = creditDetails.returnReferenceid
                if (!orderId.isNullOrEmpty()) {
                    holder.orderClickListener.onOrderClick(orderId)
                }
            }
        }
    }
}
