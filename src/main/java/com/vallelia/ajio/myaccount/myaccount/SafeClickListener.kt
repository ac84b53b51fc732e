/*
 * Drops clicks that arrive within defaultInterval milliseconds of the last accepted one: with
 * 1000, taps at 5000, 5600 and 6100 ms fire, skip and fire.
 */
package com.vallelia.ajio.myaccount.myaccount

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val defaultInterval: Int = 1000, private val onSafeCLick: (View) -> Unit): View.OnClickListener {
    private var lastClickTime: Long = 0L
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < defaultInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
