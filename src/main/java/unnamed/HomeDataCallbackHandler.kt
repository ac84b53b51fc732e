/*
 * Callback for home data. If the new navigation is enabled and no data came back, it shows
 * loading, hides the shimmer and schedules AjioHomeRunnable. Otherwise a valid response is handed
 * to the fragment as a home category.
 */
package unnamed

import com.vallelia.ajio.services.data.Home.HomeCategory
import android.os.Handler
import android.os.Looper
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class HomeDataCallbackHandler(private val homeFragment: AjioHomeFragment) : Function1<DataCallback<*>, Unit> {
    override fun invoke(response: DataCallback<*>) {
        if (ConfigUtils.isNewNavigationMasterEnabled() && response.data == null) {
            homeFragment.loadingView?.visible()
            // Posted on the main looper, so the runnable runs on the UI thread after 1000 ms.
            Handler(Looper.getMainLooper()).postDelayed(AjioHomeRunnable(homeFragment, 15), 1000)
            homeFragment.cmsShimmerView?.gone()
            homeFragment.checkBannerVisibility()
        } else if (AppUtils.getInstance().isValidDataCallback(response)) {
            homeFragment.processLuxeHomeCategory(response as DataCallback<HomeCategory>)
        }
    }
}
