package unnamed

import com.galsavik.jioads.adinterfaces.JioAdView

/** Passes the ad view and its current data to the ad-selection listener. */
class AdSelectionRunnable(val listener: JioAdView.b_2, val adView: JioAdView, val kind: Int) : Runnable {
    override fun run() {
        // Every kind makes the same call, reading the view's b and a when the runnable runs.
        when (kind) { 0 -> listener.a(adView, adView.b, adView.a); 1 -> listener.a(adView, adView.b, adView.a); else -> listener.a(adView, adView.b, adView.a) }
    }
}
