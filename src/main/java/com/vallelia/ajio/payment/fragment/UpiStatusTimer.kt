/*
 * Counts down in one-second ticks, calling the fragment's pollStatus every fifth tick. When the
 * time runs out it aborts the transaction with "TimeOut".
 */
package com.vallelia.ajio.payment.fragment

import android.os.CountDownTimer

class UpiStatusTimer(millisInFuture: Long, private val fragment: PeCheckoutFragment)
    : CountDownTimer(millisInFuture, 1000) {


    /**
     * Milliseconds counted since the last poll, reset to 0 on reaching 5000.
     */
    var interval: Long = 0
    override fun onTick(millisUntilFinished: Long) {
        interval += 1000
        // Poll the UPI status every 5 seconds
        if (interval == 5000L) {
            interval = 0
            fragment.pollStatus()
        }

    }

    override fun onFinish() {
        // Runs once the countdown ends. A timer that has been cancelled never reaches this.
        fragment.abortTransaction("TimeOut")
    }
}
