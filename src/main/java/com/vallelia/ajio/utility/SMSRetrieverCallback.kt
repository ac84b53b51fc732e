/*
 * Implemented by code that wants the OTP taken from a retrieved SMS.
 */
package com.vallelia.ajio.utility

interface SMSRetrieverCallback {
    fun onOTPReceived(otp: String)
}
