/*
 * Handles a checkout data callback. It ignores callbacks that fail the validity check. On success
 * it stores the response as JSON on the checkout view model and adds the fragment. On failure it
 * hides the progress view and shows error notifications on the PaymentActivity, but only while the
 * activity exists and is not finishing.
 */
package unnamed

import android.text.TextUtils
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.CheckoutFragment
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import timber.log.Timber

internal class CheckoutDataCallbackHandler(private val fragment: CheckoutFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(callback: DataCallback<*>) {
        if (!AppUtils.getInstance().isValidDataCallback(callback)) {
            return
        }
        if (callback.status == DataCallback.SUCCESS) {
            try {
                // If serialization throws, the error is only logged, the previous string stays,
                // and the fragment is still added.
                fragment.getCheckoutViewModel().originalTenantResponseAsString = JsonUtils.toJson(callback.data)
            } catch (e: Exception) {
                Timber.e(e)
            }
            CheckoutFragment.addFragment(fragment)

        } else if (callback.status == DataCallback.FAILURE) {
            fragment.dismissProgressView()
            var nError = ""
            if ((callback.error?.errors?.size ?: 0) > 0) {
                val errorList: List<DataError.ErrorMessage>? = callback.error?.errors
                errorList?.apply {
                    forEach {
                        // Messages accumulate, so the nth notification carries the first n
                        // messages joined by spaces; two errors give two notifications.
                        nError = "$nError${it.message} "
                        fragment.getActivity()?.takeUnless { e -> e.isFinishing }?.apply {
                            val message =
                                String.format(UiUtils.getString(R.string.acc_error_message), nError)
                            (fragment.getActivity() as PaymentActivity?)?.showNotification(
                                nError,
                                message
                            )
                        }

                    }
                }
            } else {
                fragment.getActivity()?.takeUnless{e->e.isFinishing}?.apply {
                    // nError is still empty on this path, so the fixed fallback text is what gets
                    // shown.
                    nError = if (TextUtils.isEmpty(nError)) "Oops something went wrong" else nError
                    val message =
                        String.format(UiUtils.getString(R.string.acc_error_message_page_load_fail), nError)
                    (fragment.getActivity() as PaymentActivity?)?.showNotification(nError, message)
                }

            }
        }
    }

}
