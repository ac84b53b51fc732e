/*
 * Starts the cart DAO helper's delete-all-products flow, sending upstream failures to
 * CartClearErrorHandler and each emission to CartClearCollector.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class CartClearCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CartDaoHelper.deleteAllProducts()
            .catch(CartClearErrorHandler())
            .collect(CartClearCollector)
    }
}
