/*
 * Builds a closet data-callback handler that applies the selected size product only on SUCCESS and
 * hides progress for any valid callback.
 */
package unnamed

import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils

internal fun ClosetDataCallbackHandler(
    fragment: NewClosetFragment
): (DataCallback<*>?) -> Unit = {
    if (AppUtils.getInstance().isValidDataCallback(it)) {
        if (it!!.status == DataCallback.SUCCESS) {
            fragment.handleSelectedSizeProduct(fragment.closetViewModel.selectedSizeProduct)
        }
        // Invalid callbacks leave progress showing.
        fragment.hideProgress()
    }
}
