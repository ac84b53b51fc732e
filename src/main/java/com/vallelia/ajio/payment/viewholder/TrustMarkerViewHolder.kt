/*
 * Holds one message view for a payment row; setTrustMarkerText sets it directly, so null clears
 * the text.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R

class TrustMarkerViewHolder(view: View) : BasePaymentViewHolder(view) {

    private val mTrustMarkerText: TextView = view.findViewById(R.id.pltTvMsg)

    fun setTrustMarkerText(message: String?) {
        mTrustMarkerText.text = message
    }
}
