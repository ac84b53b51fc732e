/*
 * Chooses which order-details composable to render for a selected order item, based on variant. A
 * variant of 0 renders the tracker extra info, and any other value renders the exchange order
 * view. Both get the same view model, nav controller, item and the composer that was passed in.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.navigation.NavHostController
import com.vallelia.ajio.myaccount.order.compose.composable.main.TrackerExtraInfo
import com.vallelia.ajio.myaccount.order.compose.composable.main.ViewExchangeOrder
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import kotlin.jvm.internal.Lambda

class OrderDetailsContentLambda(
    private val viewModel: NewOrderDetailsViewModel,
    private val navController: NavHostController,
    private val orderItem: SelectedOrderItem,
    private val changed: Int,
    private val variant: Int,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        when (variant) {
            0 -> TrackerExtraInfo(
                viewModel,
                navController,
                orderItem,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> ViewExchangeOrder(
                viewModel,
                navController,
                orderItem,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
