/*
 * Counts down the time allowed for an audio ad to prepare and logs each second. On expiry it calls
 * handleTimeout only for a non-pod ad that has not been stopped.
 */
package com.galsavik.jioads.instreamads.audioad

import android.os.CountDownTimer
import com.galsavik.jioads.util.AdsLogger

internal class TimeoutTimer(val audioAd: AudioAdController, millisToLoadAd: Long) :
    CountDownTimer(millisToLoadAd, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        AdsLogger.i(audioAd.logTag +" :Instream Audio Preparing...")
    }

    override fun onFinish() {
        if(!audioAd.isAudioAdStopped)
        if (audioAd.adListener?.isPodAd?.not() == true) {
            AdsLogger.d("Instream Audio Ad Timed out")
            try {
                audioAd.handleTimeout()
            } catch (e: Exception) {
            }
        }
    }

}
