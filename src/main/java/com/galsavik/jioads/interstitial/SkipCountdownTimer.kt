package com.galsavik.jioads.interstitial

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Countdown timer that updates the skip text every second and closes the ad when it finishes.
 * @param[interstitialView] The interstitial view
 */
class SkipCountdownTimer(interstitialView: InterstitialHtmlCard, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    /**
     * The view supplies the skip text, the close view and the ad listener on every tick.
     */
    val interstitialView = interstitialView

    /**
     * Pod ads are not dismissed here, and nothing happens when the listener is null.
     */
    override fun onFinish() {
        // Timer finished, proceed with ad dismissal logic
        interstitialView.adListener?.let { listener ->
            if (!listener.isPodAd()) {
                if (interstitialView.context is JioInterstitalAdActivity) {
                    (interstitialView.context as JioInterstitalAdActivity).onSkipTimerFinished()
                }
                interstitialView.adListener?.showAd()
                interstitialView.resetCloseAd()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 4999 ms left shows as 4.
        val secondsLeft = millisUntilFinished / 1000
        
        // Use the skip text if set, else show only the seconds
        val skipText = interstitialView.skipText
        
        // For example, with 5 seconds left, "Skip in SKIP_COUNTER s" shows "Skip in 5 s", "Skip"
        // shows "Skip 5", and a null or empty text shows "5".
        val displayText = if (!skipText.isNullOrEmpty()) {
            // Replace SKIP_COUNTER variable with actual seconds
            if (skipText.contains("SKIP_COUNTER")) {
                skipText.replace("SKIP_COUNTER", secondsLeft.toString())
            } else {
                "$skipText $secondsLeft" // Append time if no variable found
            }
        } else {
            secondsLeft.toString()
        }
        
        (interstitialView.closeAdView as TextView).text = displayText
        
        // Runs only if a tick arrives with under 1000 ms left. The dismissal then runs without
        // waiting for the timer's own finish.
        if (secondsLeft.toInt() == 0) {
            onFinish()
        }
    }
}
