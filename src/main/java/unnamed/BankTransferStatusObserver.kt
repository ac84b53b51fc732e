/*
 * Routes a transfer status response into the view model's ajioCashStatusObservable. Variant 0 sets
 * the response directly as a DataCallback. Other variants treat it as a Throwable and set the
 * error that ApiErrorRepo.handleApiException builds from it.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.AjioCashBankTransferStatusVM

internal class BankTransferStatusObserver(
    private val variant: Int,
    private val viewModel: AjioCashBankTransferStatusVM
) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        when (variant) {
            0 -> viewModel.ajioCashStatusObservable.setValue(response as DataCallback)
            else -> viewModel.ajioCashStatusObservable.setValue(
                ApiErrorRepo.handleApiException(
                    response as Throwable,
                    "ajioCashWalletToBankTransferStatus"
                )
            )
        }
    }
}
