/*
 * Adds an item in the given size to the cart from a coroutine. Any error the cart flow raises is
 * logged, and each emitted value goes to one shared collector.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class AddToCartSuspend(val itemId: String, val sizeCode: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        CartDaoHelper.addItemToCartDao(
                itemId,
                sizeCode,
                false,
            )
            .catch { LogErrorSuspendLambda()(this, it) }
            .collect(CartFlowCollector.INSTANCE)
    }
}
