/*
 * Flow body that passes the view model's cart, the given entry and its last-used GV coupon and GW
 * lists to CartRepo.updateCartData, then emits the returned Boolean once.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import kotlinx.coroutines.flow.FlowCollector

class CartUpdateFlow(
  val model: NewCartViewModel,
  val updateCartEntry: UpdateCartEntry,
) : suspend (FlowCollector<Boolean>) -> Unit {

  override suspend fun invoke(`$this$flow`: FlowCollector<Boolean>) {
    // A null list is replaced by an empty ArrayList stored on the model, so the !! below cannot
    // throw.
    if (model.lastUsedGVCouponsList == null) {
      model.lastUsedGVCouponsList = ArrayList()
    }
    if (model.lastUsedGW == null) {
      model.lastUsedGW = ArrayList()
    }
    val updateCartResult: Boolean =
      CartRepo.updateCartData(
        model.cart,
        updateCartEntry,
        model.lastUsedGVCouponsList!!,
        model.lastUsedGW!!
      )
    `$this$flow`.emit(updateCartResult)
  }
}
