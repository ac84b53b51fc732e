/*
 * Looks up the row's message text view once, when the holder is built, so that setBottomMessage
 * only has to assign the text.
 */
package payment.ril.com.ui.viewholder

import android.view.View
import payment.ril.com.paymentsdk.R
import payment.ril.com.widget.PETextView

class BottomMessageViewHolder : BasePaymentViewHolder {

    val tvMsg: PETextView

    constructor(view : View): super(view){
        tvMsg = view.findViewById(R.id.plbmTvMsg)
    }

    fun setBottomMessage(message: String?){
        tvMsg.text = message
    }
}
