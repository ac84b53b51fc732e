/*
 * Runs a flow built by ProductFlowBlock for the product and cart view model on
 * Dispatchers.Default. It sends upstream errors to ProductFlowErrorHandler and collects results
 * with the shared ProductFlowCollector.
 */
package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.services.data.Product.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProductCollectLambda(
  private val product: Product,
  private val viewModel: NewCartViewModel
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // catch sees only upstream errors, not those thrown while collecting.
    flow(ProductFlowBlock(product, viewModel, null)).flowOn(Dispatchers.Default).catch(ProductFlowErrorHandler(null)).collect(ProductFlowCollector.instance)
  }
}
