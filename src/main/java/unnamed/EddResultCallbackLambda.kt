/*
 * Passes an expected-delivery result from a data callback to the checkout fragment, or on failure
 * logs an error event and lets the fragment handle the error.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.fragment.CheckoutFragment
import com.vallelia.ajio.payment.utils.CheckOutUtils
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.utility.AppUtils
import kotlin.jvm.internal.Lambda

class EddResultCallbackLambda(@JvmField val fragment: CheckoutFragment) :
    Lambda<Unit>(1), Function1<DataCallback<EddResult>, Unit> {
    override fun invoke(eddResultDataCallback: DataCallback<EddResult>) {
        // Callbacks that fail this check are ignored, as is any status other than the two handled
        // below.
        if (AppUtils.getInstance().isValidDataCallback(eddResultDataCallback)) {
            // status 0 carries the result, status 1 an error
            if (eddResultDataCallback.status == DataCallback.SUCCESS) {
                fragment.setEddResult(eddResultDataCallback.data)
            } else if (eddResultDataCallback.status == DataCallback.FAILURE) {
                // The error event is logged before the fragment handles the same error.
                CheckOutUtils.setEddErrorEvent(null, eddResultDataCallback.error)
                fragment.handleError(eddResultDataCallback.error)
            }
        }
    }
}
