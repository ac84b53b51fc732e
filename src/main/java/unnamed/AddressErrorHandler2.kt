/*
 * Logs a failure, converts it with TransformException.transform and posts it to the view model's
 * observeCheckPincode stream as a FlashSaleResponse.ApiException, so observers of pincode checks
 * receive the error.
 */
package unnamed

import com.vallelia.ajio.flashsale.address.AddressViewModel
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import timber.log.Timber

class AddressErrorHandler2(val viewModel: AddressViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        val data = viewModel.observeCheckPincode
        val error = TransformException.transform(throwable)
        data.postValue(FlashSaleResponse.ApiException(error))
    }
}
