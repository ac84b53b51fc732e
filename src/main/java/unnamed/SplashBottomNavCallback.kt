/*
 * Handles the bottom-navigation data result on the splash screen. It opens the home deep link only
 * when AppUtils judges the callback valid, and otherwise does nothing.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.launch.activity.SplashScreenActivity
import com.vallelia.ajio.utility.AppUtils

class SplashBottomNavCallback(private val activity: SplashScreenActivity) :
    Function1<DataCallback<*>, Unit> {

    override fun invoke(bottomNavigationDataDataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(bottomNavigationDataDataCallback)) {
            activity.launchHomeDeepLink()
        }
    }
}
