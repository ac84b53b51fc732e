package unnamed

import com.vallelia.ajio.flashsale.address.AddressViewModel
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import timber.log.Timber

/**
 * Logs an error and posts it to the view model as a flash sale API exception.
 */
class FlashSaleErrorHandler3(val viewModel: AddressViewModel) : (Throwable) -> Unit {
    /**
     * Logs the throwable, then publishes it transformed and wrapped as ApiException; nothing is
     * rethrown.
     */
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        viewModel.flashSaleResponse.postValue(
            FlashSaleResponse.ApiException(TransformException.transform(throwable))
        )
    }
}
