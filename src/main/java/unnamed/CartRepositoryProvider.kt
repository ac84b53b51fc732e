/*
 * Creates a new CartRepository from the application context on every invoke; INSTANCE is one
 * shared, stateless provider that callers can reuse.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.cart.CartRepository

class CartRepositoryProvider : Function0<CartRepository> {
    override fun invoke(): CartRepository {
        return CartRepository(AJIOApplication.context)
    }

    companion object {
        @JvmField
        val INSTANCE = CartRepositoryProvider()
    }
}
