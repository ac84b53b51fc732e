package unnamed

import android.view.View
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment

/**
 * Delayed work of the home page: kind 0 hides the loading view shown while Luxe content loads
 * without categories.
 */
class FragmentRunnable(private val fragment: AjioHomeFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            fragment.loadingView?.visibility = View.GONE
        }
    }
}
