/*
 * Runs the host's filter computation on the product list, then gives the result back to the host
 * to add.
 */
package unnamed

import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.services.data.Product.ProductsList

class FilterListLoader(
    val host: PlpDelegate,
    val list: ProductsList
) {

    suspend fun invoke() {
        val result = host.filterSearchAppliedFilterList(list)
        host.addFilterItemToList(result)
    }
}
