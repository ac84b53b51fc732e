/*
 * Logs the throwable with Timber and, only when shouldSendEvent is true, sets the view model's
 * pageTrackerData to a DataCallback success carrying false.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.DataCallback
import timber.log.Timber

class CartErrorCollector2(private val shouldSendEvent: Boolean, private val viewModel: NewCartViewModel) {

    fun collect(throwable: Throwable) {
        Timber.e(throwable)
        if (shouldSendEvent) {
            viewModel.pageTrackerData.value = DataCallback.onSuccess(false)
        }
    }
}
