/*
 * When run is called, forwards one service error to the shop-the-look view model's event tracker,
 * with its operation, status code, retry flag, message and source.
 */
package unnamed

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel

class ServiceErrorTrackingJob(
    val viewModel: ShopTheLookViewModel,
    val serviceName: String,
    val operation: String,
    val statusCode: Int,
    val error: DataError,
    val retryable: Boolean,
    val message: String,
    val source: String
) {

    fun run() {
        viewModel.eventTracker.trackServiceErrorEvent(serviceName, operation, statusCode, error, retryable, message, source)
    }
}
