package unnamed

import com.vallelia.ajio.flashsale.pdppopup.viewmodel.FSPopPDPVM
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import timber.log.Timber

/**
 * Error handler that logs the error and posts it, transformed, as an API exception to the view model's live data.
 */
class FlashSaleErrorHandler2(
    private val viewModel: FSPopPDPVM
) : (Throwable) -> Unit {
    
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        // Observers receive the transformed exception, never the raw throwable.
        val transformedException = TransformException.transform(throwable)
        
        // postValue works from any thread. If several errors post before the main thread runs,
        // only the last is delivered.
        viewModel.buyNowLiveData.postValue(
            FlashSaleResponse.ApiException(transformedException)
        )
    }
}
