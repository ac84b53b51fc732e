/*
 * Removes a cart coupon by collecting the repository's removeCoupon flow. Because catch sits
 * before collect, upstream errors go to CartErrorHandlerLambda, and removeCoupon suspends until
 * the flow ends.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.services.query.QuerySingleData
import kotlinx.coroutines.flow.catch

class RemoveCouponCoroutine(
    val viewModel: NewCartViewModel,
    val couponData: QuerySingleData
) {

    suspend fun removeCoupon() {
        viewModel.repository
            .removeCoupon(couponData, "bag screen")
            .catch(CartErrorHandlerLambda(viewModel, null, 13))
            .collect(CartStateCollector(viewModel, 15))
    }
}
