/*
 * Builds a product-details query from the code and options, then collects the repository's flow,
 * passing the force-refresh flag and the view model's online status; fetch suspends until that
 * flow ends.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.services.query.QueryProductDetails
import kotlinx.coroutines.flow.catch

class ProductDetailsFetcher(
    val productCode: String,
    val options: Array<String>,
    val viewModel: NewPDPViewModel,
    val forceRefresh: Boolean,
) {
    suspend fun fetch() {
        val queryProductDetails = QueryProductDetails().apply {
            this.productCode = this@ProductDetailsFetcher.productCode
            this.options = this@ProductDetailsFetcher.options
        }
        // catch only sees failures from upstream of it, so an exception thrown inside
        // PdpEmissionCollector does not reach PdpErrorReporter.
        viewModel.repository.getProductDetails(queryProductDetails, forceRefresh, viewModel.isUserOnline())
            .catch(PdpErrorReporter(viewModel, null, 3))
            .collect(PdpEmissionCollector(viewModel, 3))
    }
}
