package unnamed

import android.view.View
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

/**
 * A delayed task chosen by [kind]: 28 ends the Fleek coach mark ([target] the view model, [arg]
 * the coach mark's view) once its display time is over.
 */
class IndexedRunnable(private val target: Any?, private val arg: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            28 -> {
                (arg as? View)?.visibility = View.GONE
                (target as FleekViewModel).updateCoachMarkVisibility(false)
            }
            // kind 21: Media3 internals (DownloadHelper's prepare error); the library runs its own copy
        }
    }
}
