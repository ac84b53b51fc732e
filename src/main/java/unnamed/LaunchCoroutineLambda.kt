/*
 * Click handler that launches a coroutine in the given scope to show the convenience fee sheet,
 * passing all its stored values through unchanged.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCoroutineLambda(
    val scope: CoroutineScope,
    val activity: Activity,
    val isShowConvenienceFeeSheet: Boolean,
    val viewModel: NewOrderDetailsViewModel,
    val convenienceFeePriceSplitUp: ConvenienceFeePriceSplitUp?,
    val totalOrder: Int,
    val subOrderSize: Int
) : () -> Unit {
    override fun invoke() {
        // launch returns at once and the sheet call runs inside the coroutine, so invoke does not
        // wait for it.
        scope.launch {
            showConvenienceFeeSheet(activity, isShowConvenienceFeeSheet, viewModel, convenienceFeePriceSplitUp, totalOrder, subOrderSize)
        }
    }
}
