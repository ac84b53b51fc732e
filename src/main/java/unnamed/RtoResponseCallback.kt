/*
 * Stores the received response on the view model. Depending on the saved dialog count and
 * threshold, it then either submits feedback and resets the count, or shows the bottom sheet and
 * raises the count.
 */
package unnamed

import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.rto.ui.HomeRtoBottomSheet
import com.vallelia.ajio.rto.util.RtoUtil
import com.vallelia.ajio.services.data.Order.RtoResponseData

class RtoResponseCallback(val fragment: AjioHomeFragment) : (RtoResponseData) -> Unit {
    public override fun invoke(it: RtoResponseData) {
        val count = fragment.appPreferences.rtoDialogVisibilityCount
        fragment.rtoViewModel.rtoResponseData = it
        // Both checks use the count read before any write, so at most one branch runs. A missing
        // threshold counts as 0. For example, with a threshold of 3, counts 0 to 2 show the sheet,
        // and count 3 submits feedback and resets to 0.
        if (count >= (fragment.rtoViewModel.rtoFirebaseData?.visibilityThreshold ?: 0)) {
            fragment.rtoViewModel.submitRtoFeedback(true)
            fragment.appPreferences.rtoDialogVisibilityCount = 0
        }
        if (!RtoUtil.isRtoDialogShown) {
            if (count < (fragment.rtoViewModel.rtoFirebaseData?.visibilityThreshold ?: 0)) {
                fragment.appPreferences.rtoDialogVisibilityCount = count + 1
                HomeRtoBottomSheet.newInstance(
                    it
                )
                    .show(fragment.childFragmentManager, fragment.tag)
            }
        }
    }
}
