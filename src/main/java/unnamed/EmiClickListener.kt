/*
 * Handles clicks for a PesdkEMIViewHolder by the type fixed at construction: 0 starts the EMI
 * fetch call through the holder's payment view model, and any other value sends a checkout
 * analytics event and then starts EMI.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.payment.viewholder.PesdkEMIViewHolder

internal class EmiClickListener(
    private val holder: PesdkEMIViewHolder,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> holder.emiUtil.makeFetchApiCall(holder.paymentViewModel)
            else -> {
                // The arguments, including the non-null assertion on newCustomEvents, are
                // evaluated only when clickListener is non-null.
                holder.clickListener?.sendNewCustomEventWithScreen(
                    holder.newCustomEvents!!.EC_CHECKOUT_INTERACTIONS,
                    "view more banks clicked",
                    "",
                    "checkout_interactions",
                    null,
                    "Payment Screen"
                )
                holder.clickListener?.startEMI()
            }
        }
    }
}
