/*
 * Binds the internal wallet loading row in the payment list. The try-again label may be underlined
 * once at construction, and setData then decides whether that label appears.
 */
package com.vallelia.ajio.payment.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.utility.LuxeUtil

class PesdkInternalWalletLoadingVH(view: View) : BasePaymentViewHolder(view) {
    private val tryAgainTv: TextView = view.findViewById(R.id.tryAgainTV)

    init {
        if (LuxeUtil.isAfterCartLuxEnabled())
            tryAgainTv.paintFlags = tryAgainTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun setData(internalWalletDataHolder: InternalWalletDataHolder?) {
        // A null holder removes the label from layout (GONE). Any non-null holder shows it,
        // whatever its contents.
        tryAgainTv.visibility = if (internalWalletDataHolder == null) {
            android.view.View.GONE
        } else {
            android.view.View.VISIBLE
        }
    }
}
