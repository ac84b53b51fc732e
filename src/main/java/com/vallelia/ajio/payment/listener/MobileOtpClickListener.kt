/*
 * Callbacks for submitting an OTP and for a verified mobile number with its card balance.
 */
package com.vallelia.ajio.payment.listener

import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance

interface MobileOtpClickListener {
    fun onOtpSubmitClick(otp: String?)
    fun onMobileNumberVerified(lpCardBalance: LpStoredCardBalance?, mobileNumber: String?)
}
