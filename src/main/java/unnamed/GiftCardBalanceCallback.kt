/*
 * Handles the result of the gift-card balance request in the bottom sheet. It hides the progress
 * bar, then handles status 0 as success and status 1 as failure. On success it either shows an
 * error carried in the response or closes the sheet and shows the balance dialog. On failure it
 * shows the error and logs a failure event. Callbacks rejected by isValidDataCallback are ignored,
 * and the progress bar is not hidden for them.
 */
package unnamed

import android.text.TextUtils

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.giftcard.AjioGiftCardEvents
import com.vallelia.ajio.myaccount.giftcard.bottomsheet.BottomSheetBalanceCardFragment
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class GiftCardBalanceCallback(private val fragment: BottomSheetBalanceCardFragment) : (DataCallback<*>) -> Unit {
    override operator fun invoke(callback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            fragment.hideProgressBar()
            when (callback.status) {
                0 -> {
                    // A null model under status 0 changes nothing beyond hiding the progress bar.
                    val cardModel = callback.data as AjioGiftCardModel?
                    if (cardModel != null) {
                        // A status code of 1 with a non-empty description counts as an error. A
                        // code of 1 with an empty description, or any other code, counts as
                        // success.
                        if (cardModel.status?.statusCode == 1) {
                            if (!TextUtils.isEmpty(cardModel.status?.messageDescription)) {
                                val errorMessage = cardModel.status?.messageDescription ?: ""
                                fragment.displayErrorMessage(errorMessage)
                                AjioGiftCardEvents.balanceCardAPIFailureEvent(cardModel.status?.messageDescription)
                            } else {
                                fragment.dismissAllowingStateLoss()
                                fragment.showSuccessDialog(cardModel)
                            }
                        } else {
                            fragment.dismissAllowingStateLoss()
                            fragment.showSuccessDialog(cardModel)
                        }
                    }
                }
                1 -> {
                    val errorMessage = callback.error?.errorMessage?.message
                    // When the response has no message, a generic string resource is shown, but
                    // the failure event still receives the null message.
                    fragment.displayErrorMessage(errorMessage ?: UiUtils.getString(R.string.something_wrong_msg))
                    AjioGiftCardEvents.balanceCardAPIFailureEvent(errorMessage)
                }
            }
        }
    }
}
