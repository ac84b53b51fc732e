/*
 * Handles the result of an address save for AddAddressFragment: a callback that fails
 * isValidDataCallback is ignored, and any other callback first dismisses the progress view. The
 * status then picks the outcome. Success shows a notification, sets RESULT_OK with an empty intent
 * and finishes the host activity. Failure hands the error to setErrors, and any other status stops
 * after the dismissal.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.address.fragment.AddAddressFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class AddAddressCallback(
    private val fragment: AddAddressFragment,
) : (@kotlin.jvm.JvmSuppressWildcards DataCallback<out Any?>?) -> Unit {
    override fun invoke(dataCallback: DataCallback<out Any?>?) {
        when {
            !AppUtils.getInstance().isValidDataCallback(dataCallback) -> Unit
            else -> {
                fragment.dismissProgressView()
                when (dataCallback!!.status) {
                    DataCallback.SUCCESS -> {
                        // Without a host activity, success shows no notification and sets no
                        // result.
                        if (fragment.hostActivity != null) {
                            val string = UiUtils.getString(R.string.acc_alert_message)
                            // The alert template takes the address_updated text as its argument,
                            // and the same text is the notification title.
                            val format = String.format(string, UiUtils.getString(R.string.address_updated))
                            fragment.showNotification(UiUtils.getString(R.string.address_updated), format)
                            val intent = Intent()
                            // RESULT_OK tells the caller the address was
                            // saved.
                            fragment.hostActivity!!.setResult(Activity.RESULT_OK, intent)
                            fragment.hostActivity!!.finish()
                        }
                    }

                    DataCallback.FAILURE -> fragment.setErrors(dataCallback.error)
                    else -> {}
                }
            }
        }
    }
}
