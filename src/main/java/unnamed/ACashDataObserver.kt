/*
 * Feeds the ACash view model's ajioCashObservable from one callback: kind 0 posts the argument as
 * a DataCallback, while any other kind treats it as a Throwable and posts what
 * ApiErrorRepo.handleApiException builds from it, tagged AJIOCashBonus.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACashViewModel

class ACashDataObserver(private val model: ACashViewModel, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(error: Any?) {
        when (kind) {
            0 -> {
                model.ajioCashObservable.value =
                        error as DataCallback<*>
            }
            else -> {
                model.ajioCashObservable.setValue(
                        ApiErrorRepo.handleApiException(
                                error as Throwable,
                                "AJIOCashBonus"
                        )
                )
            }
        }
    }
}
