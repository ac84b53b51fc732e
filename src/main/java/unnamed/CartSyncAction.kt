/*
 * Adds the list held in objectRef to the cart and waits for that job to finish, then stops the
 * loader and tells the fragment that the items were added.
 */
package unnamed

import com.vallelia.ajio.cart.CartFragment
import kotlin.jvm.internal.Ref

suspend fun syncCart(cartFragment: CartFragment, objectRef: Ref.ObjectRef<Any>) {
    val join = cartFragment.getAddToCartViewModel().addToCart(objectRef.element as List<String>)
    join.join()
    cartFragment.activityFragmentListener.stopLoader()
    cartFragment.onItemsAddedToCart()
}
