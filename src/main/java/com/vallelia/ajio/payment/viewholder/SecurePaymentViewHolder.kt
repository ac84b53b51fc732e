/*
 * Holds one text view for a payment row; setData replaces its text only for a non-empty string,
 * otherwise the current text stays.
 */
package com.vallelia.ajio.payment.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R

class SecurePaymentViewHolder(itemView: View): BasePaymentViewHolder(itemView) {

    private val secureText: TextView = itemView.findViewById(R.id.view_secure_payment_tv)

    fun setData(textToSet: String?) {
        if (!TextUtils.isEmpty(textToSet))
            secureText.text = textToSet
    }
}
