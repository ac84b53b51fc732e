/*
 * One-argument callback whose mode selects the flash sale step: 0 publishes a listing response, 1
 * requests product detail data with a token, any other mode posts a detail response.
 */
package unnamed

import com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPViewModel
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import kotlin.jvm.internal.Lambda

class FlashSaleLambda(
  private val viewModel: FSPLPViewModel,
  private val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * The argument's type must match the mode, or its cast throws.
   */
  override fun invoke(p1: Any?): Any? = when (mode) {
    0 -> {
      viewModel.fsPLPLiveData.value = p1 as FlashSaleResponse
    }

    1 -> {
      val token = p1 as String
      viewModel.flashPDPRepo.getFlashPDPData(viewModel.clickedProductOptionCode, token)
    }

    else -> {
      // postValue, unlike the value assignment in mode 0, can be called off the main thread.
      viewModel.flashPDPLiveData.postValue(p1 as FlashSaleResponse)
    }
  }
}
