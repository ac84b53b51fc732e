/*
 * Fires a one-time tracking callback for a subcomponent. The first run marks
 * isProductGaFiredInCurrentSession and passes a copy of the resources plus the owner's name to
 * callback. Later runs on the same subcomponent, or a null subcomponent, do nothing.
 */
package unnamed

import com.vallelia.ajio.services.data.fleek.explore_brands.Resource
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent

class SubcomponentGaTracker(
    private val mode: Int,
    private val subcomponent: Subcomponent?,
    private val callback: Function2<List<Resource>?, String, Unit>
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                trackGa()
            }
            else -> {
                trackGa()
            }
        }
    }

    private fun trackGa() {
        subcomponent?.let {
            if (!it.isProductGaFiredInCurrentSession) {
                it.apply {
                    // The flag is set before the callback runs, so a callback that triggers
                    // tracking again cannot fire it a second time.
                    isProductGaFiredInCurrentSession = true
                }.also {
                    // A null resource list stays null, and a missing owner name becomes an empty
                    // string.
                    callback(it.resources?.toMutableList(), it.resourceOwner?.name ?: "")
                }
            }
        }
    }

}
