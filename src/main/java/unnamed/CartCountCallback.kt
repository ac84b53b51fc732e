/*
 * Turns a cart-count Retrofit response into a DataCallback. When the call succeeds and has a body,
 * it stores the count and amount in the repository's cartStore before returning success. Otherwise
 * ApiErrorRepo builds the result, tagged "BackGround_CartWishListCount".
 */
package unnamed

import com.vallelia.ajio.cart.CartRepository
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.CartCount

import retrofit2.Response

class CartCountCallback(private val repository: CartRepository) : Function1<Response<CartCount>, DataCallback<CartCount>> {
    override fun invoke(response: Response<CartCount>): DataCallback<CartCount> {
        val raw = response.body()
        return if (raw != null && response.isSuccessful) {
            repository.cartStore.setCartCount(raw.cartCount)
            val cartAmount = raw.cartAmount
            repository.cartStore.setCartAmount(cartAmount)
            DataCallback.onSuccess(raw)
        } else ApiErrorRepo.handleApiError(response, "BackGround_CartWishListCount")
    }
}
