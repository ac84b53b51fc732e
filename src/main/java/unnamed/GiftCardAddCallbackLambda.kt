/*
 * Handles the result of adding a gift card from a bottom sheet. A valid callback hides the
 * progress bar. A success then either closes the sheet with a success dialog or shows the returned
 * message as an error, and a failure shows an error. Every error shown is also reported as a
 * failure event.
 */
package unnamed

import android.text.TextUtils
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.giftcard.AjioGiftCardEvents
import com.vallelia.ajio.myaccount.giftcard.bottomsheet.BottomSheetAddGiftCardFragment
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class GiftCardAddCallbackLambda(
    private val fragment: BottomSheetAddGiftCardFragment,
) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.hideProgressBar()
            if (dataCallback.status == DataCallback.SUCCESS) {
                // A null model does nothing further, so the sheet stays open with the progress bar
                // hidden.
                val microFeServiceModel = dataCallback.data as AjioGiftCardModel?
                microFeServiceModel?.let { model ->
                    if (model.status?.statusCode == 1) {
                        // With status code 1, an empty or null message means success, and any text
                        // is treated as an error.
                        if (TextUtils.isEmpty(model.status?.messageDescription)) {
                            fragment.dismissAllowingStateLoss()
                            fragment.showSuccessDialog(model)
                        } else {
                            fragment.displayErrorMessage(
                                model.status?.messageDescription ?: ""
                            )
                            AjioGiftCardEvents.addCardAPIFailureEvent(
                                model.status?.messageDescription,
                                fragment.calledFrom,
                                fragment.isAddGiftCard
                            )
                        }

                    } else {
                        // Any other code, or a missing status, also closes the sheet with the
                        // success dialog.
                        fragment.dismissAllowingStateLoss()
                        fragment.showSuccessDialog(model)
                    }
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                // The event gets the raw message, which may be null, while the screen falls back
                // to a generic string.
                val errorMessage = dataCallback.error?.errorMessage?.message
                fragment.displayErrorMessage(
                    errorMessage
                        ?: UiUtils.getString(R.string.something_wrong_msg)
                )
                AjioGiftCardEvents.addCardAPIFailureEvent(
                    errorMessage,
                    fragment.calledFrom,
                    fragment.isAddGiftCard
                )
            }
        }
    }

}
