/*
 * Wraps one composable from the order-details screen as a (Composer, Int) -> Unit function so it
 * can be stored and invoked later. The selector fixed at construction picks which composable runs,
 * and each one receives the same view model and selected order item, the composer passed in, and
 * the saved changed mask with its lowest bit set.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import com.vallelia.ajio.myaccount.order.compose.composable.main.AlreadyReceivedProductView
import com.vallelia.ajio.myaccount.order.compose.composable.main.CancelConfirmedProduct
import com.vallelia.ajio.myaccount.order.compose.composable.main.DisplayReturnCancelledTopMsg
import com.vallelia.ajio.myaccount.order.compose.composable.main.DisplayReturnExchangeInfo
import com.vallelia.ajio.myaccount.order.compose.composable.main.ProductRatingCollapsedContent
import com.vallelia.ajio.myaccount.order.compose.composable.main.ReturnExchange
import com.vallelia.ajio.myaccount.order.compose.composable.main.TrackItem
import com.vallelia.ajio.myaccount.order.compose.composable.main.ViewReturnOrder
import com.vallelia.ajio.myaccount.order.compose.composable.main.trackRetExButton
import com.vallelia.ajio.myaccount.order.compose.composable.main.TrackButton
import com.vallelia.ajio.myaccount.order.compose.composable.main.CancelButton
import com.vallelia.ajio.myaccount.order.compose.composable.main.trackViewExchangeButton
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

/**
 * selector is read on every invoke, so one instance always renders the same composable; changed is
 * reused unmodified across calls, so repeated invokes pass identical flags.
 */
class OrderItemContentLambda(val viewModel: NewOrderDetailsViewModel, val selectedItem: SelectedOrderItem, val changed: Int, val selector: Int): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Values 0 to 12 map to the branches in the order listed; any other value, including a
        // negative one, falls to trackViewExchangeButton in the else branch.
        when(selector) {
            // Every branch computes changed or 1, which sets bit 0 and keeps the rest: changed 6
            // becomes 7, while 7 stays 7, before it goes through updateChangedFlags.
            0 -> AlreadyReceivedProductView(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            1 -> DisplayReturnCancelledTopMsg(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            2 -> DisplayReturnExchangeInfo(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            // Selectors 3 and 4 both render CancelConfirmedProduct, and 6 and 7 both render
            // ReturnExchange, so either value of a pair gives the same output.
            3 -> CancelConfirmedProduct(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            4 -> CancelConfirmedProduct(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            5 -> ProductRatingCollapsedContent(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            6 -> ReturnExchange(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            7 -> ReturnExchange(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            8 -> TrackItem(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            9 -> ViewReturnOrder(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            10 -> trackRetExButton(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            11 -> TrackButton(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            12 -> CancelButton(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
            else -> trackViewExchangeButton(viewModel, selectedItem,p1, updateChangedFlags(changed or 1))
        }
    }
}
