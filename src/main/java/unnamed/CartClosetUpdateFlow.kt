package unnamed

import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.services.data.Product.ProductsList
import kotlinx.coroutines.flow.FlowCollector

// Flow body that emits whether the closet list changed after a cart entry was deleted
class CartClosetUpdateFlow(
    private val viewModel: NewCartViewModel,
    private val productsList: ProductsList    // the item being removed
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        // Emits exactly one value per collection, and the view model update runs again on every
        // collection.
        collector.emit(this.viewModel.updateClosetListOnCartEntryDeletion(this.productsList))
    }
}
