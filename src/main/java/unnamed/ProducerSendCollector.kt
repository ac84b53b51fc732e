/*
 * Forwards each PagingData a flow emits into a producer scope's channel. The send suspends while
 * the channel cannot accept it.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.SimpleProducerScope
import kotlinx.coroutines.flow.FlowCollector

class ProducerSendCollector(val scope: SimpleProducerScope<Any>) : FlowCollector<PagingData<Any>> {

    override suspend fun emit(value: PagingData<Any>) {
        scope.send(value)
    }
}
