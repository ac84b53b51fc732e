/*
 * Error callback for the address view model that logs the throwable with Timber, converts it with
 * TransformException.transform, wraps it in FlashSaleResponse.ApiException and posts it to
 * observeConfirmOrder.
 */
package unnamed

import com.vallelia.ajio.flashsale.address.AddressViewModel
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import timber.log.Timber

class AddressErrorHandler(
    private val model: AddressViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        model.observeConfirmOrder.postValue(
            FlashSaleResponse.ApiException(TransformException.transform(error)),
        )
    }
}
