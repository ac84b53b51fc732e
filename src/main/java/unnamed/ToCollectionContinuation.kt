/*
 * Suspends until the channel closes, adding each received element to the destination and returning
 * that same collection.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toCollection

private suspend fun <E, C : MutableCollection<in E>> toCollectionContinuation(
    channel: ReceiveChannel<E>,
    destination: C
): C {
    return channel.toCollection(destination)
}
