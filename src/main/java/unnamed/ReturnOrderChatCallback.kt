/*
 * Handles the reply to a chat request from the return order details screen. A successful reply is
 * stored on the fragment. A non-zero or missing status code shows the status description in a long
 * toast; otherwise the chat opens with the fragment's silent message. A failure shows an error
 * snackbar.
 */
package unnamed

import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.chat.WelraroManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class ReturnOrderChatCallback(private val fragment: ReturnOrderDetailsFragment) : (DataCallback<*>) -> Unit {
        override fun invoke(dataCallback: DataCallback<*>) {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                if (dataCallback != null && dataCallback.status == DataCallback.SUCCESS) {
                    fragment.initiateChat = dataCallback.data as InitiateChat?
                    if (fragment.initiateChat != null && fragment.initiateChat?.status != null && fragment.initiateChat?.status?.statusCode != 0) {
                        // The description must be present here, since the !! throws otherwise.
                        val messageDescription = fragment.initiateChat!!.status!!.description!!
                        val alertMessage = String.format(UiUtils.getString(R.string.acc_alert_message), messageDescription)
                        Toast.makeText(fragment.requireActivity(), alertMessage, Toast.LENGTH_LONG).show()
                    } else {
                        // Reached when the reply is null, has no status, or has status code 0, and
                        // a null reply opens nothing.
                        fragment.initiateChat?.let {
                            WelraroManager.startChat(
                                fragment.requireActivity(),
                                it,
                                fragment.silentMessage,
                                false
                            )
                        }
                    }
                } else if (dataCallback.status == DataCallback.FAILURE) {
                    ErrorMessageDisplayHandler.showErrorSnackBar(fragment.requireActivity())
                }
            }
        }
}
