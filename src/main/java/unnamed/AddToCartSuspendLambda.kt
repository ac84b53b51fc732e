/*
 * Sends an add-to-cart request as a flow and passes each emitted result's data, or the first
 * upstream failure, to the view model's changeOnAddToCart handler.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.services.query.QueryCart
import kotlinx.coroutines.flow.catch
import kotlin.jvm.internal.Ref

class AddToCartSuspendLambda(
    private val viewModel: NewPDPViewModel,
    private val cart: QueryCart,
    private val elementRef: Ref.ObjectRef<*>,
) {
    public suspend fun invokeSuspend(): Unit {
        viewModel.cartApiRepo.addToCart(cart, elementRef.element as String?, "pdp screen")
        .catch { cause: Throwable ->
            viewModel.getMutableInvalidateCart().postValue(false)
            viewModel.changeOnAddToCart(cause, null, null, null)
        }
        .collect { value ->
            viewModel.changeOnAddToCart(null, value.data, null, null)
        }
    }
}
