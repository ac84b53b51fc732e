/*
 * Suspend block that collects the snapshot's d flow into a ChannelSendCollector built on the given
 * channel; the passed scope is not used.
 */
package unnamed

import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class PageFetcherCollector<Key : Any, Value : Any>(
    val snapshot: PageFetcherSnapshot<Key, Value>,
    val channel: Channel<PageEvent<Value>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshot.d.collect(ChannelSendCollector(channel, 5))
    }
}
