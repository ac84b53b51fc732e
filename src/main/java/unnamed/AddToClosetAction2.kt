/*
 * Picks a store type for the product on the view model and then asks the view model's wishlist
 * delegate to add the product to the closet.
 */
package unnamed

import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import com.vallelia.ajio.services.data.Product.Product

suspend fun AddToClosetAction2(viewModel: NewPDPViewModel, productCode: String) {
    val storeType: String
    val storeId: CharSequence? = viewModel.storeId
    // A null or empty store id (for example "") sends the store type through the catalog path; any
    // other store id is used as the store type as it stands.
    if (storeId == null || storeId.length == 0) {
        var catalog: String? = null
        val product: Product? = viewModel.product
        if (product != null) {
            catalog = product.catalogName
        }
        // Fall back to the catalog when there is no catalog name
        if (catalog == null) {
            val product2: Product? = viewModel.product
            catalog = product2?.catalog
        }
        storeType = GAEcommerceEvents.getStoreTypeFromCatalog(catalog)
    } else {
        storeType = viewModel.storeId ?: ""
    }
    // The delegate is given the product before addToCloset runs, and the call carries a fixed
    // source label.
    viewModel.wishlistDelegate.setAddToClosetProduct(viewModel.product)
    val wishlistDelegate: WishlistDelegate = viewModel.wishlistDelegate
    wishlistDelegate.addToCloset(productCode, storeType, "pdp screen")
}
