// NULL is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class ChannelSendCollector(
    private val scope: ProducerScope<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kind 0 sends the value as is, null included; every other kind swaps null for the NULL marker
     * first, and kinds above 2 send through the scope's channel directly.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> scope.send(value)
            1 -> scope.send(value ?: NULL)
            2 -> scope.send(value ?: NULL)
            else -> scope.channel.send(value ?: NULL)
        }
    }
}
