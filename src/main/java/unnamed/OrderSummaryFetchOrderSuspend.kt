/*
 * A suspending wrapper that simply calls the fragment's getOrder.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment

suspend fun fetchOrderSuspend(fragment: OrderSummaryFragment) {
    fragment.getOrder()
}
