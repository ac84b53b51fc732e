/*
 * Holds the wallet verify-OTP row: at construction it finds the verify text, underlines it when
 * the after-cart luxe check passes, and sends its clicks to the optional click listener.
 */
package com.vallelia.ajio.payment.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.utility.LuxeUtil

@StabilityInferred(parameters = 0)
class PesdkInternalWalletVerifyVH(view: View, val clickListener: ClickListener?) :
    BasePaymentViewHolder(view) {

    init {
        val verifyOtpTv: TextView = view.findViewById(R.id.verify_otp_Tv)
        if (LuxeUtil.isAfterCartLuxEnabled()) verifyOtpTv.apply {
            paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // With a null listener the click does nothing.
        verifyOtpTv.setOnClickListener {
            clickListener?.verifyClick()
        }
    }
}
