/*
 * Keeps one instance per Context through SingletonHolder, starts the Play services SMS Retriever
 * and routes received OTPs to a callback. initSMSRetriever starts the retriever and, once that
 * task completes, wires a listener into the receiver and registers it. destroyHandler then
 * unregisters it.
 */
package com.vallelia.ajio.utility

import android.content.Context
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever

class SMSRetrieverHelper private constructor(val context: Context) {

    val smsReceiver: SMSBroadcastReceiver
    var callback: SMSRetrieverCallback? = null
    fun destroyHandler() {
        // unregisterReceiver throws if the receiver was never registered, and that exception is
        // ignored here.
        try {
            smsReceiver?.let { context.unregisterReceiver(it) }
        } catch (e: Exception) {
        }
    }

    companion object : SingletonHolder<SMSRetrieverHelper, Context>(::SMSRetrieverHelper)

    init {
        smsReceiver = SMSBroadcastReceiver()
    }

    fun initSMSRetriever(callback: SMSRetrieverCallback) {
        this.callback = callback
        val client = SmsRetriever.getClient(context)
        val task = client.startSmsRetriever()
        // This listener also runs when starting fails, so the receiver is registered either way.
        task.addOnCompleteListener {
            // Forward received OTPs to the callback once the retriever has started
            val listener = SMSRetrieverListener(callback)
            smsReceiver.injectListener(listener)
            context.registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }
}
