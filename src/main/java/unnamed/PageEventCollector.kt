/*
 * Forwards each collected page event into the producer scope's channel; mode decides what happens
 * when that channel is already closed.
 */
package unnamed

import androidx.paging.PageEvent
import androidx.paging.SimpleProducerScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

final class PageEventCollector<T : Any>(
    private val producerScope: SimpleProducerScope<PageEvent<T>>,
    private val mode: Int
) : FlowCollector<PageEvent<T>> {

    override suspend fun emit(value: PageEvent<T>) {
        // Mode 0 lets ClosedSendChannelException propagate to the caller of emit; any other mode
        // drops the event.
        when (mode) {
            0 -> sendEvent(value)
            else -> try {
                sendEvent(value)
            } catch (exception: ClosedSendChannelException) {
                // The channel is already closed; the event is dropped.
            }
        }
    }

    private suspend fun sendEvent(pageEvent: PageEvent<T>) {
        producerScope.send(pageEvent)
    }
}
