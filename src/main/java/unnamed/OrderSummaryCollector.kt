package unnamed

import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment

class OrderSummaryCollector(private val fragment: OrderSummaryFragment) {

    /**
     * Collects the view model's order summary shared flow, handing each emission to
     * CartOrderCollector.
     */
    suspend fun collectSummary() {
        fragment.viewModel.orderSummarySharedFlow.collect(CartOrderCollector(fragment))
    }

}
