package unnamed

import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.services.query.QueryCart
import kotlinx.coroutines.CoroutineScope

/**
 * The wish list's add to bag without a cart id yet: a new cart id is asked for first, and the
 * product is added with quantity 1 once it came.
 */
class AddToCartCoroutine(
    val model: NewClosetViewModel,
    val code: String?,
    val imsBatchId: String?,
    val commercialType: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cartId = model.cartApiRepo.getNewCartId()
        if (cartId.status == 0) {
            model.addToCart(code, 1, imsBatchId, commercialType)
        }
    }
}

/** Adds [queryCart] to the bag; the answer goes to the view model's add-to-cart LiveData. */
class CartAddCoroutine(val model: NewClosetViewModel, val queryCart: QueryCart) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.cartApiRepo.addToCart(queryCart, null, "closet screen").collect { model.addToCartLiveData.value = it }
    }
}

/** Asks for a new cart id; the answer goes to the view model's new-cart-id LiveData. */
class NewCartIdCoroutine(val model: NewClosetViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.newCartIdLiveData.value = model.cartApiRepo.getNewCartId()
    }
}

/** Removes [productCode] from the wish list from the closet screen. */
class RemoveProductCoroutine(val model: NewClosetViewModel, val productCode: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.wishlistDelegate.removeProductFromCloset(productCode, "closet screen")
    }
}
