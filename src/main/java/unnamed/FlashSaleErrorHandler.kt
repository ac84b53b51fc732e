/*
 * Handles a flash sale load failure: it logs the throwable, converts it with
 * TransformException.transform, and posts the result wrapped as FlashSaleResponse.ApiException.
 */
package unnamed

import com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPViewModel
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import timber.log.Timber

class FlashSaleErrorHandler(val viewModel: FSPLPViewModel): Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        Timber.e(it)
        val customError = TransformException.transform(it)
        // postValue lets this handler run on any thread, and observers receive the value later on
        // the main thread.
        viewModel.flashPDPLiveData.postValue(FlashSaleResponse.ApiException(customError))
    }
}
