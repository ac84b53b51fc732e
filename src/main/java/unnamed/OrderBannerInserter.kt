/*
 * Inserts at most one banner per fragment: the first component with non-empty banners is kept on
 * the fragment. It is wrapped as an order item of viewType 5 and placed in the shared repository
 * list. The list is then handed to the recycler adapter.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.data.repo.OrderListFunctionalRepo
import com.vallelia.ajio.myaccount.order.adapter.OrderListRecyclerAdapter
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.services.entity.Component

/**
 * Inserts the first banner component with banners into the order list.
 */
class OrderBannerInserter(
    private val orderListFragment: OrderListFragment,
) : Function1<Component?, Unit> {
    override fun invoke(
        p1: Component?,
    ) {
        // Once a component is stored, later ones are ignored.
        if (orderListFragment.bannerComponent != null) {
            return
        }
        // Null or empty banners leave the field null, so a later component can still be inserted.
        if (p1?.banners.isNullOrEmpty()) {
            return
        }
        orderListFragment.bannerComponent = p1
        p1?.let { component ->
            if (OrderListFunctionalRepo.orderList.size > 2) {
                OrderListFunctionalRepo.orderList.add(2, OrderItemLine().apply {
                    bannerComponent = component
                    viewType = 5
                })
            } else {
                OrderListFunctionalRepo.orderList.add(OrderItemLine().apply {
                    bannerComponent = component
                    viewType = 5
                })
            }
        }
        // The recycler's adapter must be an OrderListRecyclerAdapter for this cast to succeed.
        var _rv_orderDisplay: RecyclerView = orderListFragment.mRecyclerView
        ((_rv_orderDisplay.getAdapter() as OrderListRecyclerAdapter).setOrderList(
            OrderListFunctionalRepo.orderList
        ))
    }
}
