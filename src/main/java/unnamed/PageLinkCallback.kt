/*
 * Handles a data callback for the home fragment. When AppUtils accepts the callback, its data is
 * cast to String and given to DeepLinkResolver as the page link, along with the fragment's
 * activity.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.utility.AppUtils

class PageLinkCallback(private val fragment: AjioHomeFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(callback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(callback))
            // The cast throws ClassCastException if the data is not a String.
            DeepLinkResolver.getInstance().setPageLink(fragment.activity, callback.data as String)
    }

}
