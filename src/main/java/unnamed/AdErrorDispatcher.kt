/*
 * Runnable that reports an ad failure when run: modes 0 and 1 both pass view and error to a1, any
 * other mode to c; a null receiver means nothing happens.
 */
package unnamed

import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView

class AdErrorDispatcher(
  val view: JioAdView,
  val error: JioAdError,
  val mode: Int
) : Runnable {

  override fun run() {
    when (mode) {
      0 -> view.a1?.onAdFailedToLoad(view, error)
      1 -> view.a1?.onAdFailedToLoad(view, error)
      else -> view.c?.a(view, error, view.a)
    }
  }
}
