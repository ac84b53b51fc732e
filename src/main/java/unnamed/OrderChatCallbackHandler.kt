/*
 * Handles the response to a chat request from the order summary screen. A valid success stores the
 * InitiateChat on the fragment and starts a chat with the fragment's silent message, unless the
 * inner status code is nonzero. A nonzero inner status instead shows a toast with its message
 * description. An outer status of 1 shows an error snackbar.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.chat.WelraroManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class OrderChatCallbackHandler(private val fragment: OrderSummaryFragment) : Function1<DataCallback<*>?, Unit> {
    override fun invoke(response: DataCallback<*>?) {
        // Responses the utility rejects as invalid are dropped with no feedback to the user.
        if (!AppUtils.getInstance().isValidDataCallback(response)) {
            return
        }

        val isSuccess = response != null && response.status == 0
        if (isSuccess) {
            fragment.initiateChat = response?.data as InitiateChat?
            fragment.initiateChat?.let {
                // A null inner status counts as success and falls through to starting the chat.
                if (it.status != null) {
                    val isValidResponse = it.status?.statusCode == 0
                    if (!isValidResponse) {
                        val messageDescription = fragment.initiateChat!!.status!!.messageDescription!!
                        AppUtils2.showFormattedToast(
                            arrayOf<Any?>(messageDescription), 1,
                            UiUtils.getString(R.string.acc_alert_message), "format(...)", messageDescription
                        )
                        return
                    }
                }
                val silentMessage = fragment.getSilentMessage()
                WelraroManager.startChat(
                    (fragment.requireActivity()),
                    fragment.initiateChat!!, silentMessage, false
                )
            }
        } else if (response?.status == 1) {
            val activity = (fragment.requireActivity())
            ErrorMessageDisplayHandler.showErrorSnackBar(activity)
        }
    }
}
