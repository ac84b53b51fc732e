/*
 * Holds the message TextView of a bottom message row and sets its text; a null message leaves the
 * view showing no text.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R

class BottomMessageViewHolder(view: View) :
    BasePaymentViewHolder(view) {

    private val textViewMessage: TextView = view.findViewById(R.id.plbmTvMsg)

    fun setBottomMessage(message: String?) {
        textViewMessage.text = message
    }

}
