/*
 * Reacts to an AJIO Cash refresh result for one fragment. Once the callback passes the validity
 * check, the shimmer is stopped first, so it ends whatever the status. Success hands the wallet
 * data to the fragment, failure shows an error toast, and any other status does nothing further.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashFragmentRefresh
import com.vallelia.ajio.services.data.ajiocash.transform.AjioWalletTransform
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class AjioCashRefreshCallback(private val refreshFragment: AjioCashFragmentRefresh) : (DataCallback<*>) -> Unit {

    override fun invoke(callback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            UiUtils.stopShimmer(refreshFragment.shimmerView, refreshFragment.shimmerParent)

            if (callback.status == DataCallback.SUCCESS) {
                refreshFragment.handleAjioCashSuccess(callback.data as AjioWalletTransform)
                return
            }

            if (callback.status == DataCallback.FAILURE) {
                // No toast is shown when the fragment has no context, for example when it is not
                // attached.
                refreshFragment.context?.let { ctx ->
                    refreshFragment.activityFragmentListener.showToastNotification(
                        ctx,
                        UiUtils.getString(R.string.something_wrong_msg),
                        1,
                        UiUtils.getString(R.string.acc_error_message).format(UiUtils.getString(R.string.something_wrong_msg)),
                    )
                }
            }
        }
    }
}
