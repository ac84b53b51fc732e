/*
 * Handles the result of a pay-now request for the net-banking list fragment. A valid callback
 * dismisses the progress view. On success, the JsonObject is turned into a PayNowResponse by going
 * through a JSON string. On failure, the fragment shows its error message.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.netbanking.NetBankingListFragment
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AppUtils

class NetBankingPaymentCallback(private val fragment: NetBankingListFragment) : Function1<DataCallback<*>?, Unit> {
    override fun invoke(dataCallback: DataCallback<*>?) {

        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.progressView?.dismiss()
            if (dataCallback?.status == DataCallback.SUCCESS) {
                val jsonObject = dataCallback.data as JsonObject?
                val jsonString = JsonUtils.toJson(jsonObject)
                val responseObject = JsonUtils.fromJson(jsonString, PayNowResponse::class.java)
                val transactionStatus = responseObject?.transactionInformation?.transactionStatus
                // A null status also fails this match, so endTransaction gets the raw JSON string
                // whenever the status is anything but SUCCESS in any letter case.
                if (!transactionStatus.equals("SUCCESS", ignoreCase = true)) {
                    fragment.endTransaction(jsonString)
                }
            } else if (dataCallback!!.status == DataCallback.FAILURE) {
                fragment.showErrorMessage()
            }
        }
    }

}
