/*
 * Modes 0 to 2 read the click payload as a Subcomponent and give its resource owner's code and
 * name to safeLet with a SubcomponentClickAction; other modes read it as a Resource and give it to
 * safeLet with a block that opens the discovery activity through the view model.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import com.vallelia.ajio.utility.safeLet

class SubcomponentClickRouter(private val activity: Activity, private val viewModel: FleekViewModel, private val mode: Int) :
    ((Any?) -> Unit) {

    override fun invoke(p1: Any?) {
        when (mode) {
            0, 1, 2 -> {
                this.onSubcomponentSelected(p1 as Subcomponent?)
            }
            else -> {
                // The nullable casts here and above accept null but throw ClassCastException for a
                // payload of another type.
                safeLet(activity, p1 as Resource?, { activity, p1 -> viewModel.openMyDiscoveryActivity(activity, p1) })
            }
        }
    }

    private fun onSubcomponentSelected(subcomponent: Subcomponent?) {

        val urlType: String? = subcomponent?.resourceOwner?.code
        val shareUrl: String? = subcomponent?.resourceOwner?.name

        // The action mode wraps forward: 0 gives 1, 1 gives 2, and mode 2, the only one reaching
        // else, gives 0.
        when (mode) {
            0 -> {
                safeLet(
                    urlType,
                    shareUrl,
                    SubcomponentClickAction(activity, subcomponent, this.viewModel, 1)
                )
            }
            1 -> {
                safeLet(
                    urlType,
                    shareUrl,
                    SubcomponentClickAction(activity, subcomponent, this.viewModel, 2)
                )
            }
            else -> {
                safeLet(
                    urlType,
                    shareUrl,
                    SubcomponentClickAction(activity, subcomponent, this.viewModel, 0)
                )
            }
        }
    }
}
