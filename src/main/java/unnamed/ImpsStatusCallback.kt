/*
 * Applies the result of an IMPS transfer status lookup to its bottom sheet. The shimmer is stopped
 * first in every case. A successful status that is neither invalid nor NOT_FOUND hides the error
 * layout, shows its message as HTML and sends an analytics event. A failure, an invalid status or
 * a NOT_FOUND transaction shows the error layout instead.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashImpsStatusBottomSheetFragment
import com.vallelia.ajio.services.data.ajiocash.AjioCashTransferStatus
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class ImpsStatusCallback(
    val fragment: AjioCashImpsStatusBottomSheetFragment
) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        UiUtils.stopShimmer(fragment.shimmerView)
        // A callback that fails the validity check leaves the sheet unchanged apart from the
        // stopped shimmer.
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback.status == DataCallback.SUCCESS) {
                val ajioCashTransferStatus = dataCallback.data as AjioCashTransferStatus?
                if (ajioCashTransferStatus?.valid == false) {
                    fragment.showErrorLayout()
                } else if (ajioCashTransferStatus?.transactionStatus == "NOT_FOUND") {
                    fragment.showErrorLayout()
                } else {
                    fragment.hideErrorLayout()
                    fragment.messageTextView?.setVisibility(View.VISIBLE)
                    fragment.messageTextView?.setText(
                        UiUtils.fromHtml(
                            ajioCashTransferStatus?.message
                        )
                    )
                    fragment.sendGAEvent(ajioCashTransferStatus)
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                fragment.showErrorLayout()
            }
        }
    }
}
