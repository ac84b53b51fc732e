/*
 * Passes the internal-wallet lookup result to the checkout fragment's payment listener. On success
 * it forwards only the first wallet, and only when the list is non-empty. On failure it forwards
 * extraErrorData as the error only when that value is a String.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment
import com.vallelia.ajio.services.response.InternalWalletsInfo
import com.vallelia.ajio.utility.AppUtils

class InternalWalletCallbackLambda(private val fragment: PeCheckoutFragment) : Function1<DataCallback<*>?, Unit> {
    override  operator fun invoke(dataCallback: DataCallback<*>?) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback!!.status == DataCallback.SUCCESS) {
                val internalWalletsInfo = dataCallback.data as InternalWalletsInfo?
                if (internalWalletsInfo?.internalWallets?.size ?: 0 > 0) {
                    fragment.onPaymentClickListener?.updateInternalWallet((dataCallback.data as InternalWalletsInfo?)?.internalWallets?.get(0))
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                val errorMsg = dataCallback.extraErrorData
                if (errorMsg != null && errorMsg is String) {
                    fragment.onPaymentClickListener?.updateInternalWalletWithError(errorMsg)
                }
            }
        }
    }
}
