/*
 * Callback that launches the home deep link on the splash activity, but only when AppUtils reports
 * the received DataCallback as valid.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.launch.activity.SplashScreenActivity
import com.vallelia.ajio.utility.AppUtils

public class BottomNavCallbackLambda(
  private val activity: SplashScreenActivity,
) : (DataCallback<*>) -> Unit {
  override fun invoke(callback: DataCallback<*>) {
    if (AppUtils.getInstance().isValidDataCallback(callback)) {
      activity.launchHomeDeepLink()
    }
  }
}
