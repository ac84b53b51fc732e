/*
 * Adapts SMSBroadcastReceiver events to an SMSRetrieverCallback, dropping null OTPs and ignoring
 * timeouts.
 */
package com.vallelia.ajio.utility

class SMSRetrieverListener(private val callback: SMSRetrieverCallback) :
    SMSBroadcastReceiver.Listener {
    override fun onSMSReceived(otp: String?) {
        otp?.let {
            callback.onOTPReceived(it)
        }
    }

    override fun onTimeOut() {

    }

}
