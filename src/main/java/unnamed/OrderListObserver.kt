package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.landingpage.widgets.LandingPageUtil
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory
import com.vallelia.ajio.utility.AppUtils

/**
 * The user's active orders for the home order card: their item lines are put into the card's
 * entry. A failed load leaves the card as it is.
 */
class OrderListObserver(private val fragment: AjioHomeFragment) : (DataCallback<OrderHistory>?) -> Unit {
    override fun invoke(callback: DataCallback<OrderHistory>?) {
        if (!AppUtils.isValidDataCallback(callback) || callback!!.status != DataCallback.SUCCESS) return
        val orderList = LandingPageUtil.parseOrderResponse(null, callback.data)
        // The controller exists once the feed has its adapter.
        if (fragment.epoxyRecyclerView?.adapter != null) {
            fragment.categoryController.addActiveOrderData(orderList)
        }
    }
}
