/*
 * Passes loyalty stored-card balance results to MobileOtpBottomSheetFragment, with handling chosen
 * by mode. Both modes dismiss the progress view whatever the status, and only status 0 goes
 * further. Mode 0 hands a non-null LpStoredCardBalance to checkLoyaltyInfo. Every other mode
 * stores the list's responseList in the view model and then calls checkBulkLoyaltyInfo.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.MobileOtpBottomSheetFragment
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalanceList

class MobileOtpCallback(
    private val fragment: MobileOtpBottomSheetFragment,
    private val mode: Int,
) : (@kotlin.jvm.JvmSuppressWildcards DataCallback<out Any?>) -> Unit {
    override fun invoke(dataCallback: DataCallback<out Any?>) {
        when (mode) {
            0 -> {
                fragment.progressView.dismiss()
                if (dataCallback.status == 0) {
                    (dataCallback.data as LpStoredCardBalance?)?.also { fragment.checkLoyaltyInfo(it) }
                }
            }
            else -> {
                fragment.progressView.dismiss()
                if (dataCallback.status == 0) {
                    val lpStoredCardBalanceList = dataCallback.data as LpStoredCardBalanceList?
                    fragment.lpStoredCardBalanceViewModel.setLpStoredCardBalanceList(lpStoredCardBalanceList?.responseList)
                    // This call runs after the view model update, and a null list reaches both as
                    // null rather than being skipped.
                    fragment.checkBulkLoyaltyInfo(lpStoredCardBalanceList)
                }
            }
        }
    }
}
