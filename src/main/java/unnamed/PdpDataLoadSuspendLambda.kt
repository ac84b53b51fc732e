/*
 * Starts the COD eligibility fetch and the product detail fetch concurrently in the calling scope,
 * then awaits each one and stores its result in the matching ref. An exception from either await
 * is swallowed and leaves that ref unchanged. The second result is still awaited after the first
 * one fails.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.services.query.QueryCodWithProductCode

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.`loadPdpData`(
    codResult: Ref.ObjectRef<Any?>,
    pdpResult: Ref.ObjectRef<Any?>,
    productViewModel: NewPDPViewModel,
    productCode: QueryCodWithProductCode?,
    pDetailData: Ref.ObjectRef<Any?>
) {
    val codDeferred = async {
        productViewModel.fetchCodEligibility(productCode)
    }
    val detailDeferred = async {
        productViewModel.fetchPdpDetails(pDetailData)
    }

    try {
        codResult.element = codDeferred.await()
    } catch (e: Exception) {
    }
    try {
        pdpResult.element = detailDeferred.await()
    } catch (e: Exception) {
    }
}
