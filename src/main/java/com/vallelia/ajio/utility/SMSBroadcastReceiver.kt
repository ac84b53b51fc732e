package com.vallelia.ajio.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever's broadcast: the OTP (the first run of 4 to 8 digits of the message)
 * goes to the listener, or the timeout when no message came in time.
 */
class SMSBroadcastReceiver : BroadcastReceiver() {

    interface Listener {
        fun onSMSReceived(otp: String?)
        fun onTimeOut()
    }

    private var listener: Listener? = null

    fun injectListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                listener?.onSMSReceived(message?.let { OTP_PATTERN.find(it)?.value })
            }
            CommonStatusCodes.TIMEOUT -> listener?.onTimeOut()
        }
    }

    private companion object {
        val OTP_PATTERN = Regex("\\b\\d{4,8}\\b")
    }
}
