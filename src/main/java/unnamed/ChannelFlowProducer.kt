// collectTo is protected in ChannelFlow and ChannelFlow is an internal coroutines API
@file:OptIn(InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class ChannelFlowProducer(
    private val flow: ChannelFlow<Any?>
) {
    /**
     * Sends every value of the flow into the scope's channel, suspending until the flow finishes.
     */
    suspend fun produce(scope: ProducerScope<Any?>) {
        flow.collectTo(scope)
    }
}
