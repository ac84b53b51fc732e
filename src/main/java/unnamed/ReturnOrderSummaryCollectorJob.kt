package unnamed

import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment

/** Collects the return order summary flow; a shared flow never completes, so this never returns. */
suspend fun OrderSummaryFragment.collectReturnOrderSummary() {
    // Each call builds a fresh collector bound to this fragment.
    return viewModel.returnOrderSummarySharedFlow.collect(ReturnRequestFlowCollector(this, 0))
}
