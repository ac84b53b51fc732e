/*
 * Handles the reply to an email update from the edit-email bottom sheet. The loader is hidden
 * first, and only a valid callback is examined: a success with no message passes the new email to
 * the target fragment and closes the sheet, a success with a message shows it as an alert toast,
 * and a failure shows the server's error or a fixed fallback text. Other statuses only hide the
 * loader.
 */
package unnamed

import android.content.Intent
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.LoginGAUtils
import com.vallelia.ajio.myaccount.profile.EditEmailBottomSheetFragment
import com.vallelia.ajio.services.data.SimpleStringData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class EditEmailCallbackHandler(
    val fragment: EditEmailBottomSheetFragment
) : (DataCallback<SimpleStringData?>?) -> Unit {
    override fun invoke(dataCallback: DataCallback<SimpleStringData?>?) {
        fragment.handleProfileLoader(false)
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            dataCallback!!
            if (dataCallback.status == DataCallback.SUCCESS) {
                val response = dataCallback.data
                // A missing or empty reply message counts as a completed update; a non-empty
                // message is shown instead and the sheet stays open.
                if (response == null || response.message == null || response.message!!.length <= 0) {
                    LoginGAUtils.editProfileChangeEMailIdSuccess()
                    val intent =
                        Intent(fragment.getContext(), EditEmailBottomSheetFragment::class.java)
                    intent.putExtra("EDIT_UPDATED_INFO", fragment.mEmailEt.getText().toString())
                    // The updated email goes back as extra EDIT_UPDATED_INFO with result code -1,
                    // the value of Activity.RESULT_OK; this throws if the sheet has no target
                    // fragment.
                    fragment.getTargetFragment()!!
                        .onActivityResult(fragment.getTargetRequestCode(), -1, intent)
                    fragment.dismiss()
                    return
                }
                val string = UiUtils.getString(R.string.acc_alert_message)
                val format = String.format(string, response.message)
                fragment.showToast(
                    response.message,
                    format
                )
                return
            }
            if (dataCallback.status == DataCallback.FAILURE) {
                // The server's message is used only when present and non-empty; otherwise the
                // email_not_able_to_update text is formatted into the error toast.
                if (dataCallback.error != null && dataCallback.error!!.getErrorMessage() != null && dataCallback.error!!.getErrorMessage().message.length > 0) {
                    val string2 = UiUtils.getString(R.string.acc_error_message)
                    val format2 = String.format(
                        string2,
                        dataCallback.error!!.getErrorMessage().message
                    )
                    UiUtils.showToastMessage(dataCallback.error!!.getErrorMessage().message, 0, format2)
                    return
                }
                val string3 = UiUtils.getString(R.string.acc_error_message)
                val format3 = String.format(
                    string3,
                    UiUtils.getString(R.string.email_not_able_to_update)
                )
                fragment.showToast(
                    UiUtils.getString(R.string.email_not_able_to_update),
                    format3
                )
            }
        }
    }
}
