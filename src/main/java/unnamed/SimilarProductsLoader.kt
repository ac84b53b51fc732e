/*
 * Loads products similar to the given product and sends each result through a channel-send
 * collector. Errors in the flow go to an error handler, and both the handler and the collector are
 * bound to this view model.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.services.query.QueryProductDetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

@Suppress("UNCHECKED_CAST")
suspend fun SimilarToVM.SimilarProductsLoader(queryProductDetails: QueryProductDetails, pdpProductId: String) {
    similarToRepo.getSimilarProducts(queryProductDetails, pdpProductId)
        .catch(
            FlowErrorLambda(4, this, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit
        ).collect(
            ChannelSendCollector(this, 12)
    )
}
