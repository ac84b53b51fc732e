package unnamed

import com.galsavik.jioads.interstitial.JioInterstitalAdActivity

/** Kind 0 closes the ad screen; any other kind moves focus back to its view. */
class InterstitialAdRunnable(
  val activity: JioInterstitalAdActivity,
  val kind: Int,
) : Runnable {

  override fun run() {
    when (kind) {

      0 -> activity.onBackPressed()

      else -> {
        // When l is null this run does nothing.
        activity.l?.requestFocus()
      }
    }
  }
}
