/*
 * Flow body that fetches RTO data for an order and emits a single ResourceHandler result.
 */
package unnamed

import com.vallelia.ajio.fleek.utils.ResourceHandler
import com.vallelia.ajio.rto.RtoViewModel
import com.vallelia.ajio.services.data.Order.RtoResponseData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RtoDataFlowCollector(
    val rtoNumberRef: Ref.ObjectRef<String?>,
    val rtoViewModel: RtoViewModel,
    val orderKey: String
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>){
        // No request is made when the RTO number is null, and the response is then null.
        val rtoResponse=if(rtoNumberRef.element==null) null else rtoViewModel.repo.getRtoData(orderKey,rtoNumberRef.element)
        // A null response or body gives null data; null data or empty rtoData entries emit Error
        // carrying data, otherwise Success(data) is emitted.
        val data=rtoResponse?.body() as RtoResponseData?
        if(data?.rtoData?.entries.isNullOrEmpty()) collector.emit(ResourceHandler.Error(data=data))else collector.emit(ResourceHandler.Success(data))
    }
}
