/*
 * When invoked, redirects the search fragment to a store, passing the product list's store
 * redirect URI and store info.
 */
package unnamed

import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.Product.ProductsList

class StoreRedirectAction(
    val productsList: ProductsList?,
    val searchFragment: SearchFragmentRefresh,
    val kind: Int
) : Function0<Unit>
{
    override fun invoke()
    {
        // Nothing happens when the list or its redirect URI is null.
        if (productsList != null)
        {
            productsList.storeRedirectUri?.let

            {
                searchFragment.redirectToStore(
                        it,
                        productsList.storeInfo
                )
            }
        }
    }
}
