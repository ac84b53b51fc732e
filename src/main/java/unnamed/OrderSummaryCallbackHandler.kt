/*
 * Applies a customer-care item-details response to the order summary fragment, but only when the
 * callback passes the validity check. On success it copies the luxury flag. For each quick link it
 * sets the view model's chat-enabled state and stores the chat message when chat is off. On
 * failure it shows a short toast with the first error's message, along with text formatted from
 * acc_error_message.
 */
package unnamed

import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class OrderSummaryCallbackHandler(private val fragment: OrderSummaryFragment) : (DataCallback<CCItemDetailsQAModel>?) -> Unit {
    override fun invoke(dataCallback: DataCallback<CCItemDetailsQAModel>?) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback != null && dataCallback.status == DataCallback.SUCCESS) {
                val data = dataCallback.data
                if (data != null) {
                    fragment.isLuxuryOrder = data.isLuxuryOrder
                    val quickLinksList = data.quickLinksList
                    if (!quickLinksList.isNullOrEmpty()) {
                        for (lists in quickLinksList) {
                            // Each entry overwrites the state, so only the last quick link's value
                            // remains. A disabled message stored for an earlier entry is not
                            // cleared.
                            fragment.viewModel.isChatEnabledState.value = lists.isChatEnabled
                            if (!lists.isChatEnabled) {
                                fragment.viewModel.setChatDisabledMessage(lists.chatMessage)
                            }
                        }
                    }
                }
            } else if (dataCallback != null && dataCallback.status == DataCallback.FAILURE) {
                // An empty or null error list shows no toast.
                dataCallback.error?.errors?.takeIf { it.isNotEmpty() }?.let {
                    UiUtils.showToastMessage(it[0].message, Toast.LENGTH_SHORT, String.format(UiUtils.getString(R.string.acc_error_message), it[0].message))
                }
            }
        }
    }
}
