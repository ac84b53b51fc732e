/*
 * Handles a failed flow by logging the throwable and then posting a failed DataCallback, holding a
 * new DataError, to the view model's internalWalletsViewInfo; the collector argument is ignored.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.viewmodel.CheckOutViewModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class CheckOutErrorCollector(private val viewModel: CheckOutViewModel) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, p1: Throwable) {
        Timber.e(p1)
        viewModel.internalWalletsViewInfo.setValue(DataCallback.onFailed(DataError()))
    }
}
