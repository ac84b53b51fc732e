/*
 * Waits pgmTimeout milliseconds, with one-second ticks that do nothing. On finish it asks the ad's
 * controller to start its background task, then cancels the ad's stored countDownTimer and clears
 * it to null.
 */
package com.galsavik.jioads.instreamads

import android.os.CountDownTimer
import com.galsavik.jioads.util.AdsLogger

class PgmCountDownTimer constructor(
    private val instreamAd: InstreamAd,
) : CountDownTimer(pgmTimeout, 1000L) {

    override fun onFinish() {
        AdsLogger.logInfo("pgm timeout: $pgmTimeout completed hitting pgm url ")
        instreamAd.adListener?.adController?.startBackgroundTask()
        instreamAd.countDownTimer?.cancel()
        instreamAd.countDownTimer = null
    }

    override fun onTick(millisUntilFinished: Long){
        //ignore
    }

    companion object {
        private val pgmTimeout: Long = 0
    }
}
