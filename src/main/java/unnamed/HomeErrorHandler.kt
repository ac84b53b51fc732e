/*
 * Logs a home screen error at debug level, then sets the view model's row count to zero.
 */
package unnamed

import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import timber.log.Timber

internal class HomeErrorHandler(
    private val homeViewModel: AjioHomeViewModel,
) {
    fun handle(error: Throwable) {
        Timber.d(error)
        homeViewModel.rvRowCountLiveData.value = 0
    }
}
