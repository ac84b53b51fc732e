/*
 * Passes the result of an expected-delivery lookup for an exchange screen to the fragment's
 * setEddUi, either as a result or as a fixed error message. Callbacks that fail the AppUtils
 * validity check are ignored. A non-empty error message takes precedence over any status.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.exchangereturn.fragment.ExchangeFragmentRevamp
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.utility.AppUtils

class ExchangeEddCallbackHandler(
  private val fragment: ExchangeFragmentRevamp,
) : (DataCallback<*>?) -> Unit {
  override fun invoke(callback: DataCallback<*>?) {
    if (!AppUtils.getInstance().isValidDataCallback(callback)) return
    val error = callback?.error?.errorMessage?.message
    // Even with a SUCCESS status, a non-empty error message shows the fallback text and stops
    // here.
    if (!error.isNullOrEmpty()) {
      fragment.setEddUi(null, "We are unable to verify exchange availability currently")
      return
    }
    if (callback!!.status == DataCallback.SUCCESS) {
      val result = callback.data as EddResult?
      if (result?.status?.statusCode == 0) {
        fragment.setEddUi(result, null)
      } else if (callback.status == DataCallback.FAILURE) {
        fragment.setEddUi(null, "We are unable to verify exchange availability currently")
      }
    } else if (callback.status == DataCallback.FAILURE) {
      fragment.setEddUi(null, "We are unable to verify exchange availability currently")
    }
  }
}
