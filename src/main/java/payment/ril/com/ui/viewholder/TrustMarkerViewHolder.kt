/*
 * Finds the trust-marker message view once, at construction, so that setTrustMarkerText then only
 * assigns the given string to it.
 */
package payment.ril.com.ui.viewholder

import android.view.View
import payment.ril.com.paymentsdk.R
import payment.ril.com.widget.PETextView

class TrustMarkerViewHolder : BasePaymentViewHolder {

    val tvMsg: PETextView

    constructor(view : View): super(view){
        tvMsg = view.findViewById(R.id.pltTvMsg)
    }

    fun setTrustMarkerText(message: String?){
        tvMsg.text = message
    }
}
