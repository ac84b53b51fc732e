/*
 * Acts as a flow collector in one of two modes: kind 0 reloads shared-with-me data for the stored
 * index, and any other kind forwards each value, tagged with that index, into a channel.
 */
package unnamed

import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class IndexedChannelEmitter(
    private val target: Any,
    private val index: Int,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (value as Number).toInt()
                (target as SharedWithMeViewModel).getSharedWithMeFor(index.toLong())
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val channel = target as Channel<IndexedValue<Any?>>
                channel.send(IndexedValue(index, value))
                // Yielding after each send lets other coroutines, such as the channel's reader,
                // run before the next value arrives.
                yield()
            }
        }
    }
}
