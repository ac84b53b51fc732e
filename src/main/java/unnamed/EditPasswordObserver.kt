/*
 * Reacts to the result of a password update for the bottom sheet it is given. Each emitted value
 * is cast to a DataCallback and checked with AppUtils. Status 0 with a success code dismisses the
 * sheet and logs the user out, while a server message, a missing payload or status 1 each end in a
 * toast. The fragment must stay attached while the observer is registered, since every branch
 * calls back into it.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.profile.EditPwdBottomSheetFragment
import com.vallelia.ajio.services.data.SimpleStringData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils

class EditPasswordObserver(private val fragment: EditPwdBottomSheetFragment) : Observer<Any?> {
    
    override fun onChanged(o: Any?) {
        // A value that is not a DataCallback makes this cast throw; null passes through to the
        // validity check.
        val callback =  o as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            // Statuses other than 0 and 1 fall through with no feedback.
            when (callback!!.status) {
                0 -> {
                    val data = callback.data as SimpleStringData?
                    if (data != null) {
                        // The sheet is dismissed before logOutUser is called.
                        if (fragment.isSuccessful(data.statusCode)) {
                            fragment.dismiss()
                            fragment.logOutUser()
                        } else if (!TextUtils.isEmpty(data.message)) {
                            DialogUtil.showShortToastCenter(
                                data.message,
                                String.format(
                                    UiUtils.getString(R.string.acc_alert_message), data.message
                                )
                            )
                        } else {
                            fragment.showToast(
                                R.string.pwd_not_able_to_update, String.format(
                                    UiUtils.getString(R.string.acc_error_message),
                                    UiUtils.getString(R.string.pwd_not_able_to_update)
                                )
                            )
                        }
                    } else {
                        fragment.showToast(
                            R.string.pwd_not_able_to_update, String.format(
                                UiUtils.getString(R.string.acc_error_message),
                                UiUtils.getString(R.string.pwd_not_able_to_update)
                            )
                        )
                    }
                }
                1 -> {
                    fragment.showToast(
                        R.string.pwd_not_able_to_update, String.format(
                            UiUtils.getString(R.string.acc_error_message),
                            UiUtils.getString(R.string.pwd_not_able_to_update)
                        )
                    )
                }

            }
        }
    }
}
