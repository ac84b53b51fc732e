/*
 * Logs the throwable with Timber, then converts it with TransformException.transform, wraps it in
 * FlashSaleResponse.ApiException and posts it to the view model's observeConfirmOrder.
 */
package unnamed

import com.vallelia.ajio.flashsale.address.AddressViewModel
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import timber.log.Timber

class FlashSaleErrorHandler4(private val viewModel: AddressViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        viewModel.observeConfirmOrder.postValue(
            FlashSaleResponse.ApiException(
                TransformException.transform(throwable)
            )
        )
    }
}
