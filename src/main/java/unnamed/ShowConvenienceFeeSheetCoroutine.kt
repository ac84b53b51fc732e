/*
 * Opens the order's convenience-fee bottom sheet with the price split-up and the Lottie start and
 * end frames. If the activity is null, nothing runs, and no WhatsApp click event is sent either.
 */
package unnamed

import android.app.Activity

import com.vallelia.ajio.myaccount.order.compose.composable.main.sendWhatsClickEvent
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp

class ShowConvenienceFeeSheetCoroutine(
    private val activity: Activity?,
    private val sendWhatsAppEvent: Boolean,
    private val viewModel: NewOrderDetailsViewModel,
    private val priceSplitUp: ConvenienceFeePriceSplitUp,
    private val lottieStartFrame: Int,
    private val lottieEndFrame: Int,
) {
    fun show() {
        activity?.let {
            sendWhatsClickEvent(sendWhatsAppEvent)
            viewModel.launchBottomSheetFragment(it, priceSplitUp, lottieStartFrame, lottieEndFrame)
        }
    }
}
