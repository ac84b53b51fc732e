package unnamed

import com.vallelia.ajio.flashsale.pdppopup.viewmodel.FSPopPDPVM
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse

/**
 * Forwards a flash sale response to the view model: mode 0 posts it to
 * flashPDPObservable, any other mode sets it on buyNowLiveData.
 */
class FlashSaleResponseDispatcher(
    private val viewModel: FSPopPDPVM,
    private val mode: Int,
) : (FlashSaleResponse) -> Unit {

    override fun invoke(notifyResponse: FlashSaleResponse) {
        when (mode) {
            // postValue may be called from any thread and delivers later; the setter in the else
            // branch must run on the main thread.
            0 -> viewModel.flashPDPObservable.postValue(notifyResponse)
            else -> viewModel.buyNowLiveData.value = notifyResponse
        }
    }
}
