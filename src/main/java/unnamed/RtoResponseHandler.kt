/*
 * Stores each returned-to-origin response in the Fleek fragment's view model and opens the RTO
 * bottom sheet only while the fragment is attached and RtoUtil says no RTO dialog was shown yet.
 */
package unnamed

import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.rto.ui.HomeRtoBottomSheet
import com.vallelia.ajio.rto.util.RtoUtil
import com.vallelia.ajio.services.data.Order.RtoResponseData

/** The user's returned-to-origin shipment while Fleek is open: its sheet shows once. */
class RtoResponseHandler(private val fragment: FleekFragment) : (RtoResponseData) -> Unit {
    override fun invoke(it: RtoResponseData) {
        fragment.rtoViewModel.rtoResponseData = it
        if (!RtoUtil.isRtoDialogShown && fragment.isAdded) {
            HomeRtoBottomSheet.newInstance(it).show(fragment.childFragmentManager, fragment.tag)
        }
    }
}
