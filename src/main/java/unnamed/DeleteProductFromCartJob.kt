package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.services.query.QuerySingleData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

// Deletes the product from the cart (bag screen) and collects the resulting flow.
fun deleteProductFromCartJob(viewModel: NewCartViewModel, querySingleData: QuerySingleData): suspend CoroutineScope.() -> Unit = {
	viewModel.cartRepo.deleteProductFromCart(querySingleData, "bag screen")
		.catch(cartFlowErrorHandler(viewModel, 1))
		.collect(CartFlowCollector(viewModel, 1))
}
