/*
 * Handles a customer care item details response for the return order screen. A valid response with
 * status 0 copies the luxury flag and the chat settings onto the fragment and dims or restores its
 * chat view. A response with status 1 reads the first error message.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import kotlin.jvm.internal.Lambda

class ReturnOrderDetailsCallback2(
    private val fragment: ReturnOrderDetailsFragment,
) : Lambda<Unit>(1),
    Function1<DataCallback<*>?, Unit> {
    override fun invoke(dc: DataCallback<*>?) {
        if (!AppUtils.instance.isValidDataCallback(dc)) {
            return
        }

        if (dc != null && dc.status == 0) {
            // A null payload ends the call and leaves the fragment unchanged.
            val ccItemDetailsQAModel = dc.data as CCItemDetailsQAModel? ?: return

            fragment.isLuxuryOrder = ccItemDetailsQAModel.isLuxuryOrder
            ccItemDetailsQAModel.quickLinksList?.let {
                // Each entry overwrites the chat flag and the view alpha, so the last entry in the
                // list decides the final state. An empty list leaves both as they were.
                for (lists in it) {
                    fragment.isChatEnabled = lists.isChatEnabled

                    // The chat message is replaced only for entries with chat disabled, so it can
                    // keep a message from an earlier entry in the list.
                    if (!lists.isChatEnabled) {
                        fragment.chatMessage = lists.chatMessage
                    }

                    if (!fragment.isChatEnabled) {
                        fragment.chatView?.alpha = 0.5f
                    } else {
                        fragment.chatView?.alpha = 1.0f
                    }
                }
            }
        } else if (dc != null && dc.status == 1) {
            val error = dc.error
            if (error?.errors != null && error.errors.isNotEmpty()) {
                val errorMessage = error.errors[0].message
                String.format(UiUtils.getString(R.string.acc_error_message), errorMessage)
            }
        }
    }
}
