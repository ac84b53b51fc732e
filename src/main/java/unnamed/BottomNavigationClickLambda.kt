/*
 * Reports a bottom-navigation click through the view model and, for most screens, also logs a
 * screen event keyed by the screen name.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class BottomNavigationClickLambda(
  private val viewModel: FleekViewModel,
  private val screenName: String?,
  private val clickedItem: String?
) {

  suspend operator fun invoke() {
    // A null screen name skips both the click event and the screen tracking.
    screenName?.run {
      viewModel.pushBottomNavigationClickEvent(clickedItem, this)
      if ("store switch halfcut screen" != this) {
        AnalyticsHelper.trackScreenEvent(
          AnalyticsManager.Companion, this, MiscUtils.createStringBundle(
            "screen_type", this))
      }
    }
  }

}
