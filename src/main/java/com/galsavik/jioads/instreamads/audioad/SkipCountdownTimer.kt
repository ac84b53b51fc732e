/*
 * Drives the skip countdown of a non-pod audio ad. Each tick updates the remaining seconds,
 * rewrites the skip text with a seconds count and decrements skipCounter. The timer cancels itself
 * once the controller no longer holds a timer or no longer reports it running. On finish it
 * reveals the skip text, resumes the ad through vastPlayerController, shows the skip button if
 * skipping is not yet enabled, and restores any saved compound drawables.
 */
package com.galsavik.jioads.instreamads.audioad

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

class SkipCountdownTimer(
    val audioAd: AudioAdController,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        if (audioAd.adListener?.isPodAd?.not() == true) {
            if (audioAd.skipTextView?.contentDescription != null) {
                audioAd.skipTextView?.visibility = View.VISIBLE
                audioAd.vastPlayerController?.resumeAd()
                val text = audioAd.skipTextView?.contentDescription.toString()
                if (!TextUtils.isEmpty(text)) {
                    audioAd.skipTextView?.text = text
                }
            }
            if(!audioAd.isSkipEnabled)
                audioAd.showSkipButton()

            if (audioAd.compoundDrawables != null) {
                audioAd.skipTextView!!.setCompoundDrawables(
                    audioAd.compoundDrawables!![0],
                    audioAd.compoundDrawables!![1],
                    audioAd.compoundDrawables!![2],
                    audioAd.compoundDrawables!![3]
                )
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (audioAd.adListener?.isPodAd?.not() == true) {
            if (audioAd.skipCountdownTimer != null && audioAd.isTimerRunning) {
                // Integer division truncates, so the displayed count adds one. For example, with
                // 4500 ms left and 1000 ms per second, remainingSeconds is 4 and the text reads
                // 5s.
                audioAd.remainingSeconds = millisUntilFinished / audioAd.millisPerSecond
                if (audioAd.skipTextView != null) {
                    var skipText = if (audioAd.skipTextView!!.text != null) {
                        // An empty or null skipLabel gives empty text. A label without the
                        // placeholder gets the count appended after a space, so "Skip in" becomes
                        // "Skip in 5s".
                        if (audioAd.skipLabel != null && !TextUtils.isEmpty(audioAd.skipLabel)) {
                            // The label may carry a SKIP_TIMER placeholder for the remaining seconds
                            if (audioAd.skipLabel!!.contains("SKIP_TIMER")) {
                                audioAd.skipLabel!!.replace(
                                    "SKIP_TIMER",
                                    (audioAd.remainingSeconds + 1).toString() + "s"
                                )
                            } else {
                                audioAd.skipLabel + " " + (audioAd.remainingSeconds + 1).toString() + "s"
                            }

                        } else ""
                    } else {
                        (audioAd.remainingSeconds + 1).toString() + "s"
                    }
                    audioAd.skipTextView!!
                        .text = skipText
                }
                audioAd.skipCounter = audioAd.skipCounter - 1
            } else {
                cancel()
            }
        }
    }
}
